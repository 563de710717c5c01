/*
 * Image entry holding a path and a checked flag, unchecked by default; setPath returns this so
 * creating the object and setting its path chain in one expression.
 */
package com.galnovex.dms.cyx.bean;

public class Img implements ISelectImageItem {
    private String path;
    private boolean isChecked;


    public Img setPath(String path) {
        this.path = path;
        return this;
    }

    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String getImgPath(){
        return path;
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

}
