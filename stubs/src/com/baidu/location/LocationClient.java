// Stand-in for Baidu's location SDK (com.baidu.location): only what this app calls. No location service runs here.
package com.baidu.location;

public class LocationClient {

    public void stop() {
    }
}
