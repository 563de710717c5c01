/*
 * Singleton facade over the image-loading contract: it builds a GlideImageLoaderClient once and
 * forwards every call to it unchanged. Every forwarding method first checks that the delegate
 * still exists, so after destroy calls on a reference held earlier do nothing, and getCacheDir
 * returns null. Because destroy also clears the static instance, the next getInstance builds a
 * fresh loader with a new client.
 */
package com.galnovex.baselibrary.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.galnovex.baselibrary.utils.glide.listener.OnImageLoaderListener;

import java.io.File;

/**
 * Description: 图片加载框架封装类
 */
public class ImageLoader implements IImageLoaderClient {

    /**
     * Delegate for all calls; set once in the constructor and nulled by destroy.
     */
    private IImageLoaderClient client;

    /**
     * volatile so the double-checked locking below never exposes a partly built instance.
     */
    private static volatile ImageLoader instance;

    private ImageLoader() {
        this.client = new GlideImageLoaderClient();
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating a loader.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Clears the memory cache through the client, drops the client, then resets the singleton; a
     * second destroy on the same object only resets instance, because client is already null.
     */
    @Override
    public void destroy(Context context) {
        if (client != null) {
            client.destroy(context);
            client = null;
        }
        instance = null;
    }

    @Override
    public File getCacheDir(Context context) {
        if (client != null) {
            return client.getCacheDir(context);
        }
        // Reached only after destroy, when there is no client left to ask.
        return null;
    }

    @Override
    public void clearMemoryCache(Context context) {
        if (client != null) {
            client.clearMemoryCache(context);
        }
    }

    @Override
    public void clearDiskCache(Context context) {
        // Disk clearing runs in the background inside the client, so this returns before the cache
        // is empty.
        if (client != null) {
            client.clearDiskCache(context);
        }
    }

    @Override
    public void loadImage(Context context, String path, ImageView imageView) {
        // Each load overload follows this pattern: a silent no-op once the client is gone,
        // otherwise a direct call with the same arguments.
        if (client != null) {
            client.loadImage(context, path, imageView);
        }
    }

    @Override
    public void loadImage(Context context, String path, ImageView imageView, boolean bb) {
        if (client != null) {
            client.loadImage(context, path, imageView, bb);
        }
    }

    @Override
    public void loadImage(Context context, String path, ImageView imageView, int placeHolder) {
        if (client != null) {
            client.loadImage(context, path, imageView, placeHolder);
        }
    }

    @Override
    public void loadImage(Context context, String path, ImageView imageView, BitmapTransformation transformation) {
        if (client != null) {
            client.loadImage(context, path, imageView, transformation);
        }
    }

    @Override
    public void loadImage(Context context, String path, ImageView imageView, int placeHolder, BitmapTransformation transformation) {
        if (client != null) {
            client.loadImage(context, path, imageView, placeHolder, transformation);
        }
    }

    @Override
    public void loadImage(Context context, String path, ImageView imageView, int placeHolder, ImageSize size) {
        // size is passed on unchecked; the client reads its width and height.
        if (client != null) {
            client.loadImage(context, path, imageView, placeHolder, size);
        }
    }

    @Override
    public void loadImage(Context context, String path, ImageView imageView, int placeHolder, boolean bb) {
        if (client != null) {
            client.loadImage(context, path, imageView, placeHolder, bb);
        }
    }

    @Override
    public void loadImage(Context context, String path, ImageView imageView, OnImageLoaderListener listener) {
        if (client != null) {
            client.loadImage(context, path, imageView, listener);
        }
    }

    @Override
    public void loadImage(Context context, String path, ImageView imageView, int placeHolder, OnImageLoaderListener listener) {
        // The listener gets no callback at all if the client has already been destroyed.
        if (client != null) {
            client.loadImage(context, path, imageView, placeHolder, listener);
        }
    }

    @Override
    public void loadCircleImage(Context context, String path, ImageView imageView) {
        if (client != null) {
            client.loadCircleImage(context, path, imageView);
        }
    }

    @Override
    public void loadRoundImage(Context context, String path, ImageView imageView, int radius) {
        if (client != null) {
            client.loadRoundImage(context, path, imageView, radius);
        }
    }

    @Override
    public void loadCircleImage(Context context, String path, ImageView imageView, int placeHolder) {
        if (client != null) {
            client.loadCircleImage(context, path, imageView, placeHolder);
        }
    }

    @Override
    public void loadRoundImage(Context context, String path, ImageView imageView, int placeHolder, int radius) {
        if (client != null) {
            client.loadRoundImage(context, path, imageView, placeHolder, radius);
        }
    }

    @Override
    public void loadInResource(Context context, int resId, ImageView imageView) {
        if (client != null) {
            client.loadInResource(context, resId, imageView);
        }
    }

    @Override
    public void loadInResource(Context context, int resId, ImageView imageView, BitmapTransformation transformation) {
        if (client != null) {
            client.loadInResource(context, resId, imageView, transformation);
        }
    }

    @Override
    public void loadInResource(Context context, int resId, ImageView imageView, int placeHolder, BitmapTransformation transformation) {
        if (client != null) {
            client.loadInResource(context, resId, imageView, placeHolder, transformation);
        }
    }


    @Override
    public void clear(Activity target, ImageView imageView) {
        // Clears are skipped after destroy, so pending requests are not cancelled through this
        // loader.
        if (client != null) {
            client.clear(target, imageView);
        }
    }

    @Override
    public void clear(Context target, ImageView imageView) {
        if (client != null) {
            client.clear(target, imageView);
        }
    }

    @Override
    public void clear(Fragment target, ImageView imageView) {
        if (client != null) {
            client.clear(target, imageView);
        }
    }

    @Override
    public void loadErrorReload(Fragment fragment, String path, String errorPath, ImageView imageView) {
        // The fallback to errorPath is handled entirely by the client's request chain.
        if (client != null) {
            client.loadErrorReload(fragment, path, errorPath, imageView);
        }
    }

    @Override
    public void loadErrorReload(Activity activity, String path, String errorPath, ImageView imageView) {
        if (client != null) {
            client.loadErrorReload(activity, path, errorPath, imageView);
        }
    }

    @Override
    public void loadErrorReload(Context context, String path, String errorPath, ImageView imageView) {
        // Same as the other variants, with the request scoped to a plain context.
        if (client != null) {
            client.loadErrorReload(context, path, errorPath, imageView);
        }
    }


}
