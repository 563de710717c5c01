package com.galnovex.dms.cyx.bean;

/**
 * One page of the papers preview carousel: a title and the image to load.
 */
public class ImageInfo {

    private int type;
    private String title;
    private String description;
    private String image;
    private String url;

    public ImageInfo(int type, String title, String description, String image, String url) {
        this.type = type;
        this.title = title;
        this.description = description;
        this.image = image;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
