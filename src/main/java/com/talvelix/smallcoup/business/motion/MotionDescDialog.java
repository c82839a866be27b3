/*
 * Shows a motion's description and its step images in a dialog pinned to the bottom of the screen.
 * onCreate inflates the layout and sizes the window, then initView fills the text and adds one
 * rounded image per step name, loading each through AssetsManger. show applies the bottom gravity
 * and the animation style every time the dialog opens. The entity passed to the constructor is
 * read in initView without checks.
 */
package com.talvelix.smallcoup.business.motion;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.utils.DensityUtil;
import com.talvelix.smallcoup.business.entity.MotionEntity;
import com.talvelix.smallcoup.business.fit.AssetsManger;
import com.talvelix.smallcoup.business.view.RoundImageView;

import java.util.function.Consumer;

public class MotionDescDialog extends Dialog {

    LinearLayout imageLayout;
    TextView descTv;
    MotionEntity motionEntity;

    public MotionDescDialog(Context context,MotionEntity motionEntity) {
        super(context, R.style.collectDialog);
        this.motionEntity = motionEntity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is laid out at full width and as tall as its content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.motion_desc_dialog, null);
        setContentView(view, params);

        // Sets the window attributes to the display's full width with zero margins.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth();
        lp.horizontalMargin = 0f;
        lp.verticalMargin = 0f;
        // Runs after setContentView, since findViewById needs the content in place.
        initView();
    }

    private void initView() {
        descTv = findViewById(R.id.descTv);
        imageLayout = findViewById(R.id.imageLayout);
        descTv.setText(motionEntity.getDesc(getContext()));

        // Adds one image per step name, in list order, with corner radius 14 on all four corners
        // and 4dp of space on each side.
        motionEntity.getImagesStep().forEach(new Consumer<String>() {
            @Override
            public void accept(String s) {
                RoundImageView roundImageView = new RoundImageView(getContext());
                roundImageView.setLeftTopCornerRadius(14);
                roundImageView.setRightTopCornerRadius(14);
                roundImageView.setRightBottomCornerRadius(14);
                roundImageView.setLeftBottomCornerRadius(14);
                roundImageView.setType(1);
                roundImageView.setImageURI(AssetsManger.getExerciseImageUri(s));
                imageLayout.addView(roundImageView);
                // Layout params are read after addView, because only then does the image carry
                // LinearLayout params to cast and edit.
                LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) roundImageView.getLayoutParams();
                linearLayoutParams.leftMargin = DensityUtil.dip2px(4);
                linearLayoutParams.rightMargin = DensityUtil.dip2px(4);
                roundImageView.setLayoutParams(linearLayoutParams);
            }
        });
    }

    public void show() {
        super.show();
        //设置窗口弹出效果
        Window window = this.getWindow();
        // Applied on each show: gravity pins the dialog to the bottom edge, and the animation
        // style controls how it enters and leaves.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.drinking_dilog_animation);
    }


}
