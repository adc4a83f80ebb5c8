/*
 * Tests the review detail screen as the reviewer "token-rita". detail() builds the screen and
 * waits until the news time is filled in, which signals that the news loaded. submitAndClose()
 * submits, waits for the given snackbar, checks RESULT_OK and lets two seconds pass before the
 * screen finishes. The first test enters from the management list and checks that it reloads from
 * two items to one. The second opens the screen directly and checks that rejecting needs a reason.
 */
package com.pelvivan.goodnews.review;

import static com.pelvivan.goodnews.TestSupport.*;
import static com.pelvivan.goodnews.review.ReviewSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.activity.ManagementDetailActivity;
import com.pelvivan.goodnews.activity.NewsManagementActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import goodnews.server.GoodNewsServer;

/** J13: the review detail. */
@RunWith(RobolectricTestRunner.class)
public class ManagementDetailTest {
    private GoodNewsServer server;

    @After
    public void stop() {
        server.stop();
    }

    private static ManagementDetailActivity detail(Intent intent) throws Exception {
        ManagementDetailActivity d = Robolectric.buildActivity(ManagementDetailActivity.class, intent).setup().get();
        // An empty tv_time means the news has not loaded, so assertions wait on it.
        idleUntil(() -> !text(d, R.id.tv_time).isEmpty());
        return d;
    }

    private static void submitAndClose(ManagementDetailActivity d, String message) throws Exception {
        d.findViewById(R.id.bt_submit).performClick();
        idleUntil(() -> snackbar(d).equals(message));
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        // RESULT_OK is already set before this; the screen finishes only after the two seconds of
        // main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(d.isFinishing());
    }

    @Test
    public void passIsPreselectedAndTheListReloadsOnTheResult() throws Exception {
        server = start("token-rita");
        NewsManagementActivity list = Robolectric.buildActivity(NewsManagementActivity.class).setup().get();
        idleUntil(() -> count(list) == 2);
        // Taps the content view of the item at adapter position 0. The ForResult variant keeps the
        // request so the result can be delivered back to the list.
        list(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        ManagementDetailActivity d = detail(opened.intent);
        assertTrue(((RadioButton) d.findViewById(R.id.rb_pass)).isChecked());
        submitAndClose(d, "审核通过");
        shadowOf(list).receiveResult(opened.intent, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        // After the result arrives the list reloads, and the reviewed item no longer appears, so
        // the count drops from 2 to 1.
        idleUntil(() -> count(list) == 1);
    }

    @Test
    public void rejectNeedsAReason() throws Exception {
        server = start("token-rita");
        // Opened directly with a NewsId extra rather than from the list.
        ManagementDetailActivity d = detail(new Intent(RuntimeEnvironment.getApplication(), ManagementDetailActivity.class).putExtra("NewsId", "3"));
        ((RadioButton) d.findViewById(R.id.rb_reject)).setChecked(true);
        d.findViewById(R.id.bt_submit).performClick();
        idleUntil(() -> snackbar(d).equals("请输入拒绝理由"));
        // A reject without a reason leaves the result at RESULT_CANCELED and keeps the screen
        // open.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(d).getResultCode());
        ((EditText) d.findViewById(R.id.et_reject_reason)).setText("不实");
        submitAndClose(d, "已拒绝");
    }
}
