/*
 * Drives the post detail screen against the test server under different tokens. It checks the
 * post's fields, the follow and collect toggles with their counts, icons and activity result, and
 * the avatar and image links. It also covers a rejected post's reason, the confirmed delete path
 * and a stale sign-in that closes the screen. open() starts the server, launches the screen with
 * the NewsId and NewsDelete extras, and waits until the post has loaded. The server field is
 * shared so that the @After method stops whichever server the test started.
 */
package com.pelvivan.goodnews.review;

import static com.pelvivan.goodnews.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.activity.ImagePreviewActivity;
import com.pelvivan.goodnews.activity.NewsDetailActivity;
import com.pelvivan.goodnews.activity.NewsListActivity;
import com.pelvivan.goodnews.entity.News;
import com.pelvivan.goodnews.util.PreferenceUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import goodnews.server.GoodNewsServer;

/** J5: a post's detail. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {
    /**
     * Set by open() or directly by a test; stop() calls it unconditionally, so every test must
     * start a server first.
     */
    private GoodNewsServer server;

    @After
    public void stop() {
        server.stop();
    }

    private NewsDetailActivity open(String token, String newsId, boolean delete) throws Exception {
        server = start(token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("NewsId", newsId).putExtra("NewsDelete", delete);
        NewsDetailActivity a = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        // The time label stays empty until the post arrives, so any text there marks the load as
        // done.
        idleUntil(() -> !text(a, R.id.tv_time).isEmpty());
        return a;
    }

    private static int icon(Activity a, int id) {
        // Robolectric's drawable shadow records the resource id the image was built from, so an
        // icon can be compared by its resource id.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void tap(Activity a, int id, int label, String expected) throws Exception {
        a.findViewById(id).performClick();
        // The click only sends a request, so the helper waits until the label shows the count from
        // the server's reply.
        idleUntil(() -> text(a, label).equals(expected));
    }

    @Test
    public void showsThePostAndTogglesLikeAndCollect() throws Exception {
        NewsDetailActivity a = open("token-alice", "1", false);
        assertEquals("景山公园·景山前街44号", text(a, R.id.tv_address));
        assertEquals("2024-05-03 09:15:00", text(a, R.id.tv_time));
        assertEquals("13", text(a, R.id.tv_view));
        assertEquals(View.GONE, a.findViewById(R.id.v_reject_reason).getVisibility());

        // Alice's view of post 1 starts at 2 follows: the first tap makes it 3 with the checked
        // icon, and the second tap brings it back to 2 with the plain icon.
        tap(a, R.id.v_follow, R.id.tv_follow, "3");
        assertEquals(R.drawable.ic_follow_checked, icon(a, R.id.iv_follow));
        tap(a, R.id.v_follow, R.id.tv_follow, "2");
        assertEquals(R.drawable.ic_follow, icon(a, R.id.iv_follow));

        tap(a, R.id.v_collect, R.id.tv_collect, "2");
        assertEquals(R.drawable.ic_collect_checked, icon(a, R.id.iv_collect));
        // Collecting alone leaves the result at RESULT_CANCELED; only the uncollect sets
        // RESULT_OK, which MyCollectTest hands back to the collections list to make it reload.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        tap(a, R.id.v_collect, R.id.tv_collect, "1");
        assertEquals(R.drawable.ic_collect, icon(a, R.id.iv_collect));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        a.findViewById(R.id.iv_avatar).performClick();
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsListActivity.class.getName(), list.getComponent().getClassName());
        // The avatar passes the whole post under NewsDetail, and its user id ("1") selects whose
        // posts the list shows.
        assertEquals("1", ((News) list.getSerializableExtra("NewsDetail")).getUserId());
        a.findViewById(R.id.iv_image).performClick();
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringExtra("ImageUrl").endsWith("/upload/images/seed.png"));
    }

    @Test
    public void showsTheRejectReason() throws Exception {
        NewsDetailActivity a = open("token-bob", "4", false);
        assertEquals(View.VISIBLE, a.findViewById(R.id.v_reject_reason).getVisibility());
        assertEquals("内容不实", text(a, R.id.tv_reject_reason));
        assertEquals("西单北大街", text(a, R.id.tv_address));
    }

    @Test
    public void deleteAsksThenDeletes() throws Exception {
        // NewsDelete true is what makes rl_right ask to delete the post.
        NewsDetailActivity a = open("token-alice", "1", true);
        a.findViewById(R.id.rl_right).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> snackbar(a).equals("删除成功"));
        // A successful delete sets RefreshHome, the flag that makes the home grid reload on
        // resume, as HomeTest checks.
        assertTrue(PreferenceUtil.getBoolean("RefreshHome", false));
        // The screen finishes only after a delay, so two seconds of clock run before isFinishing
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aStaleSignInIsDroppedAndTheScreenCloses() throws Exception {
        // The server does not accept token-gone. The screen reacts by clearing the stored UserInfo
        // and then closing after a delay.
        server = start("token-gone");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("NewsId", "1");
        NewsDetailActivity a = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        idleUntil(() -> PreferenceUtil.getString("UserInfo").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(a.isFinishing());
    }
}
