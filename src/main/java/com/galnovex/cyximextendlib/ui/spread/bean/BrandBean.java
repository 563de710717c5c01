/*
 * Holds a brand id and name. Both getters return "" in place of null, so a brand with nothing set
 * reads as two empty strings.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

/**
 * One car brand.
 */
public class BrandBean {
    private String brandId;
    private String brandName;

    public String getBrandId() {
        return brandId == null ? "" : brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName == null ? "" : brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
