/*
 * Tests the review list for Rita's token. It covers the tab strip that asks the server by post
 * state, a search where only the newest reply may win, the pass and reject actions on pending
 * posts, a failed refresh, and the signed-out state. open() starts the server and launches the
 * screen, and the @After method stops that server. tab() taps a tab and waits for its row count.
 * empty() reads the visibility of the no-data container. tapRow() clicks a button inside the first
 * row.
 */
package com.pelvivan.goodnews.review;

import static com.pelvivan.goodnews.TestSupport.*;
import static com.pelvivan.goodnews.review.ReviewSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.activity.LoginActivity;
import com.pelvivan.goodnews.activity.NewsManagementActivity;
import com.pelvivan.goodnews.util.https.HttpsUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import goodnews.server.GoodNewsServer;

/** J12: the review list. */
@RunWith(RobolectricTestRunner.class)
public class NewsManagementTest {
    /**
     * Assigned only by open(), which every test calls, so stop() always has a server to stop.
     */
    private GoodNewsServer server;

    @After
    public void stop() {
        server.stop();
    }

    private NewsManagementActivity open(String token) throws Exception {
        server = start(token);
        return Robolectric.buildActivity(NewsManagementActivity.class).setup().get();
    }

    private static void tab(NewsManagementActivity a, int position, int expected) throws Exception {
        // rv_option is the tab strip. Going by the counts the tests expect, position 0 is pending
        // (2), 1 is passed (20) and 2 is rejected (1).
        tap(((RecyclerView) a.findViewById(R.id.rv_option)).findViewHolderForAdapterPosition(position).itemView);
        idleUntil(() -> count(a) == expected);
    }

    private static boolean empty(NewsManagementActivity a) {
        // tv_no_data is nested two levels inside the container whose visibility marks the empty
        // state.
        return ((View) a.findViewById(R.id.tv_no_data).getParent().getParent()).getVisibility() == View.VISIBLE;
    }

    private static void tapRow(NewsManagementActivity a, int id) {
        list(a).findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
    }

    @Test
    public void tabsAskByStateAndSearchKeepsTheNewestReply() throws Exception {
        NewsManagementActivity a = open("token-rita");
        idleUntil(() -> count(a) == 2);
        assertEquals("社区义诊开始了", row(a, 0, R.id.tv_content));
        tab(a, 2, 1);
        assertEquals("被拒绝的好消息", row(a, 0, R.id.tv_content));
        tab(a, 1, 20);
        tab(a, 0, 2);

        EditText search = a.findViewById(R.id.et_search);
        // Two quick edits send two searches, and the reply for 等待 could arrive after the one for
        // 社区.
        search.setText("等待");
        search.setText("社区");
        // Waits until OkHttp has no call in flight and the list shows the single 社区 match.
        idleUntil(() -> HttpsUtil.INSTANCE.getClient().dispatcher().runningCallsCount() == 0 && count(a) == 1);
        // Runs any callback still queued, so that an older reply overwriting the list would show
        // up in the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count(a));
        assertEquals("社区义诊开始了", row(a, 0, R.id.tv_content));
        // Nothing found: the no-data view covers the list only, so the search can still be cleared.
        search.setText("没有这个");
        idleUntil(() -> empty(a));
        assertEquals(a.getString(R.string.no_data), text(a, R.id.tv_no_data));
        // v_cancel clears the search, which brings back the full pending list of 2 and hides the
        // empty view.
        tap(a.findViewById(R.id.v_cancel));
        idleUntil(() -> count(a) == 2 && !empty(a));
    }

    @Test
    public void passAndRejectMovePostsOutOfPending() throws Exception {
        NewsManagementActivity a = open("token-rita");
        idleUntil(() -> count(a) == 2);
        tapRow(a, R.id.v_pass);
        // Passing the top post removes it from pending, leaving the other one.
        idleUntil(() -> snackbar(a).equals("审核通过") && count(a) == 1);
        assertEquals("等待审核的好消息", row(a, 0, R.id.tv_content));

        tapRow(a, R.id.v_reject);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming with no reason only shows a snackbar and keeps the dialog open.
        dialog.findViewById(R.id.bt_confirm).performClick();
        idleUntil(() -> snackbar(a).equals("请输入拒绝理由"));
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_reject_reason)).setText("不实");
        dialog.findViewById(R.id.bt_confirm).performClick();
        // With a reason, the dialog closes and the last pending post leaves the list, so the empty
        // view shows.
        idleUntil(() -> !dialog.isShowing() && snackbar(a).equals("已拒绝") && empty(a));
        // The passed tab still shows one full page of 20.
        tab(a, 1, 20);
        // The rejected tab grows from 1 to 2 with the post just rejected.
        tab(a, 2, 2);
    }

    @Test
    public void aFailedRefreshEndsTheSpinnerAndShowsNoRowOfTheEmptiedList() throws Exception {
        NewsManagementActivity a = open("token-rita");
        idleUntil(() -> count(a) == 2);
        // Stopping the server after the first load makes the refresh fail.
        server.stop();
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh_layout);
        assertTrue(refresh.autoRefresh());
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return empty(a);
        });
        assertEquals(a.getString(R.string.no_network), text(a, R.id.tv_no_data));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, refresh.getState());
        // No pass or reject button is left on a row that the list no longer holds.
        assertEquals(0, list(a).getChildCount());
    }

    @Test
    public void signedOutOffersTheLogin() throws Exception {
        // A null token leaves the app signed out, so no list loads and the no-data container
        // offers the login instead.
        NewsManagementActivity a = open(null);
        assertEquals(a.getString(R.string.not_logged_in), text(a, R.id.tv_no_data));
        ((View) a.findViewById(R.id.tv_no_data).getParent().getParent()).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
