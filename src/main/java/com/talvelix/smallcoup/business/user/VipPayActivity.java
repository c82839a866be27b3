/*
 * Lets the user buy VIP membership through WeChat Pay. Each of the three buttons sets a plan code
 * in type (1, 3 or 4) and calls buyVip. With no cached user, buyVip opens the login screen;
 * otherwise it requests an order for that plan and passes the returned fields to the WeChat SDK as
 * a PayReq. On every resume the user details are re-fetched, and when the reply shows VIP they are
 * written to the cache.
 */
package com.talvelix.smallcoup.business.user;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.manager.ResulJsonParse;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.base.utils.log.L;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.entity.SysVipPrice;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.entity.WeiXinPayEntity;
import com.talvelix.smallcoup.business.http.business.ConfigHttpRequest;
import com.talvelix.smallcoup.business.http.business.UserHttpRequest;
import com.talvelix.smallcoup.business.login.LoginActivity;
import com.talvelix.smallcoup.business.view.dialog.CoupDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * 描述：开通VIP
 */
public class VipPayActivity extends BaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, VipPayActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_pay_activity;
    }

    @Override
    public void initView() {

    }

    public void vip1() {
        // type must be set before buyVip runs, because the request reads it.
        type = 1;
        buyVip();
    }

    public void vip2() {
        type = 3;
        buyVip();
    }

    public void vip3() {
        type = 4;
        buyVip();
    }

    private User user;

    @Override
    public void initData() {
        user = CacheDeful.getUser();
        if (user != null) {
            // Any positive vip value counts as already subscribed; the notice has only an OK
            // button and does not stop another purchase.
            if (user.getVip() > 0) {
                //已经开通
                new CoupDialog.Builder(context).setTitle("提示")
                        .setMessage("您现在已经是vip了，如果再次购买时间会相应叠加，尽请放心！")
                        .setShowConentTv(true).setShowCancelBtn(false)
                        .setPositiveButtonListener((dialog, which) -> dialog.dismiss())
                        .build().show();
            }
        }
        // Prices are requested whether or not a user is cached.
        getVipPrice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so each return to this screen refreshes the cached VIP state.
        if (user != null) {
            getUserDetails(user.id);
        }
    }

    private void getVipPrice() {
        ConfigHttpRequest.getVipPrice((requestCode, result, e) -> {
            List<SysVipPrice> sysVipPrices = ResulJsonParse.getObjs(result, SysVipPrice.class);
            if (sysVipPrices != null) {
                for (SysVipPrice sysVipPrice : sysVipPrices) {
                }
            }
        });
    }

    /**
     * Only a reply that shows VIP changes the cache. With no cached user, the fetched user is
     * saved as it is. Otherwise the cached token is copied into the fetched user, the VIP, expiry
     * and quota fields are also copied onto the cached object, and the fetched user replaces the
     * cached entry through update.
     */
    public void getUserDetails(int id) {
        UserHttpRequest.getUserDetails(id, (requestCode, result, e) -> {
            User userSe = ResulJsonParse.getObj(result, User.class);
            if (userSe != null && userSe.getVip() > 0) {
                User user = CacheDeful.getUser();
                if (user == null) {
                    CacheDeful.saveUser(userSe);
                }
                if (user != null) {
                    userSe.setToken(user.getToken());
                }
                if (user != null) {
                    user.setVip(userSe.getVip());
                    user.setVipTime(userSe.getVipTime());
                    user.setBookTotal(userSe.getBookTotal());
                    user.setSpaceTotal(userSe.getSpaceTotal());
                    CacheDeful.update(userSe);
                } else {
                    CacheDeful.update(userSe);
                }
            }
        });
    }

    @Override
    public void initEvent() {

    }

    private int type;

    public void buyVip() {
        if (user == null) {
            LoginActivity.start(context);
        } else {
            // The dialog is closed only after a parsed order has been handed to wxPay.
            showProgressDialog("支付中,请稍后····");
            UserHttpRequest.VIP(type, user.id, (requestCode, result, e) -> {
                WeiXinPayEntity weiXinPayEntity = ResulJsonParse.getObj(result, WeiXinPayEntity.class);
                if (weiXinPayEntity != null) {
                    wxPay(weiXinPayEntity);
                    dismissProgressDialog();
                }
            });
        }

    }

    public void wxPay(WeiXinPayEntity json) {
        // The app id is registered with WeChat before sending. Every PayReq field, including the
        // signature, comes from the server's order, so nothing is signed here.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = json.getAppid();
        request.partnerId = json.getPartnerid();
        request.prepayId = json.getPrepayid();
        request.nonceStr = json.getNoncestr();
        request.timeStamp = json.getTimestamp();
        request.packageValue = json.getWxpackage();
        request.sign = json.getSign();
        // Only the send happens here; this method receives no payment result.
        api.sendReq(request);
        L.e(" ------------------------支付开始" + JSON.toJSONString(request));
    }
}
