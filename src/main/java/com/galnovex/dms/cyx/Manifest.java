/*
 * Holds one permission name constant, labeled as the JPush message permission.
 */
package com.galnovex.dms.cyx;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.galnovex.dms.hq.permission.JPUSH_MESSAGE";//极光服务消息通知
    }
}
