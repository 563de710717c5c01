/*
 * Wraps the factor list in data. Only the nested DataBean is Serializable, so a DataBean, or an
 * ArrayList of them, can go through Java serialization but the wrapper itself can't.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of GET api/cyxdms.clue/customerManage/carBuyingFactor/queryAllByCarFactors
 * (CustomerApi.carBuyingFactor).
 */
public class BuyCarReasonBeanNew {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String basedataName;
        private String basedataId;

        public String getBasedataName() {
            return basedataName;
        }

        public String getBasedataId() {
            return basedataId;
        }
    }
}
