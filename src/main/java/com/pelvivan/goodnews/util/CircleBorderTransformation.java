/*
 * An image-loading transformation that crops a bitmap to a circle and strokes a border around its
 * edge. The width and color are fixed when the object is built. equals, hashCode and
 * updateDiskCacheKey all depend on the same ID, width and color, so the image loader's memory and
 * disk caches treat instances with equal settings as one transformation.
 */
package com.pelvivan.goodnews.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.pelvivan.goodnews.R;

import java.security.MessageDigest;

/**
 * Crops the image to a circle and draws a white border 2dp wide around it.
 */
public class CircleBorderTransformation extends BitmapTransformation {
    private static final String ID = "com.pelvivan.goodnews.util.CircleBorderTransformation";
    private final float borderWidth;
    private final int borderColor;

    public CircleBorderTransformation(Context context) {
        // Converts 2dp to pixels; for example, a density of 3.0 gives a 6px stroke.
        borderWidth = 2 * context.getResources().getDisplayMetrics().density;
        borderColor = ContextCompat.getColor(context, R.color.white);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        float size = Math.min(circle.getWidth(), circle.getHeight());
        Canvas canvas = new Canvas(circle);
        // A stroke is centered on its path, so the radius is pulled in by half the width to keep
        // it inside the bitmap; for example, a 100px bitmap with a 6px border gives radius 47, and
        // the stroke spans 44 to 50.
        canvas.drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, (size - borderWidth) / 2f, paint);
        // Detaches the canvas from the bitmap, which is returned to the caller.
        canvas.setBitmap(null);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleBorderTransformation
                && ((CircleBorderTransformation) o).borderWidth == borderWidth
                && ((CircleBorderTransformation) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        // Built from the same fields equals compares, so equal instances always hash alike.
        return (ID + borderWidth + borderColor).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + borderWidth + borderColor).getBytes(CHARSET));
    }
}
