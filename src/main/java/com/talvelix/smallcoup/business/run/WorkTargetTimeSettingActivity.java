/*
 * Screen that shows and edits an exercise target number, kept as config entry 14 through
 * CacheDeful. initData fills mlWaterEdi from the cached entry, or uses 7 when there is none.
 * Tapping workLayout opens a DrinkDialog seeded with the current number, 120 and two label
 * strings. The dialog's callback writes the chosen number to the text and saves it back under the
 * same id, so the next initData reloads it.
 */
package com.talvelix.smallcoup.business.run;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.entity.ConfigEntity;

public class WorkTargetTimeSettingActivity extends BaseActivity {
    @BindView(R.id.mlWaterEdi)
    TextView mlWaterEdi;

    @BindView(R.id.updataBtn)
    TextView updataBtn;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WorkTargetTimeSettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.work_target_time_setting_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Id 14 must match the id saved in workLayout's callback, or the chosen target would not
        // reload here.
        ConfigEntity configEntity = CacheDeful.getConfigId(14);
        if (configEntity != null && !TextUtils.isEmpty(configEntity.getContent())) {
            mlWaterEdi.setText("" + configEntity.getContent());
        } else {
            // Fallback used when no entry is cached or its content is empty.
            mlWaterEdi.setText("7");
        }
    }

    @Override
    public void initEvent() {

    }

    @OnClick(R.id.workLayout)
    public void workLayout() {
        // Integer.parseInt reads the displayed text, so it relies on mlWaterEdi holding only
        // digits; initData and the callback both write plain integers.
        DrinkDialog drinkDialog = new DrinkDialog(context, Integer.parseInt(mlWaterEdi.getText().toString()), 120, "运动目标", "分钟");
        drinkDialog.setCallDrink(new DrinkDialog.CallDrink() {
            @Override
            public void call(int num) {
                mlWaterEdi.setText(num + "");
                // Saves the text just set, so the cached value and the display stay equal.
                CacheDeful.saveConfig(new ConfigEntity(14, mlWaterEdi.getText().toString()));
            }
        });
        drinkDialog.show();
    }
}
