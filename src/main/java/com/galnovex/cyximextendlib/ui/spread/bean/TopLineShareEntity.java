/*
 * Holds a title, description, link and image URL for a share. Each getter gives "" for null, so a
 * field that was never set reads as an empty string rather than null.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

/**
 * Share data a web page hands over as JSON.
 */
public class TopLineShareEntity {
    private String title;
    private String desc;
    private String link;
    /**
     * Named with an underscore, unlike the other fields, and its accessors follow it as getImg_url
     * and setImg_url.
     */
    private String img_url;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link == null ? "" : link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImg_url() {
        return img_url == null ? "" : img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
