package com.pelvivan.goodnews.shell;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelvivan.goodnews.util.PreferenceUtil;

import java.util.function.BooleanSupplier;

import goodnews.server.GoodNewsServer;
import network.RetrofitClient;

/** Provisional until TestSupport lands: the stub server, a seeded sign-in, idling. */
final class ShellSupport {
    static GoodNewsServer start(String token) throws Exception {
        GoodNewsServer server = GoodNewsServer.start(0);
        RetrofitClient.appServer = "http://127.0.0.1:" + server.port() + "/";
        if (token != null) PreferenceUtil.putString("UserInfo", "{\"token\":\"" + token + "\"}");
        return server;
    }

    static void idleUntil(BooleanSupplier c) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!c.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
