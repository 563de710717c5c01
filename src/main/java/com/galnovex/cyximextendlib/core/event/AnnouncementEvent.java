/*
 * An immutable announcement message delivered through the default EventBus. The static post method
 * builds an instance and publishes it in one call, and the getters return empty strings in place
 * of null fields.
 */
package com.galnovex.cyximextendlib.core.event;

import org.greenrobot.eventbus.EventBus;

public class AnnouncementEvent {

    private String dateTime;
    private String content;
    private String state;

    public AnnouncementEvent(String dateTime, String content, String state) {
        this.dateTime = dateTime;
        this.content = content;
        this.state = state;
    }

    public String getDateTime() {
        return dateTime == null ? "" : dateTime;
    }

    public String getState() {
        return state == null ? "" :state;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    /**
     * Posts on the default bus, so only subscribers registered on that bus receive it.
     */
    public static void post(String dateTime, String content, String state) {
        EventBus.getDefault().post(new AnnouncementEvent(dateTime,content,state));
    }

}
