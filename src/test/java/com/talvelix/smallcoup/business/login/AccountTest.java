/*
 * Drives the account screens against a local BackendServer: registering with an SMS code, logging
 * in, a wrong password or code, resetting a forgotten password, changing it while logged in, and
 * opening the agreement and privacy screens. Each test gets a new AccountBackend, which points
 * AppContents.HOST at the server and removes the cached user, and it is stopped afterwards. The
 * SMS code is read from the server instead of being received, and waitFor keeps the main looper
 * running until HTTP answers arrive.
 */
package com.talvelix.smallcoup.business.login;

import static com.talvelix.smallcoup.business.login.AccountBackend.click;
import static com.talvelix.smallcoup.business.login.AccountBackend.type;
import static com.talvelix.smallcoup.business.login.AccountBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.user.PrivacyPolicyActivity;
import com.talvelix.smallcoup.business.user.ProtocolActivity;
import com.talvelix.smallcoup.business.user.UpdatePwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Register, log in, forgotten password, change password, agreement screens — against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private AccountBackend backend;

    @Before
    public void setUp() {
        backend = new AccountBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static RegistActivity regist(boolean isRegist) {
        // The boolean extra picks the mode: true for registering, false as the forgotten-password
        // link sends it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistActivity.class).putExtra("data", isRegist);
        return Robolectric.buildActivity(RegistActivity.class, intent).setup().get();
    }

    /** Fills the form, asks for the SMS code, types the code the stand-in printed and confirms. */
    private void fillAndConfirm(Activity screen, String phone, String pwd, int confirmId) {
        type(screen, R.id.phonedzEdit, phone);
        click(screen, R.id.getCode);
        // The code exists on the server only after the send succeeds, so the test waits for the
        // success toast before reading it.
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.pwdEdit, pwd);
        type(screen, R.id.surePwdEdit, pwd);
        type(screen, R.id.yzmEidi, backend.server.smsCode(phone));
        click(screen, confirmId);
    }

    private LoginActivity login(String phone, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phoneEdit, phone);
        type(login, R.id.pwdEdit, pwd);
        click(login, R.id.loginBtn);
        // Waits for any toast, success or error, because the login answer arrives from another
        // thread.
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        return login;
    }

    @Test
    public void newPhoneRegistersWithTheSmsCodeAndLogsIn() {
        RegistActivity screen = regist(true);
        click(screen, R.id.checkImage);
        fillAndConfirm(screen, "13800000001", "secret1", R.id.rigster);
        // The screen finishes only after the server accepts the registration.
        waitFor(screen::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // Resets toasts so the login assertion reads the login's own message.
        ShadowToast.reset();
        LoginActivity login = login("13800000001", "secret1");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        User user = CacheDeful.getUser();
        // The cached user comes from the server's answer and carries its token.
        assertEquals("13800000001", user.getPhone());
        assertNotNull(user.getToken());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndSavesNoUser() {
        // Registers through the backend directly, without the screens.
        backend.registerAndLogin("13800000002", "secret2");
        LoginActivity login = login("13800000002", "wrong");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login leaves the screen open and caches nothing.
        assertFalse(login.isFinishing());
        assertNull(CacheDeful.getUser());
    }

    @Test
    public void registerChecksItsOwnFieldsFirst() {
        RegistActivity screen = regist(true);
        click(screen, R.id.rigster);
        // The toast is asserted right after the click with no waiting, so these field checks
        // happen before any server call; the empty phone is reported first.
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.phonedzEdit, "13800000003");
        type(screen, R.id.pwdEdit, "one");
        type(screen, R.id.surePwdEdit, "two");
        click(screen, R.id.rigster);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        RegistActivity screen = regist(true);
        click(screen, R.id.checkImage);
        type(screen, R.id.phonedzEdit, "13800000004");
        click(screen, R.id.getCode);
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.pwdEdit, "secret4");
        type(screen, R.id.surePwdEdit, "secret4");
        String code = backend.server.smsCode("13800000004");
        // The typed code always differs from the real one: if the server's code is 000000, 000001
        // is typed, otherwise 000000.
        type(screen, R.id.yzmEidi, code.equals("000000") ? "000001" : "000000");
        click(screen, R.id.rigster);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // The null login shows that no account was created.
        assertNull(backend.login("13800000004", "secret4"));
    }

    @Test
    public void forgottenPasswordSetsANewOneThatLogsIn() {
        backend.registerAndLogin("13800000005", "old5");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forgetPwd);
        Intent next = shadowOf(login).getNextStartedActivity();
        // The default of true makes this fail if the extra is missing, so the link must send
        // false.
        assertFalse(next.getBooleanExtra("data", true));

        // Building from that intent opens the same screen in its forgotten-password mode.
        RegistActivity screen = Robolectric.buildActivity(RegistActivity.class, next).setup().get();
        assertEquals("忘记密码", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        fillAndConfirm(screen, "13800000005", "new5", R.id.rigster);
        waitFor(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        login("13800000005", "new5");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updatePwdActivityChangesThePassword() {
        CacheDeful.saveUser(backend.registerAndLogin("13800000006", "old6"));
        UpdatePwdActivity screen = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        fillAndConfirm(screen, "13800000006", "new6", R.id.confirm);
        waitFor(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The old password stops working and the new one logs in.
        assertNull(backend.login("13800000006", "old6"));
        assertNotNull(backend.login("13800000006", "new6"));
        User me = CacheDeful.getUser();                            // the session the app keeps still works
        assertTrue(backend.call("user/updateAccout?id=" + me.getId() + "&name=six", me.getToken()).contains("修改成功"));
    }

    @Test
    public void agreementAndPrivacyOpenFromRegist() {
        RegistActivity screen = regist(true);
        TextView xieyi = screen.findViewById(R.id.xieyi);
        // The spans' onClick is called directly instead of touching the text; span 0 must lead to
        // ProtocolActivity and span 1 to PrivacyPolicyActivity.
        ClickableSpan[] spans = ((Spanned) xieyi.getText()).getSpans(0, xieyi.getText().length(), ClickableSpan.class);
        spans[0].onClick(xieyi);
        Intent protocol = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), protocol.getComponent().getClassName());
        spans[1].onClick(xieyi);
        Intent privacy = shadowOf(screen).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());

        // The privacy screen is built from the started intent to check its title and that its
        // content mentions personal information.
        Activity shown = Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get();
        assertEquals("隐私政策", ((TextView) shown.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) shown.findViewById(R.id.content)).getText().toString().contains("个人信息"));
    }
}
