/*
 * Holds the id and display name of a dropdown entry, set through the two-argument constructor or
 * the setters. The getters give "" for null, so an empty DropBean shows blank text.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

/**
 * One entry of a DropdownButton list.
 */
public class DropBean {
    private String id;
    private String name;

    public DropBean() {
    }

    public DropBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
