package com.galnovex.baselibrary.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.galnovex.baselibrary.utils.glide.listener.OnImageLoaderListener;

import java.io.File;

/**
 * Contract for image loading. GlideImageLoaderClient implements it and ImageLoader forwards every
 * call. Overloads differ only by their extra argument. In the Glide implementation, a placeHolder
 * id serves as both the loading and the error image. The meaning of bb depends on the overload.
 * With four arguments, true skips the memory cache and false disables disk caching. With five
 * arguments, bb only toggles skipping the memory cache. clearMemoryCache is expected on the main
 * thread. clearDiskCache returns at once and finishes in the background. The clear and
 * loadErrorReload variants take an Activity, Fragment or Context to pick the lifecycle the request
 * is bound to. loadErrorReload loads errorPath only if path fails.
 */
public interface IImageLoaderClient {

    /**
     * 销毁资源
     *
     * @param context
     */
    void destroy(Context context);

    /**
     * 获取缓存文件目录
     *
     * @param context
     */
    File getCacheDir(Context context);

    /**
     * 清除内存缓存
     *
     * @param context
     */
    void clearMemoryCache(Context context);

    /**
     * 清除磁盘缓存
     *
     * @param context
     */
    void clearDiskCache(Context context);

    /**
     * 加载图片
     *
     * @param path
     */
    void loadImage(Context context, String path, ImageView imageView);

    /**
     * 加载图片加入bb设置是否开启缓存机制
     *
     * @param context
     * @param path
     * @param imageView
     * @param bb
     */
    void loadImage(Context context, String path, ImageView imageView, boolean bb);

    /**
     * 加载图片
     *
     * @param context
     * @param path
     * @param imageView
     * @param placeHolder
     */
    void loadImage(Context context, String path, ImageView imageView, int placeHolder);

    /**
     * 加载圆角等图片
     *
     * @param context
     * @param path
     * @param imageView
     * @param placeHolder
     * @param transformation
     */
    void loadImage(Context context, String path, ImageView imageView, int placeHolder,
                   BitmapTransformation transformation);

    /**
     * 加载图片
     *
     * @param context
     * @param path
     * @param imageView
     * @param placeHolder
     * @param size
     */
    void loadImage(Context context, String path, ImageView imageView,
                   int placeHolder, ImageSize size);

    /**
     * 加载图片
     *
     * @param context
     * @param path
     * @param imageView
     * @param placeHolder
     * @param bb          是否跳过内存缓存
     */
    void loadImage(Context context, String path, ImageView imageView,
                   int placeHolder, boolean bb);

    /**
     * 加载图片
     *
     * @param context
     * @param path
     * @param imageView
     */
    void loadImage(Context context, String path, ImageView imageView,
                   BitmapTransformation transformation);

    /**
     * 加载图片
     *
     * @param context
     * @param path
     * @param imageView
     * @param listener
     */
    void loadImage(Context context, String path, ImageView imageView,
                   OnImageLoaderListener listener);

    /**
     * 加载图片
     *
     * @param context
     * @param path
     * @param imageView
     * @param placeHolder
     * @param listener
     */
    void loadImage(Context context, String path, ImageView imageView,
                   int placeHolder, OnImageLoaderListener listener);


    /**
     * 加载圆形图片
     *
     * @param context
     * @param path
     * @param imageView
     */
    void loadCircleImage(Context context, String path, ImageView imageView);

    /**
     * 加载圆角图片
     *
     * @param context
     * @param path
     * @param imageView
     */
    void loadRoundImage(Context context, String path, ImageView imageView, int radius);

    /**
     * 加载圆形图片
     *
     * @param context
     * @param path
     * @param imageView
     * @param placeHolder
     */
    void loadCircleImage(Context context, String path, ImageView imageView, int placeHolder);

    /**
     * 加载圆角图片
     *
     * @param context
     * @param path
     * @param imageView
     * @param placeHolder
     * @param radius
     */
    void loadRoundImage(Context context, String path, ImageView imageView, int placeHolder, int radius);

    /**
     * 加载资源中的图片
     *
     * @param context
     * @param resId
     * @param imageView
     */
    void loadInResource(Context context, int resId, ImageView imageView);

    /**
     * 加载资源中的图片，带变换
     *
     * @param context
     * @param resId
     * @param imageView
     */
    void loadInResource(Context context, int resId, ImageView imageView,
                        BitmapTransformation transformation);

    /**
     * 加载资源中的图片,带变换
     *
     * @param context
     * @param resId
     * @param imageView
     */
    void loadInResource(Context context, int resId, ImageView imageView,
                        int placeHolder, BitmapTransformation transformation);

    /**
     * 移除请求
     *
     * @param target
     * @param imageView
     */
    void clear(Activity target, ImageView imageView);

    /**
     * 移除请求
     *
     * @param target
     * @param imageView
     */
    void clear(Context target, ImageView imageView);

    /**
     * 移除请求
     *
     * @param target
     * @param imageView
     */
    void clear(Fragment target, ImageView imageView);

    /**
     * 加载异常重新加载
     *
     * @param fragment
     * @param path
     * @param errorPath
     * @param imageView
     */
    void loadErrorReload(Fragment fragment, String path, String errorPath, ImageView imageView);

    /**
     * 加载异常重新加载
     *
     * @param activity
     * @param path
     * @param errorPath
     * @param imageView
     */
    void loadErrorReload(Activity activity, String path, String errorPath, ImageView imageView);

    /**
     * 加载异常重新加载
     *
     * @param context
     * @param path
     * @param errorPath
     * @param imageView
     */
    void loadErrorReload(Context context, String path, String errorPath, ImageView imageView);

}
