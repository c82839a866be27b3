package com.talvelix.smallcoup.business.user;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talvelix.smallcoup.base.manager.ResulJsonParse;
import com.talvelix.smallcoup.business.contents.AppContents;
import com.talvelix.smallcoup.business.entity.User;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** For the settings/profile tests: the backend stand-in, users registered on it, and waiting for HTTP callbacks. */
class ProfileBackend {
    final BackendServer server = BackendServer.start(0);

    ProfileBackend() {
        AppContents.HOST = "http://127.0.0.1:" + server.port() + "/";
    }

    /** Registers the phone on the stand-in (SMS code from its log) and logs in: the user with its token. */
    User register(String phone) {
        call("user/sendCode?msgType=1&phone=" + phone, null);
        call("user/register?pwd=pw&phone=" + phone + "&code=" + server.smsCode(phone), null);
        return ResulJsonParse.getObj(call("user/login?pwd=pw&phone=" + phone, null), User.class);
    }

    /** The user as the stand-in stores it now, read with the token of {@code reader}. */
    User details(User reader, int id) {
        return ResulJsonParse.getObj(call("user/getUserDetails?id=" + id, reader.getToken()), User.class);
    }

    String call(String path, String token) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(AppContents.HOST + path).openConnection();
            if (token != null) conn.setRequestProperty("x-access-token", token);
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void stop() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from other threads). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
