/*
 * Builds a configurable alert-style dialog with a title, a message shown as text or in an editable
 * field, a cancel button and up to two confirm buttons. Callers set options on Builder, and build
 * copies them into a new dialog. onCreate then sizes the window, and initView binds the views,
 * wires the click handlers and applies the visibility and text options. Each button runs its
 * listener, if one is set, and then dismisses the dialog.
 */
package com.talvelix.smallcoup.business.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.utils.DensityUtil;

/**
 * App coup_dialog Dialog
 */
public class CoupDialog extends Dialog {
    /**
     * Defaults match Builder's, so a dialog made with the public constructor shows the title,
     * message text, cancel and first confirm button, and hides the edit field and second confirm
     * button.
     */
    private boolean isShowCancelBtn=true;
    private boolean isShowConfirmBtn=true;
    private boolean isShowConfirm2Btn=false;
    private boolean isShowTitle=true;
    private boolean isShowContentEdi=false;
    private boolean isShowConentTv=true;

    private Context context;
    private String title;

    private TextView titleTv;
    private TextView contentTv;
    private TextView cancel;
    private TextView confirm;
    private TextView confirm2;
    private EditText contentEdi;

    private String message;
    private String positiveButtonContent;
    private String negativeButtonContent;
    private android.content.DialogInterface.OnClickListener positiveButtonListener;
    private android.content.DialogInterface.OnClickListener positive2ButtonListener;
    private android.content.DialogInterface.OnClickListener negativeButtonListener;
    private OnCoupDilaogListener onCoupDilaogListener;


    /**
     * A dialog made this way has no title, message, button texts or listeners, so the layout's own
     * texts stay and the buttons only dismiss.
     */
    public CoupDialog(Context context) {
        super(context,R.style.CoupDialog);
    }

    /**
     * Each setter returns this for chaining; unset texts and listeners stay null.
     */
    public static class Builder {
        private boolean isShowCancelBtn=true;
        private boolean isShowConfirmBtn=true;
        private boolean isShowConfirm2Btn=false;
        private boolean isShowTitle=true;
        private boolean isShowContentEdi=false;
        private boolean isShowConentTv=true;
        private Context context;
        private String title;
        private String message;
        private String positiveButtonContent;
        private String negativeButtonContent;
        private android.content.DialogInterface.OnClickListener positiveButtonListener;
        private android.content.DialogInterface.OnClickListener positive2ButtonListener;
        private android.content.DialogInterface.OnClickListener negativeButtonListener;
        private OnCoupDilaogListener onCoupDilaogListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setShowConentTv(boolean showConentTv) {
            isShowConentTv = showConentTv;
            return this;
        }

        public Builder setShowContentEdi(boolean showContentEdi) {
            isShowContentEdi = showContentEdi;
            return this;
        }

        public Builder setShowTitle(boolean showTitle) {
            isShowTitle = showTitle;
            return this;
        }

        public Builder setShowConfirm2Btn(boolean showConfirm2Btn) {
            isShowConfirm2Btn = showConfirm2Btn;
            return this;
        }

        public Builder setShowCancelBtn(boolean showCancelBtn) {
            isShowCancelBtn = showCancelBtn;
            return this;
        }

        public Builder setShowConfirmBtn(boolean showConfirmBtn) {
            isShowConfirmBtn = showConfirmBtn;
            return this;
        }

        public Builder setOnCoupDilaogListener(OnCoupDilaogListener onCoupDilaogListener) {
            this.onCoupDilaogListener = onCoupDilaogListener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButtonText(String positiveButtonText) {
            this.positiveButtonContent = positiveButtonText;
            return this;
        }

        public Builder setPositiveButtonListener(android.content.DialogInterface.OnClickListener listener) {
            this.positiveButtonListener = listener;
            return this;
        }

        public Builder setPositive2ButtonListener(android.content.DialogInterface.OnClickListener listener) {
            this.positive2ButtonListener = listener;
            return this;
        }

        public Builder setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonContent = negativeButtonText;
            return this;
        }

        public Builder setNegativeButtonListener(android.content.DialogInterface.OnClickListener listener) {
            this.negativeButtonListener = listener;
            return this;
        }

