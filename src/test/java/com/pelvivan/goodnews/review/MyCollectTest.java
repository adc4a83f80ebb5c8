/*
 * Checks the "my collections" screen against the test server with Bob's token. The first test
 * loads his one collected post and opens it in the detail screen. It uncollects the post there and
 * hands the detail's result back to the list, which then empties to the no-data view. The second
 * test stops the server after the first load and pulls to refresh. It checks that the failure
 * shows the no-network text, returns the refresh layout to its idle state and leaves no row view
 * in the list. Both tests use ReviewSupport's list, count and row helpers on the shared rv_news
 * list.
 */
package com.pelvivan.goodnews.review;

import static com.pelvivan.goodnews.TestSupport.*;
import static com.pelvivan.goodnews.review.ReviewSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.activity.MyCollectActivity;
import com.pelvivan.goodnews.activity.NewsDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import goodnews.server.GoodNewsServer;

/** J7: my collections. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectTest {
    @Test
    public void listsMyCollectionsAndDropsOneUncollectedInItsDetail() throws Exception {
        GoodNewsServer server = start("token-bob");
        MyCollectActivity a = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        idleUntil(() -> count(a) == 1);
        assertEquals("公园里的樱花开了", row(a, 0, R.id.tv_content));

        list(a).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row opens the detail for a result, so the started intent is read as an
        // IntentForResult; its intent is needed later to route the detail's result back.
        ShadowActivity.IntentForResult opened = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(NewsDetailActivity.class.getName(), opened.intent.getComponent().getClassName());
        // Robolectric records started activities but does not launch them, so the detail is built
        // here from the captured intent.
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, opened.intent).setup().get();
        // Bob's collect count is 1 before the tap; once the only collection is dropped, the label
        // shows the word 收藏 instead of a count.
        idleUntil(() -> text(detail, R.id.tv_collect).equals("1"));
        detail.findViewById(R.id.v_collect).performClick();
        idleUntil(() -> text(detail, R.id.tv_collect).equals("收藏"));

        // Stands in for the system returning to the list: the detail's result code and intent are
        // delivered to the list, which then reloads without the uncollected post.
        shadowOf(a).receiveResult(opened.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // tv_no_data sits two levels inside the container whose visibility marks the empty state,
        // so that grandparent is the view that is checked.
        View empty = (View) a.findViewById(R.id.tv_no_data).getParent().getParent();
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, count(a));
        assertEquals(a.getString(R.string.no_data), text(a, R.id.tv_no_data));
        server.stop();
    }

    @Test
    public void aFailedRefreshEndsTheSpinnerAndShowsNoCellOfTheEmptiedGrid() throws Exception {
        GoodNewsServer server = start("token-bob");
        MyCollectActivity a = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        idleUntil(() -> count(a) == 1);
        // With the server gone after the first load, the next refresh can only fail.
        server.stop();
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh_layout);
        assertTrue(refresh.autoRefresh());
        idleUntil(() -> {
            // Each poll advances the main looper clock by 100 ms, so that delayed work such as the
            // refresh animation and the failure callback can run; a plain idle would not move time
            // forward.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return text(a, R.id.tv_no_data).equals(a.getString(R.string.no_network));
        });
        // Two more seconds let the refresh layout finish closing before its state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, refresh.getState());
        // getChildCount counts laid-out row views rather than adapter items, so 0 shows that no
        // stale cell from the one-item grid stays on screen.
        assertEquals(0, list(a).getChildCount());
    }
}
