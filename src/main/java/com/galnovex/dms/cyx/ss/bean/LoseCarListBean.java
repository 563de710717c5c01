package com.galnovex.dms.cyx.ss.bean;

/**
 * One sold vehicle offered in the defeat (lost car) pick list, with its check state.
 */
public class LoseCarListBean {

    private String soVinId;
    private String vin;
    private String carName;
    private boolean select;

    public LoseCarListBean(String soVinId, String vin, String carName, boolean select) {
        this.soVinId = soVinId;
        this.vin = vin;
        this.carName = carName;
        this.select = select;
    }

    public String getSoVinId() {
        return soVinId;
    }

    public String getVin() {
        return vin;
    }

    public String getCarName() {
        return carName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
