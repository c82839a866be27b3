/*
 * Two-way sync screen for a logged-in user, with each action limited by a counter kept in
 * ACacheIpm. Each button checks, in order, for a debounced click, a logged-in user, a counter
 * below 2 and a network connection. It then shows a progress dialog and requests server data. In
 * the callback it raises the counter, uploads local data in a nested request that closes the
 * dialog, and, when the result code is 0, stores the downloaded records through CacheDeful.
 * Without a user it opens LoginActivity instead.
 */
package com.talvelix.smallcoup.business.user;

import android.view.View;

import butterknife.OnClick;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.manager.ACacheIpm;
import com.talvelix.smallcoup.base.manager.ResulJsonParse;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.base.utils.toast.CommonUtil;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.entity.STMotionEntity;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.entity.WorkTimeEntity;
import com.talvelix.smallcoup.business.http.FitHttpRequest;
import com.talvelix.smallcoup.business.login.LoginActivity;
import com.talvelix.smallcoup.business.utils.AntiShakeUtils;

import java.util.List;

public class DataSyncActivity extends BaseActivity {
    /**
     * Reloaded in onResume, so after returning from login the sync buttons find the user and go
     * ahead.
     */
    private User user;

    @Override
    protected int getLayoutId() {
        return R.layout.data_sync_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        user = CacheDeful.getUser();
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        user = CacheDeful.getUser();
    }

    @OnClick(R.id.syncWorkInfo)
    public void syncWorkInfo(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;

        if (user != null) {
            // Number of work-info syncs used so far; at 2 or more the request is refused with a
            // toast.
            int dataUploadIndex = ACacheIpm.getDataUploadIndex();
            if (dataUploadIndex < 2) {
                if (CommonUtil.isNetWorkConnected(context)) {
                    showProgressDialog("同步中···");
                    FitHttpRequest.getWorkInfo(user.id, (requestCode, resultJson, e) -> {
                        //请求一次体位信息就代表使用了一次
                        ACacheIpm.setDataUploadIndex(dataUploadIndex + 1);
                        // The local motion list is read here, before the downloaded entries are
                        // saved below, so the upload sends the data as it was before this sync.
                        FitHttpRequest.saveMotionInfo(user.id, CacheDeful.getMySTMotionEntity(), (requestCode1, resultJson1, e1) -> {
                            if (requestCode1 == 0) {
                                CommonUtil.showShortToast(context, "运动模式上传出成功");
                            }
                            // The progress dialog closes only here, once the upload answers,
                            // whatever its result.
                            dismissProgressDialog();
                        });


                        if (requestCode == 0) {
                            // Downloaded entries are stored only when the download result code is
                            // 0.
                            CacheDeful.saveOrUpdateObj(ResulJsonParse.getObjs(resultJson, STMotionEntity.class));
                            CommonUtil.showShortToast(context, "运动模式更新成功");
                        }
                    });
                } else {
                    CommonUtil.showShortToast(context, "请检查网络是否连接");
                }
            } else {
                CommonUtil.showShortToast(context, "每天只能同步两次");
            }
        } else {
            LoginActivity.start(context);
        }
    }

    @OnClick(R.id.syncTime)
    public void syncTime(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        if (user != null) {
            // A separate counter from the work-info one, checked against the same limit of 2.
            int dataTimeUploadIndex = ACacheIpm.getDataTimeUploadIndex();
            if (dataTimeUploadIndex < 2) {
                if (CommonUtil.isNetWorkConnected(context)) {
                    showProgressDialog("同步中···");
                    FitHttpRequest.getWorkTime(user.id, (requestCode, resultJson, e) -> {
                        ACacheIpm.setDataTimeUploadIndex(dataTimeUploadIndex + 1);
                        // Local records are stamped with the current user id before they are
                        // uploaded.
                        List<WorkTimeEntity> myTimeList = CacheDeful.getWorkTimeEntity();
                        if (myTimeList != null && myTimeList.size() > 0) {
                            for (WorkTimeEntity entity : myTimeList) {
                                entity.setUserId(user.id);
                            }
                            FitHttpRequest.saveWorkTime(myTimeList, (requestCode1, resultJson1, e1) -> {
                                if (requestCode1 == 0) {
                                    CommonUtil.showShortToast(context, "时间上传成功");
                                }
                                dismissProgressDialog();
                            });
                        } else {
                            // With nothing to upload, no nested request will close the dialog, so
                            // it is closed here.
                            dismissProgressDialog();
                        }

                        if (requestCode == 0) {
                            List<WorkTimeEntity> serverTimeList = ResulJsonParse.getObjs(resultJson, WorkTimeEntity.class);
                            if (serverTimeList != null && serverTimeList.size() > 0) {
                                // Each server record is saved on its own through
                                // CacheDeful.saveWorkTime.
                                serverTimeList.forEach(CacheDeful::saveWorkTime);
                            }
                            CommonUtil.showShortToast(context, "时间同步成功");
                        }
                    });

                } else {
                    CommonUtil.showShortToast(context, "请检查网络是否连接");
                }
            } else {
                CommonUtil.showShortToast(context, "每天只能同步两次");
            }
        } else {
            LoginActivity.start(context);
        }
    }
}
