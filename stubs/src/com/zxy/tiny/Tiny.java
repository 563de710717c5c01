// Stand-in for Tiny (com.zxy.tiny): only what this app calls.
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Image compressor: Tiny.getInstance().source(x).asFile().withOptions(o).compress(cb). The image is
 * decoded (turned upright by its EXIF orientation), scaled down so its longer side is at most
 * MAX_SIDE pixels, and written as a JPEG at options.quality to options.outfile (or a new file in
 * the cache dir). Work runs on a background thread; callbacks run on the main thread.
 */
public final class Tiny {

    private static final String TAG = "Tiny";
    /** Longer side of the output, in pixels. */
    public static final int MAX_SIDE = 1920;

    private static final Tiny INSTANCE = new Tiny();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application application;
    private boolean debug;

    private Tiny() {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    /** true logs each compression. */
    public Tiny debug(boolean isDebug) {
        debug = isDebug;
        return this;
    }

    /** Gives the application context (needed for content URIs and the cache dir). */
    public void init(Application application) {
        this.application = application;
    }

    public FileSource source(String path) {
        return new FileSource(path);
    }

    public FileSource source(File file) {
        return new FileSource(file);
    }

    public FileSource source(Uri uri) {
        return new FileSource(uri);
    }

    public BatchSource source(String[] paths) {
        return new BatchSource(paths);
    }

    /** Compression settings. */
    public static class FileCompressOptions {
        /** JPEG quality, 0..100. */
        public int quality = 76;
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
        /** Output path; null writes a new file in the cache dir. */
        public String outfile;
    }

    public class FileSource {
        private final Object source;

        FileSource(Object source) {
            this.source = source;
        }

        public FileCompressEngine asFile() {
            return new FileCompressEngine(source);
        }
    }

    public class BatchSource {
        private final String[] paths;

        BatchSource(String[] paths) {
            this.paths = paths;
        }

        public BatchFileCompressEngine batchAsFile() {
            return new BatchFileCompressEngine(paths);
        }
    }

    public class FileCompressEngine {
        private final Object source;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompressEngine(Object source) {
            this.source = source;
        }

        public FileCompressEngine withOptions(FileCompressOptions options) {
            this.options = options != null ? options : new FileCompressOptions();
            return this;
        }

        public void compress(final FileCallback callback) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        final String out = compressToFile(source, options, options.outfile).outfile;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.callback(true, out, null);
                            }
                        });
                    } catch (final Exception e) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.callback(false, null, e);
                            }
                        });
                    }
                }
            });
        }

        public void compress(final FileWithBitmapCallback callback) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        final Result result = compressToFile(source, options, options.outfile);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.callback(true, result.bitmap, result.outfile, null);
                            }
                        });
                    } catch (final Exception e) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.callback(false, null, null, e);
                            }
                        });
                    }
                }
            });
        }
    }

    public class BatchFileCompressEngine {
        private final String[] paths;
        private FileCompressOptions options = new FileCompressOptions();

        BatchFileCompressEngine(String[] paths) {
            this.paths = paths;
        }

        public BatchFileCompressEngine withOptions(FileCompressOptions options) {
            this.options = options != null ? options : new FileCompressOptions();
            return this;
        }

        /** Each source gets its own output file; any failure fails the whole batch. */
        public void batchCompress(final FileBatchCallback callback) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        final String[] outs = new String[paths.length];
                        for (int i = 0; i < paths.length; i++) {
                            outs[i] = compressToFile(paths[i], options, null).outfile;
                        }
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.callback(true, outs, null);
                            }
                        });
                    } catch (final Exception e) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.callback(false, null, e);
                            }
                        });
                    }
                }
            });
        }
    }

    private static final class Result {
        final Bitmap bitmap;
        final String outfile;

        Result(Bitmap bitmap, String outfile) {
            this.bitmap = bitmap;
            this.outfile = outfile;
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private Result compressToFile(Object source, FileCompressOptions options, String outfile) throws IOException {
        Bitmap bitmap = decode(source, options.config);
        File out = outfile != null ? new File(outfile) : newCacheFile();
        File parent = out.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream os = new FileOutputStream(out)) {
            // Encoding here always goes through Android's Bitmap.compress at options.quality,
            // whereas the real Tiny can encode with its bundled libjpeg-turbo, so output file
            // sizes at the same quality may differ from the library's.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, os)) {
                throw new IOException("JPEG encoding failed for " + source);
            }
        }
        if (debug) {
            Log.d(TAG, "compressed " + source + " to " + out + " (" + bitmap.getWidth() + "x"
                    + bitmap.getHeight() + ", " + out.length() + " bytes)");
        }
        return new Result(bitmap, out.getAbsolutePath());
    }

    private File newCacheFile() {
        File dir = application != null ? application.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(dir, "tiny_" + System.nanoTime() + ".jpg");
    }

    /** Decodes, sampled so the longer side is near MAX_SIDE, then scaled and rotated upright. */
    private Bitmap decode(Object source, Bitmap.Config config) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decodeStream(source, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (longer / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = sample;
        decodeOptions.inPreferredConfig = config != null ? config : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = decodeStream(source, decodeOptions);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        Matrix matrix = new Matrix();
        float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            matrix.postScale(scale, scale);
        }
        int rotation = rotationOf(source);
        if (rotation != 0) {
            matrix.postRotate(rotation);
        }
        if (matrix.isIdentity()) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private Bitmap decodeStream(Object source, BitmapFactory.Options options) throws IOException {
        if (source instanceof Uri) {
            if (application == null) {
                throw new IOException("Tiny.init(application) is needed to read " + source);
            }
            try (InputStream in = application.getContentResolver().openInputStream((Uri) source)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }
        String path = source instanceof File ? ((File) source).getAbsolutePath() : String.valueOf(source);
        return BitmapFactory.decodeFile(path, options);
    }

    /** Degrees to turn the image upright, from the EXIF orientation of a file source. */
    private static int rotationOf(Object source) {
        if (source instanceof Uri) {
            return 0;
        }
        String path = source instanceof File ? ((File) source).getAbsolutePath() : String.valueOf(source);
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
