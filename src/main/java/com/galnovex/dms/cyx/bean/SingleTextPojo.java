/*
 * Pairs a display string with a payload of any type. A new instance starts with empty text and an
 * empty Object array as its payload, and the two-argument constructor replaces both, null
 * included.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

public class SingleTextPojo implements Serializable {
    private String show_text = "";

    public String getShow_text() {
        return show_text;
    }

    public void setShow_text(String show_text) {
        this.show_text = show_text;
    }

    public Object getPojo() {
        return pojo;
    }

    public void setPojo(Object pojo) {
        this.pojo = pojo;
    }

    private Object pojo = new Object[0];

    public SingleTextPojo() {

    }

    public SingleTextPojo(String textString, Object object) {
        this.show_text = textString;
        this.pojo = object;
    }
}
