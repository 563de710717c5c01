package com.galnovex.cyximextendlib.core.bean.im;

/**
 * A built customer card; intentionInfo holds the car the customer is interested in.
 */
public class BuildCardBean {
    private IntentionInfoBean intentionInfo;

    public IntentionInfoBean getIntentionInfo() {
        return intentionInfo;
    }

    public void setIntentionInfo(IntentionInfoBean intentionInfo) {
        this.intentionInfo = intentionInfo;
    }

    public static class IntentionInfoBean {
        private int id;
        private int brandId;
        private int carserialId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public int getCarserialId() {
            return carserialId;
        }

        public void setCarserialId(int carserialId) {
            this.carserialId = carserialId;
        }
    }
}