        /**
         * Each call returns a new dialog holding the builder's values at that moment, so later
         * setter calls don't change dialogs already built.
         */
        public CoupDialog build() {
            return new CoupDialog(this);
        }
    }




    private CoupDialog(Builder builder) {
        super(builder.context, R.style.CoupDialog);
        context = builder.context;
        title = builder.title;
        message = builder.message;
        positiveButtonContent = builder.positiveButtonContent;
        negativeButtonContent = builder.negativeButtonContent;
        positiveButtonListener = builder.positiveButtonListener;
        positive2ButtonListener = builder.positive2ButtonListener;
        negativeButtonListener = builder.negativeButtonListener;
        onCoupDilaogListener=builder.onCoupDilaogListener;
        isShowCancelBtn=builder.isShowCancelBtn;
        isShowConfirmBtn=builder.isShowConfirmBtn;
        isShowConfirm2Btn=builder.isShowConfirm2Btn;
        isShowTitle=builder.isShowTitle;
        isShowConentTv=builder.isShowConentTv;
        isShowContentEdi=builder.isShowContentEdi;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root is given match-parent width and wrap-content height.
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.coup_dialog,null),new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT));
        Display d = getWindow().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // The window is the display width minus 46dp and is centred.
        p.width = d.getWidth() - DensityUtil.dip2px(46); //宽度设置为屏幕
        p.horizontalMargin = 0;
        p.verticalMargin = 0;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(p);     //设置生效
        // Runs after setContentView, since its findViewById calls need the inflated layout.
        initView();
    }

    private void initView(){
        titleTv=findViewById(R.id.titleTv);
        contentTv=findViewById(R.id.contentTv);
        cancel=findViewById(R.id.cancel);
        confirm=findViewById(R.id.confirm);
        confirm2=findViewById(R.id.confirm2);
        contentEdi=findViewById(R.id.contentEdi);
        // The negative listener gets 1 as the button argument; both confirm buttons pass 0.
        cancel.setOnClickListener(v -> {
            if (negativeButtonListener!=null){
                negativeButtonListener.onClick(CoupDialog.this,1);
            }
            dismiss();
        });
        // onCoupDilaogListener gets the trimmed text of the edit field even when the field is
        // hidden, and it runs before positiveButtonListener.
        confirm.setOnClickListener(v -> {
            if (onCoupDilaogListener!=null){
                onCoupDilaogListener.callData(contentEdi.getText().toString().trim());
            }
            if (positiveButtonListener!=null){
                positiveButtonListener.onClick(CoupDialog.this,0);
            }
            dismiss();
        });
        // The second confirm button calls only positive2ButtonListener and doesn't pass the edit
        // field's text.
        confirm2.setOnClickListener(v -> {
            if (positive2ButtonListener!=null){
                positive2ButtonListener.onClick(CoupDialog.this,0);
            }
            dismiss();
        });
        // Hidden views use GONE, so they take no space in the layout.
        titleTv.setVisibility(isShowTitle?View.VISIBLE:View.GONE);
        cancel.setVisibility(isShowCancelBtn?View.VISIBLE:View.GONE);
        confirm.setVisibility(isShowConfirmBtn?View.VISIBLE:View.GONE);
        confirm2.setVisibility(isShowConfirm2Btn?View.VISIBLE:View.GONE);
        contentTv.setVisibility(isShowConentTv?View.VISIBLE:View.GONE);
        contentEdi.setVisibility(isShowContentEdi?View.VISIBLE:View.GONE);
        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)){
            titleTv.setText(title);
        }
        if (!TextUtils.isEmpty(title)){
            titleTv.setText(title);
        }
        // The message fills both the text view and the edit field, so the edit field starts
        // prefilled with it; the message is null or empty unless set.
        if (!TextUtils.isEmpty(message)){
            contentTv.setText(message);
            contentEdi.setText(message);
        }
        // Only the first confirm button's text can be changed; confirm2 keeps its layout text.
        if (!TextUtils.isEmpty(positiveButtonContent)){
            confirm.setText(positiveButtonContent);
        }
        if (!TextUtils.isEmpty(negativeButtonContent)){
            cancel.setText(negativeButtonContent);
        }
    }

    /**
     * Receives the trimmed edit field text when the first confirm button is clicked.
     */
    public interface OnCoupDilaogListener{
        void callData(String data);
    }
}
