/*
 * Pairs a title with a posttime string, both public and mutable.
 */
package com.galnovex.dms.cyx.bean;

public class TimeData {

    public String title;

    public String posttime;

    public String getPosttime() {
        return posttime;
    }

    public String getTitle() {
        return title;
    }

    public void setPosttime(String posttime) {
        this.posttime = posttime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Takes posttime first and title second, and is the only constructor.
     */
    public TimeData (String posttime, String title){
        this.title=title;
        this.posttime=posttime;
    }

}
