/*
 * Contract for an image entry exposing a path and a checked flag.
 */
package com.galnovex.dms.cyx.bean;

public interface ISelectImageItem {
    void setChecked(boolean isChecked);
    String getImgPath();
    boolean isChecked();
}
