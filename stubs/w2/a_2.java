package w2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Stands in for the image picker library's builder (ImagePicker, not served from Maven Central):
 * c the folder the photo is saved in, a the source (only the camera), a(requestCode) starts the
 * capture for a result whose getData() is the photo file's Uri (file://...).
 * Needs CaptureActivity and a FileProvider (authority package + ".fileprovider",
 * res/xml/publish_file_paths.xml) in the manifest.
 */
public class a_2 {
    public String c;
    public x2.a_2 a;
    private final Activity activity;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    public void a(int requestCode) {
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class).putExtra("folder", c), requestCode);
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
