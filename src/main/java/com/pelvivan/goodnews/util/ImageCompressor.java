package com.pelvivan.goodnews.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a smaller JPEG copy of an image.
 */
public class ImageCompressor {

    /**
     * @param path       the image file
     * @param folder     where the copy goes
     * @param sampleSize the image is read at 1/sampleSize of its width and height (1 = full size)
     * @param quality    JPEG quality from 0 to 1
     * @return the copy's path, or the original path when the copy could not be written
     */
    public static String compressImage(String path, String folder, int sampleSize, double quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        File file = new File(folder, "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, (int) (quality * 100), out);
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
        bitmap.recycle();
        return file.getPath();
    }
}
