/*
 * Stand-in for Umeng share's web link (com.umeng.socialize.media.UMWeb); not the real SDK.
 */
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        super(url);
    }
}
