/*
 * Dialog announcing a new app version with its number and release notes; the update button passes
 * the download URL, a file name, a title, the progress bar and this dialog to
 * AppInnerDownLoder.downLoadApk. A version flagged as forced makes the dialog non-cancelable and
 * hides its cancel button.
 */
package com.talvelix.smallcoup.business.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.utils.DensityUtil;
import com.talvelix.smallcoup.business.entity.AppVersion;
import com.talvelix.smallcoup.business.utils.AppInnerDownLoder;

/**
 * 新版本提示: 显示新版本号和更新内容, 立即更新则下载安装包并交给系统安装
 */
public class VersionDialog extends Dialog {
    private final AppVersion appVersion;

    public VersionDialog(Context context, AppVersion appVersion) {
        super(context, R.style.CoupDialog);
        this.appVersion = appVersion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_dialog);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The width is the screen width less 45 dp and the window is centred, leaving a margin on
        // both sides.
        p.width = d.getWidth() - DensityUtil.dip2px(45);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(p);

        // equals on the boxed 1 gives false when getIsForced returns null, so a missing flag
        // counts as optional.
        boolean isForced = Integer.valueOf(1).equals(appVersion.getIsForced());
        setCancelable(!isForced);
        ((TextView) findViewById(R.id.versionNumTv)).setText("新版本: " + appVersion.getVersionNum());
        ((TextView) findViewById(R.id.versionInfoTv)).setText(appVersion.getVersionInfo());
        ProgressBar progressBar = findViewById(R.id.progressBar);
        View cancel = findViewById(R.id.cancel);
        cancel.setVisibility(isForced ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> dismiss());
        findViewById(R.id.update).setOnClickListener(v -> {
            // Disabling the button and removing cancel keep a second tap from starting another
            // download while one is running.
            v.setEnabled(false);
            cancel.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // The file name is the app name, an underscore and the version number.
            AppInnerDownLoder.downLoadApk(getContext(), appVersion.getDownloadUrl(),
                    getContext().getString(R.string.app_name) + "_" + appVersion.getVersionNum(), "版本更新", progressBar, this);
        });
    }
}
