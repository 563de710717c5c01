package com.galnovex.baselibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Base64;

import com.galnovex.baselibrary.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files in the app's cache folder: saved bitmaps, camera output, read-back bytes.
 */
public class FileUtils {

    /**
     * The app's cache folder, ending with a separator.
     */
    public static String getCachePath() {
        return BaseApplication.getInstance().getCacheDir().getAbsolutePath() + File.separator;
    }

    /**
     * Writes the bitmap as JPEG to getCachePath() + name.
     */
    public static void saveBitmap(Bitmap bitmap, String name) {
        saveBitmapReturnFile(bitmap, name);
    }

    /**
     * Writes the bitmap as JPEG to getCachePath() + name; null when it could not be written.
     */
    public static File saveBitmapReturnFile(Bitmap bitmap, String name) {
        File file = new File(getCachePath(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            L.e(e.toString());
            return null;
        }
    }

    /**
     * The bitmap as JPEG, Base64 without line breaks.
     */
    public static String Bitmap2Base64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static Bitmap base64ToBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Adds the bitmap to the system gallery.
     */
    public static void saveToSystemGallery(Context context, Bitmap bitmap) {
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                String.valueOf(System.currentTimeMillis()), "");
    }

    /**
     * The whole file; null when it cannot be read.
     */
    public static byte[] getBytes(String filePath) {
        try (InputStream in = new FileInputStream(filePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            L.e(e.toString());
            return null;
        }
    }
}
