package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import java.io.File;

/**
 * Stands in for the image picker library (not served from Maven Central). Its Builder takes the
 * folder the photo is saved in (saveDir) and the source (imageProvider, only the camera);
 * start(requestCode) starts the capture for a result whose getData() is the photo file's Uri
 * (file://...). Needs CaptureActivity and a FileProvider (authority package + ".fileprovider",
 * res/xml/publish_file_paths.xml) in the manifest.
 */
public class ImagePicker {
    public static class Builder {
        public String saveDir;
        public ImageProvider imageProvider;
        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public void start(int requestCode) {
            activity.startActivityForResult(new Intent(activity, CaptureActivity.class).putExtra("folder", saveDir), requestCode);
        }
    }

    /**
     * Has the device's camera write the photo into a new file of the folder and answers with that
     * file's Uri; a cancelled capture answers RESULT_CANCELED.
     */
    public static class CaptureActivity extends Activity {
        private File file;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            file = new File(getIntent().getStringExtra("folder"), "IMG_" + System.currentTimeMillis() + ".jpg");
            Uri output = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(capture, 1);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            }
            finish();
        }
    }
}
