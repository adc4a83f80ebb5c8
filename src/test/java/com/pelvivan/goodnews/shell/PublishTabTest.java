/*
 * Opens the publish tab with Bob's token and checks his three posts with their status icons. It
 * checks that tapping a post's content opens the detail with delete enabled and that rl_right
 * opens PublishActivity. It also checks that deleting a post after confirming removes its row.
 * icon() reads which drawable resource built a row's status image.
 */
package com.pelvivan.goodnews.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.TestSupport;
import com.pelvivan.goodnews.activity.MainActivity;
import com.pelvivan.goodnews.activity.NewsDetailActivity;
import com.pelvivan.goodnews.activity.PublishActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import goodnews.server.GoodNewsServer;

/** J8: Bob's posts (pending 5, passed 2, rejected 4, newest first) on the publish tab. */
@RunWith(RobolectricTestRunner.class)
public class PublishTabTest {
    private GoodNewsServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void myPostsShowTheirStatusAndDeleteAfterConfirm() throws Exception {
        server = TestSupport.start("token-bob");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_publish).performClick();
        RecyclerView list = LaunchTest.shown(main).requireView().findViewById(R.id.rv_news);
        TestSupport.idleUntil(() -> list.getChildCount() == 3);
        // Expected top to bottom: waiting, passed, rejected.
        int[] icons = {R.drawable.ic_status_wait, R.drawable.ic_status_success, R.drawable.ic_status_failure};
        for (int i = 0; i < 3; i++) {
            assertEquals(icons[i], icon(list, i));
        }

        list.getChildAt(0).findViewById(R.id.content).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5", detail.getStringExtra("NewsId"));
        // One's own posts open the detail with NewsDelete true, which enables its delete action.
        assertTrue(detail.getBooleanExtra("NewsDelete", false));

        LaunchTest.shown(main).requireView().findViewById(R.id.rl_right).performClick();
        assertEquals(PublishActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        list.getChildAt(0).findViewById(R.id.delete).performClick();
        // The delete request goes out only after the dialog's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> list.getChildCount() == 2);
        // With pending post 5 gone, the passed post moves to the top.
        assertEquals(R.drawable.ic_status_success, icon(list, 0));
    }

    private static int icon(RecyclerView list, int row) {
        ImageView status = list.getChildAt(row).findViewById(R.id.iv_status);
        return shadowOf(status.getDrawable()).getCreatedFromResId();
    }
}
