/*
 * Stand-in for StarrySky's entry (com.lzx.starrysky.StarrySky); not the real library. init() gives
 * the player the application; with() returns the one player control.
 */
package com.lzx.starrysky;

import android.app.Application;

public class StarrySky {

    private static PlayerControl control;

    public static synchronized void init(Application application) {
        control = new PlayerControl(application);
    }

    public static synchronized PlayerControl with() {
        if (control == null) {
            control = new PlayerControl(null);
        }
        return control;
    }
}
