/*
 * Stand-in for Umeng share's WeChat mini-program card (com.umeng.socialize.media.UMMin); not the
 * real SDK. The url is the web page shown where mini programs can't open.
 */
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
