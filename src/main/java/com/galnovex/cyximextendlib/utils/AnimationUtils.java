/*
 * Loads the rotation animation resource with the dialog's context and runs it on the given view at
 * constant speed, replacing any interpolator set in the resource.
 */
package com.galnovex.cyximextendlib.utils;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import com.galnovex.cyximextendlib.R;

/**
 * 动画帮助类
 *
 */
public class AnimationUtils {
    public static void startDuDuRotateAnim(Dialog fDialog, View mView){
        Animation rotateAnimation = android.view.animation.AnimationUtils.loadAnimation(fDialog.getContext(), R.anim.dudu_rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        mView.startAnimation(rotateAnimation);
    }
}
