/*
 * Shows a consent dialog that cannot be dismissed by back or outside taps. Declining closes the
 * dialog and ends the process, while accepting runs the OnCallLicense callback and then closes it.
 * Two further links open the user agreement and privacy policy pages and leave the dialog open.
 */
package com.talvelix.smallcoup.business.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.utils.DensityUtil;
import com.talvelix.smallcoup.business.user.PrivacyPolicyActivity;
import com.talvelix.smallcoup.business.user.ProtocolActivity;

/**
 * App app_authone_dialog Dialog
 */
public class AppAuthonDialog extends Dialog {
    public OnCallLicense onCallLicense;

    public AppAuthonDialog(Context context,OnCallLicense onCallLicense) {
        super(context, R.style.CoupDialog);
        this.onCallLicense=onCallLicense;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_authone_dialog);
        Display d = getWindow().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Width is the display width less 45dp, so the dialog has a margin on each side.
        p.width = d.getWidth() - DensityUtil.dip2px(45); //宽度设置为屏幕
        p.horizontalMargin = 0;
        p.verticalMargin = 0;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(p);     //设置生效

        // The user has to choose one of the buttons.
        setCancelable(false);
        findViewById(R.id.noAuthon).setOnClickListener(v->{
            dismiss();
            // Ends the whole process, not only the dialog.
            System.exit(0);
        });
        findViewById(R.id.authon).setOnClickListener(v->{
            if (onCallLicense!=null){
                // The callback runs before dismiss, so it is still called while the dialog is
                // showing.
                onCallLicense.call();
            }
            dismiss();
        });
        findViewById(R.id.userPro).setOnClickListener(v->ProtocolActivity.start(getContext()));
        findViewById(R.id.privacyPolicy).setOnClickListener(v->PrivacyPolicyActivity.start(getContext()));

    }
    /**
     * Called when the user accepts; the constructor may receive null, and the dialog then only
     * closes.
     */
    public interface OnCallLicense{
        void call();
    }
}
