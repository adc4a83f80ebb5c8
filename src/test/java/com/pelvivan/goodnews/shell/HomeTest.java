/*
 * Checks the home grid inside MainActivity against the test server. It covers paging until the
 * last page, a reload when RefreshHome is set on resume, the no-network state and its retry, and
 * where a tap leads when signed in or signed out. open() builds MainActivity, finds the visible
 * fragment through LaunchTest.shown and returns its rv_news adapter. The controller and the
 * fragment view are kept in fields so that a test can later pause and resume the activity and look
 * up views.
 */
package com.pelvivan.goodnews.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.TestSupport;
import com.pelvivan.goodnews.activity.LoginActivity;
import com.pelvivan.goodnews.activity.MainActivity;
import com.pelvivan.goodnews.activity.NewsDetailActivity;
import com.pelvivan.goodnews.util.PreferenceUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import goodnews.server.GoodNewsServer;
import network.RetrofitClient;

/** J2: the home grid of passed posts (25 seeded: pages of 20 and 5). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private GoodNewsServer server;
    private ActivityController<MainActivity> controller;
    private View home;

    @After
    public void stop() {
        server.stop();
    }

    private RecyclerView.Adapter<?> open() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = LaunchTest.shown(controller.get()).requireView();
        return ((RecyclerView) home.findViewById(R.id.rv_news)).getAdapter();
    }

    @Test
    public void pagesUntilTheLastAndReloadsOnRefreshHome() throws Exception {
        server = TestSupport.start(null);
        RecyclerView.Adapter<?> adapter = open();
        TestSupport.idleUntil(() -> adapter.getItemCount() == 20);
        SmartRefreshLayout refresh = home.findViewById(R.id.refresh_layout);
        // autoLoadMore returns true when it starts a load.
        assertTrue(refresh.autoLoadMore());
        TestSupport.idleUntil(() -> adapter.getItemCount() == 25);
        // Lets the load-more finish and the footer settle before the state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, refresh.getState());
        // With all 25 posts loaded, no more data is left, so autoLoadMore refuses and returns
        // false.
        assertFalse(refresh.autoLoadMore());

        PreferenceUtil.putBoolean("RefreshHome", true);
        // On resume the fragment sees RefreshHome set, reloads from the first page (back to 20
        // rows) and clears the flag.
        controller.pause().resume();
        TestSupport.idleUntil(() -> adapter.getItemCount() == 20);
        // The default here is true, so the assertion passes only if the flag was actually written
        // as false.
        assertFalse(PreferenceUtil.getBoolean("RefreshHome", true));
    }

    @Test
    public void serverDownShowsNoNetworkWhoseRetryReloads() throws Exception {
        server = TestSupport.start(null);
        // Stopped before launch, so the first load fails.
        server.stop();
        RecyclerView.Adapter<?> adapter = open();
        View noData = home.findViewById(R.id.no_data);
        TestSupport.idleUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(home.getContext().getString(R.string.no_network), ((TextView) home.findViewById(R.id.tv_no_data)).getText().toString());

        // A fresh server lets the retry succeed, and the field now holds it for @After.
        server = TestSupport.start(null);
        noData.performClick();
        TestSupport.idleUntil(() -> adapter.getItemCount() == 20 && noData.getVisibility() == View.GONE);
    }

    @Test
    public void tapOpensDetailSignedInAndLoginSignedOut() throws Exception {
        server = TestSupport.start(null);
        RecyclerView.Adapter<?> adapter = open();
        TestSupport.idleUntil(() -> adapter.getItemCount() == 20);
        RecyclerView list = home.findViewById(R.id.rv_news);
        list.getChildAt(0).performClick();
        // Signed out, a tap on a post opens the login rather than the detail.
        assertEquals(LoginActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        // Storing UserInfo with a token is enough for the next tap to count as signed in, without
        // relaunching the activity.
        PreferenceUtil.putString("UserInfo", "{\"token\":\"token-bob\"}");
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("NewsId"));
    }
}
