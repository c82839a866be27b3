/*
 * Covers buying VIP through WeChat Pay. A logged-out tap opens login; a logged-in tap creates an
 * order on the server but grants no VIP; VIP needs both a paid order on the server and a success
 * response reaching WXPayEntryActivity. buy opens the pay screen, clicks an offer and returns the
 * new order id once the dialog is gone. fromWeChat builds the intent that the entry activity
 * receives. A paid user then sees a notice on the pay screen and can open a VIP-gated workout, and
 * a separate test calls the VIP request directly with a bad token.
 */
package com.talvelix.smallcoup.business.user;

import static com.talvelix.smallcoup.business.login.AccountBackend.click;
import static com.talvelix.smallcoup.business.login.AccountBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talvelix.instrumentfit.R;
import com.talvelix.instrumentfit.wxapi.WXPayEntryActivity;
import com.talvelix.smallcoup.base.manager.ResulJsonParse;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.MainActivity;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.fit.CategoryDetailsListActivity;
import com.talvelix.smallcoup.business.fit.WorkDetailsGroupActivity;
import com.talvelix.smallcoup.business.http.business.UserHttpRequest;
import com.talvelix.smallcoup.business.login.AccountBackend;
import com.talvelix.smallcoup.business.login.LoginActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/** Buying VIP with WeChat Pay against the backend stand-in (orders stay unpaid unless a test pays them). */
@RunWith(RobolectricTestRunner.class)
public class VipPayTest {
    private AccountBackend backend;

    @Before
    public void setUp() {
        backend = new AccountBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Registers on the backend and saves the user locally, so that the app counts as logged in.
     */
    private User loggedIn(String phone) {
        User user = backend.registerAndLogin(phone, "pw");
        CacheDeful.saveUser(user);
        return user;
    }

    /** Clicks an offer; waits until the stand-in has the order and the app has handed it to WeChat. */
    private int buy(int offerId) {
        VipPayActivity screen = Robolectric.buildActivity(VipPayActivity.class).setup().get();
        click(screen, offerId);
        // An order id above 0 means the server has created an order; the dialog no longer showing
        // means the app's handling has ended.
        waitFor(() -> backend.server.lastOrderId() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        return backend.server.lastOrderId();
    }

    /** The intent WeChat sends to the app's wxapi.WXPayEntryActivity after a payment. */
    private static Intent fromWeChat(int errCode) throws Exception {
        PayResp resp = new PayResp();
        // 0 is WeChat's success code, and the entry screen then shows "支付成功".
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // The response is written into the bundle the way the SDK reads it back.
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID", pkg = "com.tencent.mm";
        int sdk = 0x27000D00;
        // The same content, sdk and package values are passed here and also put into the extras
        // below.
        byte[] checksum = (byte[]) Class.forName("com.tencent.mm.opensdk.channel.a.a")
                .getMethod("a", String.class, int.class, String.class).invoke(null, content, sdk, pkg);
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk).putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", checksum).putExtra("_wxapi_command_type", 5);
    }

    @Test
    public void loggedOutBuyingOpensLogin() {
        VipPayActivity screen = Robolectric.buildActivity(VipPayActivity.class).setup().get();
        // No user is saved in this test.
        click(screen, R.id.vip1);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // No order is created when the user is logged out.
        assertEquals(0, backend.server.lastOrderId());
    }

    @Test
    public void loggedInBuyingCreatesAnUnpaidOrderAndNoVip() {
        User user = loggedIn("13900000001");
        // The first order on a new backend has id 1.
        assertEquals(1, buy(R.id.vip2));
        // The order is unpaid, so neither the server nor the local copy has VIP.
        assertEquals(0, backend.details(user, user.id).getVip());
        assertEquals(0, CacheDeful.getUser().getVip());
    }

    @Test
    public void paidOrderAndWeChatSuccessMakeTheUserVip() throws Exception {
        loggedIn("13900000002");
        // The order must be paid on the server before the WeChat response arrives, because the app
        // then asks the server for the VIP state.
        backend.server.markOrderPaid(buy(R.id.vip3));
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(0)).setup().get();
        // The VIP state is fetched asynchronously after the entry activity starts.
        waitFor(() -> CacheDeful.getUser().getVip() > 0);
        assertEquals("支付成功", ((TextView) result.findViewById(R.id.payinfo)).getText().toString());
        assertTrue(CacheDeful.getUser().getVipTime().length() > 0);

        // Reopening the pay screen as a VIP shows a notice dialog.
        Robolectric.buildActivity(VipPayActivity.class).setup();
        TextView notice = ShadowDialog.getLatestDialog().findViewById(R.id.contentTv);
        assertTrue(notice.getText().toString().startsWith("您现在已经是vip了"));
        assertEquals(WorkDetailsGroupActivity.class.getName(), openGatedWorkout().getComponent().getClassName());
    }

    /** 发现 tab → first category → its second workout (gated: login, then VIP): the screen the tap starts. */
    private static Intent openGatedWorkout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) main.findViewById(R.id.classifyList)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent category = shadowOf(main).getNextStartedActivity();
        CategoryDetailsListActivity page = Robolectric.buildActivity(CategoryDetailsListActivity.class, category).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) page.findViewById(R.id.workListView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void successFromWeChatWithoutAPaidOrderGivesNoVip() throws Exception {
        User user = loggedIn("13900000003");
        buy(R.id.vip1);
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(0)).setup().get();
        // There is no state change to wait for, so settle() lets pending requests finish before
        // the VIP checks.
        AccountBackend.settle();
        // The entry screen reports success from WeChat's code alone, but VIP stays 0 because the
        // order was never paid.
        assertEquals("支付成功", ((TextView) result.findViewById(R.id.payinfo)).getText().toString());
        assertEquals(0, CacheDeful.getUser().getVip());
        assertEquals(0, backend.details(user, user.id).getVip());
    }

    @Test
    public void aForgedTokenIsRefused() {
        User user = loggedIn("13900000004");
        // The token is changed only locally after registering, so the server does not know it.
        user.setToken("forged");
        CacheDeful.saveUser(user);
        AtomicReference<Integer> code = new AtomicReference<>();
        AtomicReference<String> json = new AtomicReference<>();
        // The request is called directly, without the screen, to get the raw code and body; json
        // is set before code, so once the wait sees a code, the body is already there.
        UserHttpRequest.VIP(1, user.id, (requestCode, resultJson, e) -> {
            json.set(resultJson);
            code.set(requestCode);
        });
        waitFor(() -> code.get() != null);
        // The server answers 401 with "登录已失效" and creates no order.
        assertEquals(401, (int) code.get());
        assertEquals("登录已失效", ResulJsonParse.getResultObj(json.get()).getMsg());
        assertEquals(0, backend.server.lastOrderId());
    }
}
