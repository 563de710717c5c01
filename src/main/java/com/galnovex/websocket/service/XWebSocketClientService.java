/*
 * Builds the client in onCreate and starts connecting at once, so creating the service starts the
 * connection. Bound components reach the service through XWebSocketClientBinder and send through
 * sendMsg. Everything received goes out only as broadcasts, and onDestroy closes the same client.
 */
package com.galnovex.websocket.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.websocket.client.XWebSocketClient;
import com.galnovex.websocket.utils.XWebSocketUtils;

import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * Holds one WebSocket connection to XWebSocketUtils.getUri() while the service lives, and
 * broadcasts its events as XWebSocketACTION with an int "status": 1001 a text message (in
 * "message"), 1002 connected, 1003 closed, 1004 failed.
 */
public class XWebSocketClientService extends Service {

    public static final String XWebSocketACTION = "com.galnovex.websocket.XWebSocketACTION";

    public static final int STATUS_MESSAGE = 1001;
    public static final int STATUS_OPEN = 1002;
    public static final int STATUS_CLOSE = 1003;
    public static final int STATUS_ERROR = 1004;

    /**
     * Public and created per service instance; null only before onCreate.
     */
    public XWebSocketClient client;

    private final XWebSocketClientBinder binder = new XWebSocketClientBinder();

    public class XWebSocketClientBinder extends Binder {
        public XWebSocketClientService getService() {
            return XWebSocketClientService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // RetrofitUtils.serverUrl points the fixed address at the dms.server setting when set.
        client = new XWebSocketClient(URI.create(RetrofitUtils.serverUrl(XWebSocketUtils.getUri()))) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                super.onOpen(handshake);
                broadcast(STATUS_OPEN, null);
            }

            @Override
            public void onMessage(String message) {
                super.onMessage(message);
                // Carries STATUS_MESSAGE in "status" with the text in "message".
                broadcast(STATUS_MESSAGE, message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                super.onClose(code, reason, remote);
                // A connection that never opened was already reported by onError.
                if (code != CloseFrame.NEVER_CONNECTED) {
                    broadcast(STATUS_CLOSE, reason);
                }
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
                // String.valueOf gives the exception's class and message as text for the "message"
                // extra.
                broadcast(STATUS_ERROR, String.valueOf(ex));
            }
        };
        client.connect();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Sends when connected; otherwise the data is dropped. */
    public void sendMsg(byte[] data) {
        // Checks isOpen because the library throws when sending on a connection that is not open;
        // here the data is dropped silently instead.
        if (client != null && client.isOpen()) {
            client.send(data);
        }
    }

    public void sendMsg(String text) {
        if (client != null && client.isOpen()) {
            client.send(text);
        }
    }

    @Override
    public void onDestroy() {
        if (client != null) {
            client.close();
        }
        super.onDestroy();
    }

    private void broadcast(int status, String message) {
        Intent intent = new Intent(XWebSocketACTION);
        // Limits delivery to receivers in this app's own package.
        intent.setPackage(getPackageName());
        intent.putExtra("status", status);
        // Null for STATUS_OPEN.
        intent.putExtra("message", message);
        sendBroadcast(intent);
    }
}
