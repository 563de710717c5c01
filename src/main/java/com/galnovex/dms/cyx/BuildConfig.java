package com.galnovex.dms.cyx;

/**
 * Build constants of the hq product (what the Android build would generate for it).
 * VERSION_NAME/VERSION_CODE match the manifest's versionName/versionCode.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.galnovex.dms.hq";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "hq";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
    /** Read by name by the IM library (BuildConfigUtils.getConfigValue). */
    public static final String H5_ID = "im_h5";
    public static final String WX_SMALL_APP = "WX_SMALL_APP_PLACEHOLDER";
}
