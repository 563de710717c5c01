/*
 * Implements the image-loading contract on top of Glide, turning each overload into one Glide
 * request chain that ends in into(imageView). Most network loads use the AUTOMATIC disk strategy;
 * resource loads use NONE. Placeholder, error image and circle or rounded-corner transforms are
 * assembled through the private requestOptions helpers and applied with apply. Cache maintenance
 * calls go to the process-wide Glide instance obtained from the context, and the listener
 * overloads forward Glide's success and failure callbacks to an OnImageLoaderListener.
 */
package com.galnovex.baselibrary.utils.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.galnovex.baselibrary.utils.glide.listener.OnImageLoaderListener;
import com.galnovex.baselibrary.utils.glide.transformation.GlideCircleTransformation;
import com.galnovex.baselibrary.utils.glide.transformation.RoundedCornersTransformation;

import java.io.File;

/**
 * Description: GlideImageLoadClient 封装
 */
public class GlideImageLoaderClient implements IImageLoaderClient {

    /**
     * Log tag for load failures reported by the listener overload without a placeholder.
     */
    private static final String TAG = "GlideImageLoaderClient";

    @Override
    public void destroy(Context context) {
        // Only the memory cache is cleared here; files in the disk cache remain.
        clearMemoryCache(context);
    }


    @Override
    public File getCacheDir(Context context) {
        // Returns Glide's default photo cache directory for this context.
        return Glide.getPhotoCacheDir(context);
    }

    @UiThread
    @Override
    public void clearMemoryCache(Context context) {
        // Glide requires clearMemory to run on the main thread, hence the @UiThread annotation.
        Glide.get(context).clearMemory();
    }

    /**
     * Glide's clearDiskCache must not run on the main thread, so an AsyncTask runs it in the
     * background. The anonymous task keeps a reference to the context until it finishes, which is
     * why the leak lint warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public void clearDiskCache(final Context context) {
        // 磁盘缓存必须在后台线程清除
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                Glide.get(context).clearDiskCache();
                return null;
            }
        }.execute();
    }

    @Override
    public void loadImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String path, ImageView imageView, boolean bb) {
        // With bb true the memory cache is skipped but results still go to the disk cache; with bb
        // false the memory cache is used and the disk cache is bypassed entirely.
        Glide.with(context)
                .load(path)
                .skipMemoryCache(bb)
                .diskCacheStrategy(bb
                        ? DiskCacheStrategy.AUTOMATIC
                        : DiskCacheStrategy.NONE)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String path, ImageView imageView, int placeholderId) {
        // The same resource id serves as both placeholder and error image, and results fade in
        // over 200 ms.
        Glide.with(context)
                .load(path)
                // 配置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transition(new DrawableTransitionOptions().crossFade(200))
                // 设置加载过程中的占位图
                .placeholder(placeholderId)
                // 设置加载错误显示的图片
                .error(placeholderId)
                // 填充ImageView
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String path, ImageView imageView, int placeholderId, BitmapTransformation transformation) {
        // The placeholder id is passed twice, so it is also shown when the load fails, before the
        // transformation is applied.
        Glide.with(context)
                .load(path)
                // 配置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(requestOptionsTransformation(placeholderId, placeholderId, transformation))
                // 填充ImageView
                .into(imageView);
    }

    /**
     * Base options shared by the transformation, circle and round builders below.
     */
    private RequestOptions requestOptions(int placeholder, int error) {
        return new RequestOptions()
                .placeholder(placeholder)
                .error(error);
    }

    /**
     * Adds the given transformation on top of the placeholder and error options.
     */
    private RequestOptions requestOptionsTransformation(int placeholder, int error,
                                                        BitmapTransformation transformation) {
        return requestOptions(placeholder, error).transform(transformation);
    }

    /**
     * Transformation alone, without placeholder or error images.
     */
    private RequestOptions requestOptionsTransformation(BitmapTransformation transformation) {
        return new RequestOptions().transform(transformation);
    }

    /**
     * Public so callers can reuse the circle options; loadCircleImage with a placeholder passes
     * the same id for both arguments.
     */
    public RequestOptions circleRequestOptions(int placeholder, int error) {
        return requestOptions(placeholder, error).transform(new GlideCircleTransformation());
    }

    public RequestOptions circleRequestOptions() {
        return new RequestOptions().transform(new GlideCircleTransformation());
    }

    /**
     * Radius is handed straight to RoundedCornersTransformation; no range check is made here.
     */
    public RequestOptions roundRequestOptions(int placeholder, int error, int radius) {
        return requestOptions(placeholder, error)
                .transform(new RoundedCornersTransformation(radius));
    }

    public RequestOptions roundRequestOptions(int radius) {
        return new RequestOptions().transform(new RoundedCornersTransformation(radius));
    }

    /**
     * override fixes the decoded size to size's width and height instead of the view's measured
     * size; size must not be null.
     */
    @Override
    public void loadImage(Context context, String path, ImageView imageView, int placeholderId, ImageSize size) {
        Glide.with(context)
                .load(path)
                // 配置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                // 设置加载过程中的占位图
                .placeholder(placeholderId)
                // 设置加载错误显示的图片
                .error(placeholderId)
                .override(size.getWidth(), size.getHeight())
                // 填充ImageView
                .into(imageView);
    }

