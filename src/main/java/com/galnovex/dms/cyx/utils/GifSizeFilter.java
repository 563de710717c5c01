/*
 * Rejects GIFs in the Matisse picker that are too large in bytes or too small in pixels; other
 * items pass. filter checks the byte size first, then reads only the image bounds from the content
 * URI, returning an IncapableCause with the message to show, or null to accept.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

/**
 * Matisse filter: a GIF must be at least minWidth x minHeight pixels and at most maxSize bytes.
 */
public class GifSizeFilter extends Filter {

    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return Collections.singleton(MimeType.GIF);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!item.isGif()) {
            return null;
        }
        if (item.size > maxSize) {
            // The limit is shown in whole megabytes by integer division; e.g. 5 * 1024 * 1024
            // bytes shows 5, while a limit below 1 MiB shows 0.
            return new IncapableCause("GIF图片不能超过" + maxSize / 1024 / 1024 + "M");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the width and height are decoded, so no bitmap is allocated.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(item.getContentUri())) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            // A stream that cannot be read lets the item through.
            return null;
        }
        if (options.outWidth < minWidth || options.outHeight < minHeight) {
            return new IncapableCause("GIF图片尺寸不能小于" + minWidth + "x" + minHeight);
        }
        return null;
    }
}
