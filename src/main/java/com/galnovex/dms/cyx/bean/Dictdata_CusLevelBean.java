/*
 * Holds one customer-level record in nine fields, each with a getter and setter, and checks
 * nothing. It has the same shape as the clue-level record, with IS_VALID and traceName added and
 * DEALER_ID left out.
 */
package com.galnovex.dms.cyx.bean;

public class Dictdata_CusLevelBean {

    /**
     * A String flag; nothing in this class relates it to IS_VALID.
     */
    private String isShow;
    private String colorValue;
    /**
     * Primitive int, so it reads 0 until set, whereas the String fields read null.
     */
    private int days;
    private String DEALER_CODE;
    private String id;
    /**
     * A String flag, not a boolean; any value set is returned unchanged.
     */
    private String IS_VALID;
    private String level;
    private String levelName;
    private String traceName;

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getColorValue() {
        return colorValue;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getDEALER_CODE() {
        return DEALER_CODE;
    }

    public void setDEALER_CODE(String DEALER_CODE) {
        this.DEALER_CODE = DEALER_CODE;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIS_VALID() {
        return IS_VALID;
    }

    public void setIS_VALID(String IS_VALID) {
        this.IS_VALID = IS_VALID;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getTraceName() {
        return traceName;
    }

    public void setTraceName(String traceName) {
        this.traceName = traceName;
    }
}
