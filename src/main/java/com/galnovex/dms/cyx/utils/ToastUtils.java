/*
 * Static helpers for showing toasts. Most of them reuse one shared Toast, so a new message
 * replaces the text of one already on screen instead of queueing behind it. The isShow switch
 * silences showLong(int), both show overloads and showCenter, while both showShort overloads and
 * showLong(String) ignore it. showCenter builds its own toast each time and falls back to the main
 * thread when the calling thread cannot create one.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Global switch, public and mutable, read at call time by the methods it gates.
     */
    public static boolean isShow=true;

    private ToastUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Created by whichever method runs first, with that call's context and duration; later calls
     * only change its text, so a toast first made short stays short even when showLong or show
     * with another duration is called.
     */
    private static Toast toast = null;


    public static void showShort(Context context, String text) {
        if (toast == null) {
            toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
            toast.setText(text);
        } else {
            toast.setText(text);
        }
        toast.show();
    }


    public static void showShort(Context context, int text) {
        if (toast == null) {
            toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
            // The int is shown as its decimal digits, not looked up as a string resource.
            toast.setText(text+"");
        } else {
            toast.setText(text+"");
        }
        toast.show();
    }


    public static void showLong(Context context, String text) {
        if (toast == null) {
            toast = Toast.makeText(context, null, Toast.LENGTH_LONG);
            toast.setText(text);
        } else {
            toast.setText(text);
        }
        toast.show();
    }


    public static void showLong(Context context, int text) {
        if (isShow) {
            if (toast == null) {
                toast = Toast.makeText(context, null, Toast.LENGTH_LONG);
                toast.setText(text + "");
            } else {
                toast.setText(text + "");
            }
            toast.show();
        }
    }

    public static void show(Context context, CharSequence text, int duration) {
        if(isShow) {
            if (toast == null) {
                toast = Toast.makeText(context, null, duration);
                toast.setText(text);
            } else {
                toast.setText(text);
            }
            toast.show();
        }
    }

    public static void show(Context context, int text, int duration) {
        if(isShow) {
            if (toast == null) {
                toast = Toast.makeText(context, null, duration);
                toast.setText(text + "");
            } else {
                toast.setText(text + "");
            }
            toast.show();
        }
    }

    public static void showCenter(Context context,String str){
        if(isShow) {
            try{
                // A fresh local toast, not the shared one, so its center gravity does not carry
                // over to other messages.
                Toast toast = Toast.makeText(context, null,Toast.LENGTH_SHORT);
                toast.setText(str);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }catch (Exception e){
                // If building the toast throws (a thread with no Looper), the toast is retried on
                // the main thread, so the calling thread is not blocked.
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context,str,Toast.LENGTH_SHORT).show());
            }

        }
    }
}
