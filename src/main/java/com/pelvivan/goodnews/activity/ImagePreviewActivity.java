package com.pelvivan.goodnews.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.pelvivan.goodnews.databinding.ActivityImagePreviewBinding;
import com.pelvivan.goodnews.util.SnackbarUtil;

/**
 * Full-screen photo from the "ImageUrl" extra (a URL or a file path), with its own title bar: back,
 * save to the device's pictures, and delete when "ShowDeleteButton" is set.
 */
public class ImagePreviewActivity extends FragmentActivity {
    private ActivityImagePreviewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImagePreviewBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        Glide.with(this)
                .load(getIntent().getStringExtra("ImageUrl"))
                .into(binding.photoView);
        binding.rlDeleteView.setVisibility(getIntent().getBooleanExtra("ShowDeleteButton", false) ? View.VISIBLE : View.GONE);
        binding.rlBackView.setOnClickListener(new ActivityClickListener(2, this));
        binding.vSaveView.setOnClickListener(new SecondaryActivityClickListener(1, this));
        binding.rlDeleteView.setOnClickListener(new IndexedClickListener(2, this));
    }

    public static void onBackClick(ImagePreviewActivity activity, View v) {
        activity.finish();
    }

    public static void onSaveClick(ImagePreviewActivity activity, View v) {
        activity.savePicture(v);
    }

    public static void onDeleteClick(ImagePreviewActivity activity, View v) {
        activity.delete(v);
    }

    /**
     * RESULT_OK tells the caller to drop the photo; the caller ignores a result without data.
     */
    private void delete(View v) {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Saves the image as shown, so nothing is saved before it has loaded.
     */
    private void savePicture(View v) {
        if (binding.photoView.getDrawable() instanceof BitmapDrawable) {
            String uri = MediaStore.Images.Media.insertImage(getContentResolver(),
                    ((BitmapDrawable) binding.photoView.getDrawable()).getBitmap(), "GoodNews_" + System.currentTimeMillis(), null);
            if (uri != null) {
                SnackbarUtil.showSuccess(this, "图片已保存到相册");
            } else {
                SnackbarUtil.showError(this, "图片保存失败");
            }
        }
    }
}
