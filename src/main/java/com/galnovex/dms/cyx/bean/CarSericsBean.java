/*
 * Wraps a list of series items, each a name and an id held as Strings. getData hands back the
 * stored list itself, so changing that list changes this bean.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/basedata/vehicleProduct/brandsdict/{intentBrandId}/seriessdict
 * (CustomerApi.getCarSeries).
 */
public class CarSericsBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String seriesName;
        private String seriesId;

        public String getSeriesName() {
            return seriesName;
        }

        public String getSeriesId() {
            return seriesId;
        }
    }
}
