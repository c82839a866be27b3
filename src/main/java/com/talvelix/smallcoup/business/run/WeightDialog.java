/*
 * A bottom dialog for choosing a weight and a target weight on two rulers that run from 20 to 200.
 * Moving a ruler updates both the shown number and the held value. Confirm passes both values to
 * CallDrink and closes the dialog. updateWeight switches to current-weight-only mode by relabeling
 * and hiding the target part. The views are built in onCreate, so that switch must come before the
 * first show.
 */
package com.talvelix.smallcoup.business.run;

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
import com.talvelix.smallcoup.business.view.scaleruler.DecimalScaleRulerView;
import com.talvelix.smallcoup.business.view.scaleruler.DrawUtil;

/**
 * 体重弹窗: 初始体重 + 目标体重, updateWeight() 后只改当前体重
 */
public class WeightDialog extends Dialog {

    private float mWeight;
    private float mTargetWeight;
    private float mMaxWeight = 200f;
    private float mMinWeight = 20f;
    /**
     * This is read only in initView, which runs from onCreate on the first show. Setting it
     * afterwards does not change views already built.
     */
    private boolean isUpdate;
    private CallDrink callDrink;

    public WeightDialog(Context context, float weight, float targetWeight) {
        super(context, R.style.collectDialog);
        mWeight = weight;
        mTargetWeight = targetWeight;
    }

    /**
     * 只修改当前体重 (在 show 之前调用)
     */
    public void updateWeight() {
        isUpdate = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.weight_dialog, null);
        setContentView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //设置弹窗大小
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth();//设置宽度
        lp.horizontalMargin = 0;
        lp.verticalMargin = 0;
        // initView must come after setContentView, because it looks up views inside that layout.
        initView();
    }

    private void initView() {
        TextView weightValue = findViewById(R.id.tv_user_weight_value);
        TextView targetValue = findViewById(R.id.tv_target_weight_value);
        if (isUpdate) {
            ((TextView) findViewById(R.id.initWeightLabe)).setText("当前体重");
            findViewById(R.id.targetWeightLayout).setVisibility(View.GONE);
        }
        // Float concatenation prints the value as it is, so 65.5f shows "65.5" and 60f shows
        // "60.0".
        weightValue.setText(mWeight + "");
        targetValue.setText(mTargetWeight + "");

        DecimalScaleRulerView weightRuler = findViewById(R.id.scaleWheelView_weight);
        weightRuler.setParam(DrawUtil.dip2px(15), DrawUtil.dip2px(60), DrawUtil.dip2px(40),
                DrawUtil.dip2px(30), DrawUtil.dip2px(0), DrawUtil.dip2px(35));
        weightRuler.initViewParam(mWeight, mMinWeight, mMaxWeight, 1);
        weightRuler.setValueChangeListener(value -> {
            weightValue.setText(value + "");
            // Confirm passes on the value kept in this field; the shown text alone would not reach
            // the callback.
            mWeight = value;
        });

        DecimalScaleRulerView targetRuler = findViewById(R.id.scaleWheelView_target);
        targetRuler.setParam(DrawUtil.dip2px(15), DrawUtil.dip2px(60), DrawUtil.dip2px(40),
                DrawUtil.dip2px(30), DrawUtil.dip2px(0), DrawUtil.dip2px(35));
        targetRuler.initViewParam(mTargetWeight, mMinWeight, mMaxWeight, 1);
        targetRuler.setValueChangeListener(value -> {
            targetValue.setText(value + "");
            mTargetWeight = value;
        });

        findViewById(R.id.confirm).setOnClickListener(v -> {
            if (callDrink != null) {
                // In update mode the target ruler is hidden, so the unchanged starting target is
                // passed back.
                callDrink.call(mWeight, mTargetWeight);
            }
            dismiss();
        });
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // Pins the dialog to the bottom edge and sets its window animation each time it is shown.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.drinking_dilog_animation);
    }

    public void setCallDrink(CallDrink callDrink) {
        this.callDrink = callDrink;
    }

    public interface CallDrink {
        void call(float weight, float targetWeight);
    }
}
