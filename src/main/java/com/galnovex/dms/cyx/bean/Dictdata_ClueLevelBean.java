/*
 * Holds one clue-level record as eight fields, each with a matching getter and setter, and does no
 * checking or conversion.
 */
package com.galnovex.dms.cyx.bean;

public class Dictdata_ClueLevelBean {

    /**
     * Kept as a String rather than a boolean, so whatever text is set is returned as it is; no
     * code here interprets it.
     */
    private String isShow;
    /**
     * A color kept as plain text; nothing here parses or checks its format.
     */
    private String colorValue;
    /**
     * The only primitive field: it reads 0 until set, while every String field reads null.
     */
    private int days;
    private String DEALER_CODE;
    private String DEALER_ID;
    private String id;
    private String level;
    private String levelName;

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

    public String getDEALER_ID() {
        return DEALER_ID;
    }

    public void setDEALER_ID(String DEALER_ID) {
        this.DEALER_ID = DEALER_ID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
