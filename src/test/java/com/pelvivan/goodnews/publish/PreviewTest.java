/*
 * Takes a camera photo into the publish form, opens its preview and checks the two ways back.
 * Leaving by back keeps the photo on the form, while delete hides it so that submit again asks for
 * a photo. open() and back() work as a pair: open() leaves the preview intent queued on the form,
 * and back() consumes it as the request for the forwarded result.
 */
package com.pelvivan.goodnews.publish;

import static com.pelvivan.goodnews.TestSupport.*;
import static com.pelvivan.goodnews.publish.PublishSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.activity.ImagePreviewActivity;
import com.pelvivan.goodnews.activity.PublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J11: the photo's preview from the form. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    @Test
    public void previewShowsThePhotoBackKeepsItDeleteDropsIt() throws Exception {
        PublishActivity form = form();
        photo(form);
        ImagePreviewActivity preview = open(form);
        // The photo is decoded asynchronously, so the test waits until the view holds a drawable
        // before leaving.
        idleUntil(() -> ((ImageView) preview.findViewById(R.id.photo_view)).getDrawable() != null);
        preview.findViewById(R.id.rl_back_view).performClick();
        back(form, preview);
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_image).getVisibility());

        ImagePreviewActivity again = open(form);
        again.findViewById(R.id.rl_delete_view).performClick();
        back(form, again);
        assertEquals(View.GONE, form.findViewById(R.id.iv_image).getVisibility());
        ((TextView) form.findViewById(R.id.et_content)).setText("好");
        form.findViewById(R.id.bt_submit).performClick();
        assertEquals("请上传好消息照片", snackbarShown(form));
    }

    private static ImagePreviewActivity open(PublishActivity form) {
        form.findViewById(R.id.iv_image).performClick();
        // Peek rather than get, so the intent stays queued for back() to take with
        // getNextStartedActivity.
        Intent intent = shadowOf(form).peekNextStartedActivity();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        // The delete control is visible whenever the preview is opened from the form.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.rl_delete_view).getVisibility());
        return preview;
    }

    private static void back(PublishActivity form, ImagePreviewActivity preview) {
        assertTrue(preview.isFinishing());
        // The preview must have called finish; its result code and intent are then delivered to
        // the form as the answer to the preview request.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
    }
}