    /**
     * Unlike the four-argument bb overload, the disk cache stays AUTOMATIC here and bb only
     * controls skipping the memory cache.
     */
    @Override
    public void loadImage(Context context, String path, ImageView imageView, int placeholderId, boolean bb) {
        Glide.with(context)
                .load(path)
                // 配置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                // 设置加载过程中的占位图
                .placeholder(placeholderId)
                // 设置加载错误显示的图片
                .error(placeholderId)
                .skipMemoryCache(bb)
                // 填充ImageView
                .into(imageView);
    }

    /**
     * No placeholder or error image is set; only the transformation is applied.
     */
    @Override
    public void loadImage(Context context, String path, ImageView imageView, BitmapTransformation transformation) {
        Glide.with(context)
                .load(path)
                // 配置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(requestOptionsTransformation(transformation))
                // 填充ImageView
                .into(imageView);
    }

    /**
     * Both callbacks return false, so Glide still updates the view itself (the image, or the error
     * state on failure) after the listener is told. A null listener would throw inside the
     * callback, and failures are also logged with TAG.
     */
    @Override
    public void loadImage(final Context context, final String path, final ImageView imageView, final OnImageLoaderListener listener) {
        Glide.with(context)
                .load(path)
                // 配置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        listener.onLoadingFailed(path, imageView, e);
                        Log.e(TAG, "Load failed", e);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        listener.onLoadingComplete(path, imageView);
                        return false;
                    }
                })
                // 填充ImageView
                .into(imageView);

    }

    /**
     * Same as the listener overload above, but with placeholder and error images and no log on
     * failure.
     */
    @Override
    public void loadImage(Context context, final String path, final ImageView imageView,
                          int placeHolder, final OnImageLoaderListener listener) {
        Glide.with(context)
                .load(path)
                // 配置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                // 设置加载过程中的占位图
                .placeholder(placeHolder)
                // 设置加载错误显示的图片
                .error(placeHolder)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        listener.onLoadingFailed(path, imageView, e);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        listener.onLoadingComplete(path, imageView);
                        return false;
                    }
                })
                // 填充ImageView
                .into(imageView);
    }

    /**
     * Circle crop with no placeholder or error image.
     */
    @Override
    public void loadCircleImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                // 配置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(circleRequestOptions())
                // 填充ImageView
                .into(imageView);
    }

    /**
     * Rounded corners with no placeholder or error image.
     */
    @Override
    public void loadRoundImage(Context context, String path, ImageView imageView, int radius) {
        Glide.with(context)
                .load(path)
                // 配置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(roundRequestOptions(radius))
                // 填充ImageView
                .into(imageView);
    }

    /**
     * Circle crop showing placeHolder while loading and on failure.
     */
    @Override
    public void loadCircleImage(Context context, String path, ImageView imageView, int placeHolder) {
        Glide.with(context)
                .load(path)
                // 配置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(circleRequestOptions(placeHolder, placeHolder))
                // 填充ImageView
                .into(imageView);
    }

    /**
     * Rounded corners showing placeHolder while loading and on failure.
     */
    @Override
    public void loadRoundImage(Context context, String path, ImageView imageView, int placeHolder, int radius) {
        Glide.with(context)
                .load(path)
                // 配置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(roundRequestOptions(placeHolder, placeHolder, radius))
                // 填充ImageView
                .into(imageView);
    }

    /**
     * Resource images skip the disk cache but may still be held in the memory cache.
     */
    @Override
    public void loadInResource(Context context, int resId, ImageView imageView) {
        Glide.with(context)
                .load(resId)
                // 配置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                // 填充ImageView
                .into(imageView);
    }

    /**
     * Cancels any pending load for the view and releases its resource; using the activity ties the
     * lookup to that activity's lifecycle.
     */
    @Override
    public void clear(Activity activity, ImageView imageView) {
        Glide.with(activity).clear(imageView);
    }

    @Override
    public void clear(Context context, ImageView imageView) {
        // Same as the activity variant, but the request manager is looked up from a plain context.
        Glide.with(context).clear(imageView);
    }

    @Override
    public void clear(Fragment fragment, ImageView imageView) {
        // Same as the activity variant, scoped to the fragment's lifecycle.
        Glide.with(fragment).clear(imageView);
    }

    @Override
    public void loadErrorReload(Fragment fragment, String path, String errorPath, ImageView imageView) {
        // error with a request builder starts a second load of errorPath only if path fails; no
        // placeholder is shown meanwhile.
        Glide.with(fragment)
                .load(path)
                .error(Glide.with(fragment)
                        .load(errorPath))
                .into(imageView);
    }

    @Override
    public void loadErrorReload(Activity activity, String path, String errorPath, ImageView imageView) {
        Glide.with(activity)
                .load(path)
                .error(Glide.with(activity)
                        .load(errorPath))
                .into(imageView);
    }

    @Override
    public void loadErrorReload(Context context, String path, String errorPath, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .error(Glide.with(context)
                        .load(errorPath))
                .into(imageView);
    }

    @Override
    public void loadInResource(Context context, int resId, ImageView imageView, BitmapTransformation transformation) {
        // Disk cache bypassed as in the plain resource load, with the transformation added.
        Glide.with(context)
                .load(resId)
                // 配置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(transformation)
                // 填充ImageView
                .into(imageView);

    }

    @Override
    public void loadInResource(Context context, int resId, ImageView imageView, int placeHolder, BitmapTransformation transformation) {
        // placeHolder covers both the loading and failed states, and the transformation applies to
        // the loaded image.
        Glide.with(context)
                .load(resId)
                // 配置缓存策略
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeHolder)
                .error(placeHolder)
                .transform(transformation)
                // 填充ImageView
                .into(imageView);
    }

}
