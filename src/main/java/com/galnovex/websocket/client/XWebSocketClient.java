/*
 * Subclasses Java-WebSocket's WebSocketClient and gives each of its four callbacks a debug log
 * line. Subclasses that override them can call super to keep the logging.
 */
package com.galnovex.websocket.client;

import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * A WebSocket client that logs its events; XWebSocketClientService overrides them to pass them on.
 */
public class XWebSocketClient extends WebSocketClient {

    private static final String TAG = "XWebSocketClient";

    public XWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        Log.d(TAG, "onOpen");
    }

    @Override
    public void onMessage(String message) {
        Log.d(TAG, "onMessage " + message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // remote tells whether the other side began the close; it is received but not logged.
        Log.d(TAG, "onClose " + code + " " + reason);
    }

    @Override
    public void onError(Exception ex) {
        Log.e(TAG, "onError", ex);
    }
}
