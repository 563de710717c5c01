/*
 * Holds a phone number and a Context, both set by the constructor; the repeat flag keeps its
 * default false.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;

public class RepeatPhone {
    private String phone;
    private boolean isRepeat;
    private Context context;


    public RepeatPhone(String phone, Context context) {
        this.phone = phone;
        this.context = context;
    }

}
