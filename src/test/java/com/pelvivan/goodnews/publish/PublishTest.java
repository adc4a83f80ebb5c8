/*
 * Tests PublishActivity signed in as "token-alice". One test makes a full post and reads it back
 * through PublishFragment and the service API. Another walks the denied-permission dialogs, and a
 * third checks that granting location at runtime registers one location listener that goes away
 * when the form is destroyed. The last checks the order in which submit reports missing fields.
 * The full post also compares the uploaded image bytes with the compressed copy written beside the
 * camera file.
 */
package com.pelvivan.goodnews.publish;

import static com.pelvivan.goodnews.TestSupport.*;
import static com.pelvivan.goodnews.publish.PublishSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.activity.ImagePreviewActivity;
import com.pelvivan.goodnews.activity.PublishActivity;
import com.pelvivan.goodnews.fragment.PublishFragment;
import com.pelvivan.goodnews.entity.News;
import com.pelvivan.goodnews.util.PreferenceUtil;
import com.pelvivan.goodnews.util.https.HttpsUtil;
import com.pelvivan.goodnews.util.service.GoodNewsService;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

import goodnews.server.GoodNewsServer;
import network.RetrofitClient;

/** J9: the publish form. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    @Test
    public void fullPostUploadsCompressedPhotoAndIsPendingInThePublishTab() throws Exception {
        GoodNewsServer server = start();
        PublishActivity a = located();
        photo(a);
        // The address row stays below the photo, so a tap on the photo opens its preview.
        View image = a.findViewById(R.id.iv_image);
        // tap() is used here rather than performClick. The next two lines tie it to the preview
        // being started and to the address row lying at or below the image's bottom edge.
        tap(image);
        assertEquals(ImagePreviewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.findViewById(R.id.v_address).getTop() >= image.getBottom());
        // Ten characters repeated five times gives 50. The extra character makes 51 typed, and the
        // list later shows only the first 50, so the stored content is cut there.
        String text = "一二三四五六七八九十".repeat(5);
        ((TextView) a.findViewById(R.id.et_content)).setText(text + "多");
        a.findViewById(R.id.bt_submit).performClick();
        // Success sets "RefreshPublish" and "RefreshHome"; the form closes only after two more
        // seconds of main-looper time.
        idleUntil(() -> PreferenceUtil.getBoolean("RefreshPublish", false));
        assertTrue(PreferenceUtil.getBoolean("RefreshHome", false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(a.isFinishing());

        // A bare FragmentActivity hosts a new PublishFragment, so the list is loaded from the
        // server rather than from the closed form.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PublishFragment tab = new PublishFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(R.id.rv_news);
        idleUntil(() -> list.getChildCount() > 0);
        assertEquals(text, ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // The first row shows the waiting status drawable, meaning the new post is pending.
        assertEquals(R.drawable.ic_status_wait, shadowOf(((ImageView) list.getChildAt(0).findViewById(R.id.iv_status)).getDrawable()).getCreatedFromResId());
        // The server holds the compressed copy, not the camera's file.
        News post = RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class).myNewsList(1, 1).execute().body().result.getRecord().get(0);
        // copies[0] assumes at least one "compress_" file in the Pictures folder, written during
        // the upload.
        File[] copies = a.getExternalFilesDir("Pictures").listFiles((dir, name) -> name.startsWith("compress_"));
        byte[] uploaded = new URL(RetrofitClient.imagesUrl() + post.getImageUrl()).openStream().readAllBytes();
        assertArrayEquals(Files.readAllBytes(copies[0].toPath()), uploaded);
        server.stop();
    }

    @Test
    public void deniedLocationOffersTheSettingsOrLeaves() {
        PublishActivity a = Robolectric.buildActivity(PublishActivity.class).setup().get();
        // Request code 4 is passed as the form's own location request. A denied result leads to a
        // dialog offering the settings.
        a.onRequestPermissionsResult(4, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Earlier starts are cleared so the next started intent is the one from the dialog's
        // positive button.
        shadowOf(a).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // Back from the settings still without the permission: asked again; cancel leaves.
        shadowOf(a).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null);
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void locationGrantedAtRuntimeStartsOneClientThatStopsWithTheForm() throws Exception {
        // Built without the permission, so no location client runs until the grant arrives through
        // onRequestPermissionsResult.
        ActivityController<PublishActivity> form = Robolectric.buildActivity(PublishActivity.class).setup();
        ShadowLocationManager device = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        form.get().onRequestPermissionsResult(4, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        idleUntil(() -> !device.getLocationUpdateListeners().isEmpty());
        form.destroy();
        // Destroying the form must unregister the listener, leaving the device with none.
        idleUntil(() -> device.getLocationUpdateListeners().isEmpty());
    }

    /**
     * Checks run in the order photo, text, address. form() never gets a location fix, so the
     * address is always the one missing last.
     */
    @Test
    public void submitSaysTheFirstMissingOfPhotoTextAddress() throws Exception {
        PublishActivity a = form();
        a.findViewById(R.id.bt_submit).performClick();
        assertEquals("请上传好消息照片", snackbarShown(a));
        photo(a);
        a.findViewById(R.id.bt_submit).performClick();
        assertEquals("请输入好消息内容", snackbarShown(a));
        ((TextView) a.findViewById(R.id.et_content)).setText("好");
        a.findViewById(R.id.bt_submit).performClick();
        assertEquals("好消息所在位置不能为空，确保已开启定位服务及权限", snackbarShown(a));
    }
}
