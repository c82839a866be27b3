/*
 * Shows and edits the daily water goal, stored in the cache as config entry 6. initData fills the
 * goal text from the cache and falls back to 1500 when there is no entry or no content. Tapping
 * the goal text opens a DrinkDialog picker; its callback writes the chosen value to the view and
 * saves it at once. The update button instead asks for confirmation in a CoupDialog before saving
 * the current text. Both save paths build the same ConfigEntity from id 6 and the text.
 */
package com.talvelix.smallcoup.business.run;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.entity.ConfigEntity;
import com.talvelix.smallcoup.business.view.dialog.CoupDialog;

public class DrinkingSettingActivity extends BaseActivity {
    @BindView(R.id.mlWaterEdi)
    TextView mlWaterEdi;
    @BindView(R.id.updataBtn)
    TextView updataBtn;

    public static void start(Context activity){
        activity.startActivity(new Intent(activity,DrinkingSettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.drinking_setting_activity;
    }

    @Override
    public void initData() {

        mlWaterEdi.setEnabled(true);

        // Id 6 is the key that both save paths write, so reading and saving stay on one entry.
        ConfigEntity configEntity= CacheDeful.getConfigId(6);
        if (configEntity != null && configEntity.getContent() != null){
            mlWaterEdi.setText(configEntity.getContent()+"");
        }else {
            mlWaterEdi.setText("1500");
        }
    }

    @OnClick(R.id.updataBtn)
    public void updata(){
        // Empty text skips the dialog entirely, so nothing is saved.
        if (!TextUtils.isEmpty(mlWaterEdi.getText().toString())){
            CoupDialog coupDialog=new CoupDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("你确定目标修改为: "+mlWaterEdi.getText()+"ml 吗？")
                    .setShowConentTv(true)
                    .setPositiveButtonListener((dialog, which) ->
                        //确认修改
                    CacheDeful.saveConfig(new ConfigEntity(6,mlWaterEdi.getText().toString(),6+""))
                    )
                    .build();
            coupDialog.show();
        }
    }

    @Override
    public void initEvent() {
        mlWaterEdi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current text is parsed to seed the picker. Integer.parseInt throws
                // NumberFormatException on text that is not a plain integer, for example cached
                // content such as 1500.5.
                DrinkDialog  dialog=new DrinkDialog(context,Integer.parseInt(mlWaterEdi.getText().toString()),3000,"喝水目标");
                dialog.setCallDrink(new DrinkDialog.CallDrink() {
                    @Override
                    public void call(int drinkNum) {
                        // The value is written to the view first because the save on the next line
                        // reads it back from the view's text.
                        mlWaterEdi.setText(drinkNum+"");
                        //确认修改
                        CacheDeful.saveConfig(new ConfigEntity(6,mlWaterEdi.getText().toString(),6+""));
                    }
                });
                dialog.show();

            }
        });
    }

    @Override
    public void initView() {

    }
}
