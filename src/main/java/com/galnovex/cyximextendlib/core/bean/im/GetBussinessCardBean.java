/*
 * Holds the seven text fields of a mini-program card as plain string properties with no logic
 * beyond get and set. Each getter turns null into "", so callers can use a value without a null
 * check.
 */
package com.galnovex.cyximextendlib.core.bean.im;

/**
 * Mini-program card info sent as a business card message.
 */
public class GetBussinessCardBean {
    private String name;
    private String type;
    private String dealerShortName;
    private String avatar;
    private String title;
    private String icon;
    private String programName;

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Setters store whatever they are given, null included; only the getters substitute the empty
     * string.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    /**
     * type is a free string; nothing here checks it against a fixed set of values.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getDealerShortName() {
        return dealerShortName == null ? "" : dealerShortName;
    }

    public void setDealerShortName(String dealerShortName) {
        this.dealerShortName = dealerShortName;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getProgramName() {
        return programName == null ? "" : programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }
}
