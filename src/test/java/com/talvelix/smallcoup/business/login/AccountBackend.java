package com.talvelix.smallcoup.business.login;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.talvelix.smallcoup.base.manager.ResulJsonParse;
import com.talvelix.smallcoup.business.DbCache;
import com.talvelix.smallcoup.business.contents.AppContents;
import com.talvelix.smallcoup.business.entity.User;

import org.xutils.common.util.MD5;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** For the account and VIP tests: a fresh backend stand-in, no cached user, and helpers to drive screens. */
public class AccountBackend {
    /**
     * Port 0 lets the server take any free port; HOST is then pointed at it.
     */
    public final BackendServer server = BackendServer.start(0);

    public AccountBackend() {
        // HOST is static, so it must be set before any screen makes a request. Every app request
        // then goes to this server.
        AppContents.HOST = "http://127.0.0.1:" + server.port() + "/";
        DbCache.getDbCache().delAll(User.class);
    }

    /** A phone registered on the stand-in (code from its log) and logged in: the user with its token. */
    public User registerAndLogin(String phone, String pwd) {
        call("user/sendCode?msgType=1&phone=" + phone, null);
        // The code is read from the server only after sendCode. The password is sent as its MD5
        // hash, like the one login sends.
        call("user/register?phone=" + phone + "&pwd=" + MD5.md5(pwd) + "&code=" + server.smsCode(phone), null);
        return login(phone, pwd);
    }

    public User login(String phone, String pwd) {
        return ResulJsonParse.getObj(call("user/login?phone=" + phone + "&pwd=" + MD5.md5(pwd), null), User.class);
    }

    /** The user as the stand-in stores it now, read with the token of {@code reader}. */
    public User details(User reader, int id) {
        return ResulJsonParse.getObj(call("user/getUserDetails?id=" + id, reader.getToken()), User.class);
    }

    public String call(String path, String token) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(AppContents.HOST + path).openConnection();
            if (token != null) conn.setRequestProperty("x-access-token", token);
            // Statuses of 400 and above are read from the error stream, so the server's message
            // comes back instead of an IOException.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void stop() {
        server.stop();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks a view and lets the main looper run (ButterKnife's click debounce is re-armed by a post). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for half a second, so that answers already under way arrive. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        // Half a second of wall-clock time, not looper time.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 s. The 10 ms sleep lets other threads post their answers before the
        // looper runs again.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // The condition is checked before the time limit, so a condition that holds at the
            // last moment still passes.
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
