/*
 * Holds one colour option with its product and price fields. Only colorName, colorId and
 * dealerCode have setters, so productId, productName and oemDirectivePrice can't be changed
 * through this class once filled. No serialVersionUID is declared, so Java serialization derives
 * one from the class shape, and adding a field breaks reading of earlier serialized objects.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

/**
 * One item of the list in the response of GET api/basedata/color/getColorByPackageId
 * (CarApi.getColorsall).
 */
public class ColorsallBean implements Serializable {

    private String colorName;
    private long colorId;
    private String productId;
    private String productName;
    private String oemDirectivePrice;
    private String dealerCode;

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public long getColorId() {
        return colorId;
    }

    public void setColorId(long colorId) {
        this.colorId = colorId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getOemDirectivePrice() {
        return oemDirectivePrice;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }
}
