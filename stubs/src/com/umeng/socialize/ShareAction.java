/*
 * Stand-in for Umeng share's action (com.umeng.socialize.ShareAction); not the real SDK, which
 * goes through each platform's own SDK. share() reports onStart to the callback, hands the text
 * of the media (title, description, link) to the chosen platform's app with ACTION_SEND, then
 * reports onResult, or onError when that app can't take it.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {

    private final Activity activity;
    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        StringBuilder text = new StringBuilder();
        if (media != null) {
            for (String part : new String[]{media.getTitle(), media.getDescription(), media.toUrl()}) {
                if (!TextUtils.isEmpty(part) && !TextUtils.isEmpty(part.trim())) {
                    text.append(text.length() > 0 ? "\n" : "").append(part);
                }
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        send.setPackage(UMShareAPI.packageOf(platform));
        try {
            activity.startActivity(send);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
            return;
        }
        if (callback != null) {
            callback.onResult(platform);
        }
    }
}
