/*
 * Carries one chosen customer with its vehicle selection ids, set once through the constructor and
 * not changed afterward, since no field has a setter. Only clientName has a getter; the other
 * fields still travel with the object when it is serialized.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.io.Serializable;

/**
 * Customer picked on the search screens, returned to the caller in the result Intent.
 */
public class SearchClientBean implements Serializable {

    private String taskId;
    private String clientName;
    private String clientPhone;
    private int gender;
    private String remark;
    private String splicingCar;
    private String brandId;
    private String seriesId;
    private String modelId;
    private String packageId;
    private String colorId;

    /**
     * Eleven positional arguments, ten of them String, so swapping two compiles silently;
     * splicingCar is stored as passed, with no check against the id arguments.
     */
    public SearchClientBean(String taskId, String clientName, String clientPhone, int gender,
            String remark, String splicingCar, String brandId, String seriesId, String modelId,
            String packageId, String colorId) {
        this.taskId = taskId;
        this.clientName = clientName;
        this.clientPhone = clientPhone;
        this.gender = gender;
        this.remark = remark;
        this.splicingCar = splicingCar;
        this.brandId = brandId;
        this.seriesId = seriesId;
        this.modelId = modelId;
        this.packageId = packageId;
        this.colorId = colorId;
    }

    public String getClientName() {
        return clientName;
    }
}
