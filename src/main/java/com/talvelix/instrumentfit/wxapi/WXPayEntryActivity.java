/*
 * Shows the result of a WeChat payment and refreshes the cached user's membership afterwards.
 * onCreate creates the API handle and hands it the launching intent, which calls back into onReq
 * or onResp. onResume loads the cached user. onResp posts the success or failure display to the
 * view's thread, and on success with a cached user it calls getUserDetails, which fetches the user
 * from the server and merges the result into the cache.
 */
package com.talvelix.instrumentfit.wxapi;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.manager.ResulJsonParse;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.base.utils.log.L;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.http.business.UserHttpRequest;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    private TextView payinfo;
    private ImageView image;
    /**
     * Cached signed-in user, set in onResume; while it is null a successful payment only updates
     * the screen and fetches nothing.
     */
    private User user;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Passes the WeChat payload carried by the launching intent to this handler, which runs
        // onReq or onResp.
        api.handleIntent(getIntent(), this);
        payinfo = findViewById(R.id.payinfo);
        image = findViewById(R.id.image);
        setIntent(getIntent());
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        L.e("onReq===============>" + req.getType());
    }

    @Override
    public void onResp(BaseResp resp) {
        L.e("onPayFinish, errCode======= = " + resp.errCode + "," + resp.getType());
        // Zero is the SDK success code; every other code, including a user cancel, takes the
        // failure branch.
        if (resp.errCode == 0) {
            L.e("==============支付成功");
            // Posting runs the UI change on the view's thread, so user is read when the task runs,
            // not when the response arrives.
            payinfo.post(new Runnable() {
                @Override
                public void run() {
                    payinfo.setText("支付成功");
                    image.setBackgroundResource(R.mipmap.pay_succeed_icon);
                    if (user != null) {
                        getUserDetails(user.getId());
                    }
                }
            });
        } else {
            L.e("==============支付失败" + resp.transaction);
            payinfo.post(new Runnable() {
                @Override
                public void run() {
                    image.setBackgroundResource(R.mipmap.pay_fail_icon);
                    payinfo.setText("支付失败");
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        user = CacheDeful.getUser();
    }

    /**
     * Asks the server for the user and writes to the cache only when the parsed user is non-null
     * with a vip level above zero.
     */
    public void getUserDetails(int userId) {
        UserHttpRequest.getUserDetails(userId, (requestCode, obj, e) -> {
            User user = ResulJsonParse.getObj(obj, User.class);
            if (user != null && user.getVip() > 0) {
                User cacheUser = CacheDeful.getUser();
                // With no cached user the fetched user is saved, then passed to update again
                // below.
                if (cacheUser == null) {
                    CacheDeful.saveUser(user);
                }
                if (cacheUser != null) {
                    // Keeps the session token from the cached user, because the fetched copy is
                    // stored in its place.
                    user.setToken(cacheUser.getToken());
                }
                if (cacheUser != null) {
                    cacheUser.setVip(user.getVip());
                    cacheUser.setVipTime(cacheUser.getVipTime());
                    cacheUser.setBookTotal(cacheUser.getBookTotal());
                    cacheUser.setSpaceTotal(user.getSpaceTotal());
                    CacheDeful.update(user);
                } else {
                    CacheDeful.update(user);
                }
            }

        });
    }

}
