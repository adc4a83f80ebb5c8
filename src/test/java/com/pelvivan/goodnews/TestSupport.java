package com.pelvivan.goodnews;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvivan.goodnews.util.PreferenceUtil;

import java.util.function.BooleanSupplier;

import goodnews.server.GoodNewsServer;
import network.RetrofitClient;

/** What every screen test shares: the stub servers, a seeded sign-in, idling, the texts shown. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the stub servers on a free port, points the app at them, signs in with token (null: signed out). */
    public static GoodNewsServer start(String token) throws Exception {
        GoodNewsServer server = GoodNewsServer.start(0);
        RetrofitClient.appServer = RetrofitClient.wxServer = RetrofitClient.amapServer = "http://127.0.0.1:" + server.port() + "/";
        if (token != null) PreferenceUtil.putString("UserInfo", "{\"token\":\"" + token + "\"}");
        return server;
    }

    /** Runs the main looper until the condition holds (Retrofit posts its callbacks there). */
    public static void idleUntil(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The newest snackbar's text on the screen, or "". */
    public static String snackbar(Activity activity) {
        return last(activity.getWindow().getDecorView(), "");
    }

    private static String last(View v, String found) {
        if (v.getId() == com.google.android.material.R.id.snackbar_text) found = ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found = last(((ViewGroup) v).getChildAt(i), found);
        return found;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
