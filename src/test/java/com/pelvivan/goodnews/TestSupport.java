package com.pelvivan.goodnews;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvivan.goodnews.util.PreferenceUtil;

import java.util.function.BooleanSupplier;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import goodnews.server.GoodNewsServer;
import network.RetrofitClient;

/** What every screen test shares: the stub servers, a seeded sign-in, idling, the texts shown. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Before every test: Material's SnackbarManager is a static singleton that outlives a test, while
     * Robolectric drops the looper messages that would dismiss its snackbar; a fresh one lets each test
     * see its own snackbars. Registered in META-INF/services.
     */
    public static final class FreshSnackbarManager implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                    "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
        }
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

    /** A finger's tap on the view's middle, once laid out: it lands on whatever is on top there. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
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
