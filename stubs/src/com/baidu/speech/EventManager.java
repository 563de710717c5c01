/*
 * Stand-in for Baidu speech's engine handle (com.baidu.speech.EventManager); not the real SDK.
 */
package com.baidu.speech;

public interface EventManager {

    void registerListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
