/*
 * Compresses images to files with the Tiny library and reports the result through
 * CompressCallback. init() must run once with the Application before any compression. The path
 * overload wraps the path in a File and delegates with ARGB_8888. The File overload returns the
 * source path right away for files of at most 200 KB. Larger files are compressed asynchronously
 * at quality 90 into the given output path. The callback receives either the compressed file path
 * or, on failure, the source path.
 */
package com.galnovex.dms.cyx.utils;

import android.app.Application;
import android.graphics.Bitmap;

import com.galnovex.dms.cyx.audio.utils.LogUtil;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileInputStream;

/**
 * 使用tiny图片压缩工具类
 */
public class ImageCompressUtil {

    /**
     * 初始化，参数为true,表示压缩任务会打印log
     */
    public static void init(Application application, boolean debug) {
        // The debug flag turns on Tiny's own logging of compression tasks.
        Tiny.getInstance()
                .debug(debug)
                .init(application);
    }

    /**
     * 压缩图片之文件压缩，通过回调返回压缩后的文件路径
     */
    public static void compressAsFile(String srcUrl, String outfileUrl, final CompressCallback mCompressCallback) {
        // Exceptions caught here are printed and swallowed, and the callback is not invoked then.
        try {
            File srcFile = new File(srcUrl);
            // This overload always requests ARGB_8888 decoding.
            ImageCompressUtil.compressAsFile(Bitmap.Config.ARGB_8888, srcFile, outfileUrl, mCompressCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 压缩图片之文件压缩，通过回调返回压缩后的文件路径
     */
    public static void compressAsFile(Bitmap.Config mConfig, final File srcFile, String outfileUrl, final CompressCallback mCompressCallback) {
        try {
            long srcFileSize;
            try (FileInputStream input = new FileInputStream(srcFile)) {
                // Integer division gives whole kilobytes rounded down, e.g. 205,823 bytes gives
                // 200 and keeps the original, while 205,824 gives 201 and is compressed.
                srcFileSize = input.available() / 1024;
            }
            //小于200K，直接使用原图
            if (srcFileSize <= 200) {
                // Small files are reported synchronously, before any compression work starts.
                mCompressCallback.callback(true, srcFile.getAbsolutePath());
                LogUtil.e("PicCompressUtil", "小于200K，使用原图");
                return;
            }
            LogUtil.e("PicCompressUtil", "压缩图片：开始压缩");
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Bitmap.Config mBitmapConfig;
            // A null config falls back to ARGB_8888.
            if (mConfig == null) {
                mBitmapConfig = Bitmap.Config.ARGB_8888;
            } else {
                mBitmapConfig = mConfig;
            }
            // Quality 90 is passed to Tiny, and outfile tells Tiny where to write the result.
            options.quality = 90;
            options.config = mBitmapConfig;
            options.outfile = outfileUrl;
            Tiny.getInstance()
                    .source(srcFile)
                    .asFile()
                    .withOptions(options)
                    .compress(new FileCallback() {
                        @Override
                        public void callback(boolean isSuccess, String outfile, Throwable t) {
                            if (mCompressCallback != null) {
                                if (isSuccess) {
                                    mCompressCallback.callback(true, outfile);
                                    srcFile.deleteOnExit();
                                } else {
                                    mCompressCallback.callback(false, srcFile.getAbsolutePath());
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (mCompressCallback != null) {
                mCompressCallback.callback(false, srcFile != null ? srcFile.getAbsolutePath() : null);
            }
        }
    }


    /**
     * isSuccess tells whether outfile is a new compressed file; for small images and failures
     * outfile is the source path.
     */
    public interface CompressCallback {
        void callback(boolean isSuccess, String outfile);
    }

}
