package com.pelvivan.goodnews.publish;

import static com.pelvivan.goodnews.TestSupport.idleUntil;
import static com.pelvivan.goodnews.TestSupport.text;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.TestSupport;
import com.pelvivan.goodnews.activity.PublishActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Locale;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import goodnews.server.GoodNewsServer;

/** The device and the servers for the publish tests (the rest is TestSupport's). */
final class PublishSupport {
    static GoodNewsServer start() throws Exception {
        return TestSupport.start("token-alice");
    }

    /** The form with the permission granted and no fix yet. */
    static PublishActivity form() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return Robolectric.buildActivity(PublishActivity.class).setup().get();
    }

    /** The form after the device's fix at Tian'anmen, which the geocoder names. */
    static PublishActivity located() throws Exception {
        PublishActivity a = form();
        Object manager = ReflectionHelpers.getField(ReflectionHelpers.getField(a, "locationClient"), "manager");
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "东长安街");
        address.setFeatureName("天安门");
        shadowOf((Geocoder) ReflectionHelpers.getField(manager, "geocoder")).setFromLocation(Collections.singletonList(address));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.90923);
        fix.setLongitude(116.397428);
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idleUntil(() -> text(a, R.id.tv_address).equals("天安门·东长安街"));
        return a;
    }

    /** Taps the photo button and answers the camera with a new picture file. */
    static File photo(PublishActivity a) throws Exception {
        a.findViewById(R.id.v_add_photo).performClick();
        File picture = new File(a.getExternalFilesDir("Pictures"), "camera.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return picture;
    }

    /** The newest snackbar's text, once the main looper has shown it. */
    static String snackbarShown(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        return TestSupport.snackbar(a);
    }
}
