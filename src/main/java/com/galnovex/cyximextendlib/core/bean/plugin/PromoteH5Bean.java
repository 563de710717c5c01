/*
 * Holds the descriptive fields of a promotional page entry as mutable strings with snake_case
 * names. Each getter maps a null field to an empty string, so display code can bind the values
 * without null checks. Only the implicit no-argument constructor exists, so every instance starts
 * with all fields null and is filled through the setters.
 */
package com.galnovex.cyximextendlib.core.bean.plugin;

public class PromoteH5Bean {

    /**
     * The start and end dates are plain strings, and no parsing or ordering check between them is
     * done here.
     */
    private String end_date;
    private String preview_url;
    private String activity_detail;
    private String title_image;
    private String title_name;
    private String activity_path;
    private String start_date;

    public String getEnd_date() {
        return end_date == null ? "" : end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getPreview_url() {
        return preview_url == null ? "" : preview_url;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    public String getActivity_detail() {
        return activity_detail == null ? "" : activity_detail;
    }

    public void setActivity_detail(String activity_detail) {
        this.activity_detail = activity_detail;
    }

    public String getTitle_image() {
        return title_image == null ? "" : title_image;
    }

    public void setTitle_image(String title_image) {
        this.title_image = title_image;
    }

    public String getTitle_name() {
        return title_name == null ? "" : title_name;
    }

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
    }

    public String getActivity_path() {
        return activity_path == null ? "" : activity_path;
    }

    public void setActivity_path(String activity_path) {
        this.activity_path = activity_path;
    }

    public String getStart_date() {
        return start_date == null ? "" : start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }
}
