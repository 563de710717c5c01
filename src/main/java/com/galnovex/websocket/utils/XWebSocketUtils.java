package com.galnovex.websocket.utils;

/**
 * The address XWebSocketClientService connects to; set before the service starts.
 */
public class XWebSocketUtils {

    private static String uri;

    public static void setUri(String uri) {
        XWebSocketUtils.uri = uri;
    }

    public static String getUri() {
        return uri;
    }
}
