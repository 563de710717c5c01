/*
 * Encodes bytes to single-line Base64 text through Android's Base64.
 */
package com.galnovex.baselibrary.utils;

import android.util.Base64;

public class Base64Utils {

    /**
     * Base64 without line breaks.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
