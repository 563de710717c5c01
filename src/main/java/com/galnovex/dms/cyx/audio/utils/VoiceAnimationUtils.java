package com.galnovex.dms.cyx.audio.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class VoiceAnimationUtils {

    /** Fades the view in and out, over and over, while recording. */
    public static void openAlphaAnimation(View view) {
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }
}
