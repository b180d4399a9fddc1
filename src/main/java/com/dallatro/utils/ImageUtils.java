package com.dallatro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;

public class ImageUtils {

    private static final int MAX_SIDE = 1024;

    /** The MIME type told by the file name's extension, e.g. "image/jpeg". */
    public static String getMimeType(String path) {
        return URLConnection.guessContentTypeFromName(path);
    }

    /**
     * Writes a smaller JPEG copy of the image into the app's cache (no side over 1024 pixels, quality
     * 80) and returns the copy's path; the original path when the copy can't be written.
     */
    public static String compressImage(String path, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        File out = new File(context.getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
        bitmap.recycle();
        return out.getAbsolutePath();
    }
}
