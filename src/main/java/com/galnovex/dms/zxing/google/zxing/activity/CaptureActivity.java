/*
 * Lets the user pick a picture and reads a code from it. onCreate launches the system content
 * picker once, and onActivityResult passes the chosen Uri to decode. decode loads a size-limited
 * bitmap through loadBitmap, copies its ARGB pixels and hands them to zxing's MultiFormatReader.
 * Every path through onActivityResult for PICK_IMAGE ends in finish.
 */
package com.galnovex.dms.zxing.google.zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.galnovex.dms.cyx.utils.BaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR scanner without a camera preview: it opens the gallery, decodes the first QR or bar code in
 * the picked image with zxing and returns its text as "result" under RESULT_OK. A cancelled pick
 * or an image without a code returns RESULT_CANCELED.
 */
public class CaptureActivity extends BaseActivity {

    public static final String RESULT = "result";
    private static final int PICK_IMAGE = 1;
    /**
     * Longest image side decoded; larger pictures are sampled down first.
     */
    private static final int MAX_SIDE = 1024;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the picker launched earlier is still pending and its result still
        // arrives, so launching again would open a second picker.
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        startActivityForResult(pick, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE) {
            return;
        }
        // A back press in the picker, or a reply with no Uri, ends the activity without a result
        // extra.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String text = decode(data.getData());
        if (text == null) {
            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra(RESULT, text);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    /**
     * Text of the code in the image, or null when the image cannot be read or holds no code.
     */
    private String decode(Uri uri) {
        Bitmap bitmap = loadBitmap(uri);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The pixels are already copied, so the bitmap's memory can be released before the slower
        // decode.
        bitmap.recycle();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes zxing spend more time looking for the code; CHARACTER_SET tells it to
        // read the payload bytes as UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    private Bitmap loadBitmap(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // There are two passes: this one reads only the size, and the content is opened again
            // below, because a stream read once cannot be rewound.
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            BitmapFactory.decodeStream(in, null, bounds);
            in.close();
            int sample = 1;
            // Doubles the power-of-two sample until the longest side fits. For 3000×2000 the
            // checks are 3000 > 1024, 1500 > 1024, then 750, so sample is 4 and the bitmap is
            // about 750×500. When the first pass cannot read the size, outWidth and outHeight are
            // -1 and sample stays 1.
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }
}
