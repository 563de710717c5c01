/*
 * Request codes, each with a distinct value, so a result callback can tell the requests apart.
 */
package com.galnovex.dms.cyx.utils;

public interface RequestCode {

    int PHONE = 0;

    int LOCATION = 1;

    int CAMERA = 2;

    int AUDIO = 4;

    int EXTERNAL = 8;

    int MORE = 16;
}
