/*
 * Holds a road name and a URL string as a mutable pair. Both start null and are returned as set,
 * unchecked.
 */
package com.galnovex.dms.cyx.bean;

public class TestDriveRoadBean {

    private String roadName;
    private String roadUrl;

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public String getRoadUrl() {
        return roadUrl;
    }

    public void setRoadUrl(String roadUrl) {
        this.roadUrl = roadUrl;
    }
}
