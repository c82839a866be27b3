/*
 * Support screen whose three contact views each copy the same fixed support id to the clipboard,
 * show a toast naming it, and then try to open the com.tencent.mm messaging app at its launcher
 * activity. If that app is not installed, the launch raises ActivityNotFoundException, which is
 * caught and reported in a toast.
 */
package com.talvelix.smallcoup.business.user;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.base.utils.toast.CommonUtil;

public class KeFuActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, KeFuActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kefu_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * All three ids share one handler, and the clicked view is not read, so every view copies the
     * same text.
     */
    @OnClick({R.id.weixinNum, R.id.weixinNum1, R.id.weixinNum2})
    public void copy(View view) {
        ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", "support_wx_000");
        // 将ClipData内容放到系统剪贴板里。
        copy.setPrimaryClip(mClipData);
        CommonUtil.showShortToast(context, "已经复制微信号:support_wx_000");

        getWechatApi();
    }

    private void getWechatApi() {
        try {
            Intent mIntent = new Intent(Intent.ACTION_MAIN);

            ComponentName mComponentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            mIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // FLAG_ACTIVITY_NEW_TASK starts the other app in its own task rather than in this
            // screen's task.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.setComponent(mComponentName);
            // Throws ActivityNotFoundException when no such component is installed; the catch
            // below turns that into a toast.
            startActivity(mIntent);
        } catch (ActivityNotFoundException e) {
            CommonUtil.showShortToast(context, "检查到您手机没有安装微信，请安装后使用该功能");
        }
    }
}
