package com.galnovex.cyximextendlib.core.bean.cartype;

/**
 * 描述:车身颜色bean
 */
public class ColorsallBean {
    private long colorId;
    private String colorName;

    public long getColorId() {
        return colorId;
    }

    public void setColorId(long colorId) {
        this.colorId = colorId;
    }

    public String getColorName() {
        return colorName == null ? "" : colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }
}
