package com.pelvivan.goodnews.review;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.util.PreferenceUtil;

import java.util.function.BooleanSupplier;

import goodnews.server.GoodNewsServer;
import network.RetrofitClient;

/** Shared steps of the review package's tests (provisional until TestSupport lands). */
final class ReviewSupport {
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

    /** The newest snackbar's text on the screen, or "". */
    static String snackbar(Activity a) {
        return last(a.getWindow().getDecorView(), "");
    }

    private static String last(View v, String found) {
        if (v.getId() == com.google.android.material.R.id.snackbar_text) found = ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found = last(((ViewGroup) v).getChildAt(i), found);
        return found;
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.rv_news);
    }

    static int count(Activity a) {
        return list(a).getAdapter().getItemCount();
    }

    /** The text of a view inside the list's row. */
    static String row(Activity a, int position, int id) {
        return ((TextView) list(a).findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
