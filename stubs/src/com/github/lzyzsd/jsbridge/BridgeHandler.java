// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): only what this app calls.
package com.github.lzyzsd.jsbridge;

/** Native handler the page calls by name; runs on the main thread. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
