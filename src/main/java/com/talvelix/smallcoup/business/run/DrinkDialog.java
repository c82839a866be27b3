/*
 * Bottom-anchored dialog where the user picks a number on a ScaleRulerView. The value is shown as
 * whole-number text, and confirm passes it to a CallDrink callback and closes the dialog. The
 * constructors supply the starting value and, optionally, the maximum, a title and a unit label;
 * the minimum is always 0. onCreate inflates and sizes the window, and then initView binds the
 * ruler. Ruler changes update mDrinkingNum, and the confirm listener reads that field at click
 * time.
 */
package com.talvelix.smallcoup.business.run;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.talvelix.smallcoup.business.view.scaleruler.ScaleRulerView;

public class DrinkDialog extends Dialog {

    ScaleRulerView mRulerView;
    TextView mValueTv;
    private CallDrink callDrink;
    /**
     * Every constructor overwrites this with its value argument.
     */
    private float mDrinkingNum = 200;
    /**
     * Only the two-argument constructor keeps 1500; the others replace it with maxNum.
     */
    private float mMaxDrinkingNum = 1500;
    /**
     * No constructor changes this, so the ruler always starts at 0.
     */
    private float mMinDrinkingNum = 0;
    private String title;
    private TextView initWeightLabe;
    private TextView unitTv;

    public DrinkDialog(Context context, int value) {
        super(context, R.style.collectDialog);
        mDrinkingNum = value;
    }

    public DrinkDialog(Context context, int value, int maxNum, String title) {
        super(context, R.style.collectDialog);
        mDrinkingNum = value;
        this.title = title;
        mMaxDrinkingNum = maxNum;
    }

    /**
     * Set only by the five-argument constructor; otherwise null, and unitTv keeps its layout text.
     */
    private String unitStr;
    public DrinkDialog(Context context, int value, int maxNum, String title,String unitStr) {
        super(context, R.style.collectDialog);
        mDrinkingNum = value;
        this.title = title;
        mMaxDrinkingNum = maxNum;
        this.unitStr = unitStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.drink_dialog, null);
        setContentView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //设置弹窗大小
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        // The attributes object is changed in place to make the window span the full display width
        // with no margins.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth();//设置宽度
        lp.horizontalMargin = 0;
        lp.verticalMargin = 0;
        // Views are bound only after setContentView, because findViewById searches the inflated
        // layout.
        initView();
    }

    private void initView() {
        mRulerView = findViewById(R.id.scaleWheelView_height);
        mValueTv = findViewById(R.id.tv_user_height_value);
        initWeightLabe = findViewById(R.id.initWeightLabe);
        unitTv = findViewById(R.id.unitTv);



        // A null or empty unit or title leaves the text from the layout.
        if(!TextUtils.isEmpty(unitStr)){
            unitTv.setText(unitStr);
        }
        if (!TextUtils.isEmpty(title)) initWeightLabe.setText(title);
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The callback is optional. The cast truncates, so 249.8 reports 249. The dialog
                // closes whether or not a callback is set.
                if (callDrink != null) {
                    callDrink.call((int) mDrinkingNum);
                }
                dismiss();
            }
        });

        // Shows the starting value before the ruler reports any change.
        mValueTv.setText(((int) mDrinkingNum) + "");
        // Arguments go in the order current, max, min.
        mRulerView.initViewParam(mDrinkingNum, mMaxDrinkingNum, mMinDrinkingNum);
        mRulerView.setValueChangeListener(new ScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mValueTv.setText(((int) value) + "");
                // Keeps the float so the confirm click sends the latest ruler position.
                mDrinkingNum = value;
            }
        });

    }


    @Override
    public void show() {
        // Gravity and the window animation are set again after every super.show.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.drinking_dilog_animation);
    }

    /**
     * Can be set before or after show, because the confirm listener reads the field only when
     * clicked.
     */
    public void setCallDrink(CallDrink callDrink) {
        this.callDrink = callDrink;
    }

    public interface CallDrink {
        void call(int drinkNum);
    }
}
