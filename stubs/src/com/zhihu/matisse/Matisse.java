// Stand-in for Matisse (com.zhihu.matisse): only what this app calls.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Entry of the image picker: Matisse.from(activity).choose(types, exclusive)...forResult(code),
 * then in onActivityResult Matisse.obtainResult(data) / obtainPathResult(data).
 */
public final class Matisse {

    /** Settings of the last forResult, applied when its result is read. */
    static SelectionCreator sLastSelection;
    private static Intent sLastData;
    private static List<Uri> sLastUris = Collections.emptyList();
    private static List<String> sLastPaths = Collections.emptyList();

    private final Activity mActivity;

    private Matisse(Activity activity) {
        mActivity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(mActivity, mimeTypes, mediaTypeExclusive);
    }

    /** Content URIs of the picked items. */
    public static List<Uri> obtainResult(Intent data) {
        resolve(data);
        return new ArrayList<>(sLastUris);
    }

    /** Local file paths of the picked items (copied into the cache when the provider has no file). */
    public static List<String> obtainPathResult(Intent data) {
        resolve(data);
        return new ArrayList<>(sLastPaths);
    }

    /** Reads a result once: filters, caps at maxSelectable, finds paths, tells the listener. */
    private static synchronized void resolve(Intent data) {
        // Filters, the maxSelectable cap and the onSelected call run here, when a result is read;
        // in Matisse they run in its own picker screen as items are chosen, and obtainResult and
        // obtainPathResult only read the lists the picker put in the intent.
        if (data == sLastData) {
            return;
        }
        sLastData = data;
        List<Uri> picked = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    picked.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                picked.add(data.getData());
            }
        }
        SelectionCreator spec = sLastSelection;
        List<Uri> uris = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        if (spec != null) {
            Context context = spec.activity.getApplicationContext();
            ContentResolver resolver = context.getContentResolver();
            for (Uri uri : picked) {
                if (uris.size() >= spec.maxSelectable) {
                    break;
                }
                Item item = new Item(uri, resolver.getType(uri), sizeOf(resolver, uri));
                IncapableCause refusal = null;
                for (Filter filter : spec.filters) {
                    if (filter.needFiltering(context, item)) {
                        refusal = filter.filter(context, item);
                        if (refusal != null) {
                            break;
                        }
                    }
                }
                if (refusal != null) {
                    Toast.makeText(context, refusal.getMessage(), Toast.LENGTH_SHORT).show();
                    continue;
                }
                String path = pathOf(context, uri);
                if (path != null) {
                    uris.add(uri);
                    paths.add(path);
                }
            }
            if (spec.onSelectedListener != null) {
                spec.onSelectedListener.onSelected(uris, paths);
            }
        }
        sLastUris = uris;
        sLastPaths = paths;
    }

    private static long sizeOf(ContentResolver resolver, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath()).length();
        }
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        } catch (RuntimeException ignored) {
            // The provider does not report a size.
        }
        return -1;
    }

    private static String pathOf(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                String path = cursor.getString(0);
                if (new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException ignored) {
            // No _data column: copy the content below.
        }
        // Content whose _data path is missing or unreadable is copied into the cache here;
        // Matisse's own path lookup reads only the _data column and gives null for such content.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File out = new File(context.getCacheDir(), "matisse_" + System.nanoTime()
                + (extension != null ? "." + extension : ".jpg"));
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
