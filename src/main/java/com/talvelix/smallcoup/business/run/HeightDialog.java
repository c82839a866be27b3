/*
 * A bottom dialog that lets the user pick a height on a ScaleRulerView and returns the choice as
 * an int. The constructor seeds mHeight. onCreate inflates the layout at full display width, then
 * initView wires the ruler and the confirm button. The ruler's change listener keeps mHeight and
 * the value label in step. Confirm passes the truncated height to the CallDrink callback, if one
 * is set, and dismisses the dialog.
 */
package com.talvelix.smallcoup.business.run;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.business.view.scaleruler.ScaleRulerView;

public class HeightDialog extends Dialog {

    TextView mHeightValue;
    /**
     * The constructor's height replaces this 200 default, and each ruler change replaces it again.
     */
    private  float  mHeight=200;  //身高
    /**
     * The 300 maximum and 0 minimum are passed to the ruler only in initView, so changing them
     * after onCreate has no effect.
     */
    private  float  mMaxHeight=300;  //最大身高
    private  float  mMinHeight=0;  //最小身高
    ScaleRulerView mHeightWheelView;  //身高尺子

    public HeightDialog(Context context,int  height) {
        super(context,R.style.collectDialog);
        mHeight = height;
    }

    /**
     * Optional: when it is null, confirm only dismisses the dialog.
     */
    private CallDrink  callDrink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.height_dialog, null), new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The width is set to the whole display width so the dialog spans edge to edge.
        layoutParams.width = display.getWidth();
        layoutParams.horizontalMargin = 0;
        layoutParams.verticalMargin = 0;
        initView();
    }

    private void initView() {
        mHeightWheelView=findViewById(R.id.scaleWheelView_height);
        mHeightValue=findViewById(R.id.tv_user_height_value);
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callDrink != null){
                    // The cast truncates, so a ruler value of 172.8 is reported as 172.
                    callDrink.call((int) mHeight);
                }
                dismiss();
            }
        });
        // The label shows the truncated seed before the ruler reports any change.
        mHeightValue.setText((int)mHeight +"");

        mHeightWheelView.initViewParam(mHeight, mMaxHeight, mMinHeight);
        mHeightWheelView.setValueChangeListener(new ScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mHeightValue.setText(((int)value)+"");
                mHeight =value;
            }
        });
    }


    /***
     * 显示弹出
     */
    public void show() {
        super.show();
        Window window = getWindow();
        // Gravity and animation are set after super.show(), on every show.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.drinking_dilog_animation);
    }

    public void setCallDrink(CallDrink callDrink) {
        this.callDrink = callDrink;
    }

    public interface CallDrink{
        void call(int  height);
    }


}
