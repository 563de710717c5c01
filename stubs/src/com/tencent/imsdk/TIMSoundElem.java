/*
 * Stand-in for Tencent IM v4's voice element (com.tencent.imsdk.TIMSoundElem); not the real SDK.
 * The voice is a local file path; duration in seconds.
 */
package com.tencent.imsdk;

public class TIMSoundElem extends TIMElem {

    private String path;
    private long duration;

    public TIMSoundElem() {
        super(TIMElemType.Sound);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
