package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Common list response of the dictionary endpoints (brands, series, models, configs, colours, codes,
 * consultants): a success flag and the list of items.
 */
public class NormalListResult<T> {

    private boolean success;
    private List<T> data;

    public boolean isSuccess() {
        return success;
    }

    public List<T> getData() {
        return data;
    }
}
