/*
 * Opens one user's post list from a News that carries only a user id and a nickname. It checks the
 * header, the first page of 20 rows, and a load-more that brings the list to 24 rows. It then taps
 * the first row and checks that the detail opens for that post's id.
 */
package com.pelvivan.goodnews.review;

import static com.pelvivan.goodnews.TestSupport.*;
import static com.pelvivan.goodnews.review.ReviewSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.activity.NewsDetailActivity;
import com.pelvivan.goodnews.activity.NewsListActivity;
import com.pelvivan.goodnews.entity.News;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import goodnews.server.GoodNewsServer;

/** J6: one user's passed posts, paged. */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest {
    @Test
    public void listsTheUsersPassedPostsPagedAndOpensOne() throws Exception {
        GoodNewsServer server = start("token-bob");
        News user = new News();
        user.setUserId("1");
        user.setNickname("Alice");
        // Only userId and nickname are set; the header reads the nickname and the request uses the
        // user id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsListActivity.class).putExtra("NewsDetail", user);
        NewsListActivity a = Robolectric.buildActivity(NewsListActivity.class, intent).setup().get();
        assertEquals("Alice", text(a, R.id.tv_nickname));
        // The first page holds 20 posts, so the load-more adds the remaining 4.
        idleUntil(() -> count(a) == 20);
        assertEquals("公园里的樱花开了", row(a, 0, R.id.tv_content));
        ((SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).autoLoadMore();
        // Alice has 24 passed posts and one pending, which is left out.
        idleUntil(() -> count(a) == 24);
        // Unlike the collections list, this row starts the detail with a plain startActivity, so
        // getNextStartedActivity captures it.
        list(a).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("NewsId"));
        server.stop();
    }
}
