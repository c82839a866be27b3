/*
 * A non-cancelable dialog shows an HTML-formatted message with a confirm and a close button.
 * onCreate renders the stored text; confirm runs the optional callback, then dismisses, while
 * close only dismisses.
 */
package com.talvelix.smallcoup.business.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.utils.DensityUtil;

public class ActivityDialog extends Dialog {

    public OnCallLicense onCallLicense;
    private TextView        contentTv;
    private String content;

    public ActivityDialog(Context context, OnCallLicense onCallLicense, String content) {
        super(context, R.style.CoupDialog);
        this.onCallLicense = onCallLicense;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dialog);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is the display width minus DensityUtil.dip2px(0); the edited params only take
        // effect through setAttributes below.
        params.width = display.getWidth() - DensityUtil.dip2px(0);
        params.horizontalMargin = 0.0f;
        params.verticalMargin = 0.0f;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(params);
        // The back key cannot dismiss the dialog, so only the two buttons close it.
        setCancelable(false);

        contentTv = findViewById(R.id.contentTv);
        // Tags in the content format the text rather than appearing literally.
        contentTv.setText(Html.fromHtml(content));

        findViewById(R.id.showActivity).setOnClickListener(v -> {
            // A null callback skips straight to dismiss.
            if (onCallLicense != null) {
                onCallLicense.call();
            }
            dismiss();
        });

        findViewById(R.id.closeTv).setOnClickListener(v -> dismiss());
    }

    public interface OnCallLicense {
        void call();
    }
}
