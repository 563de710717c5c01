/*
 * Models a result envelope whose payload holds product, price and configuration data for a
 * vehicle, with each configuration item kept as a code/name/value/desc entry. SeclectInfoBean
 * carries status fields (result code, error message, elapsed time, success flag) beside one Data
 * payload, and Data in turn holds a list of CarConfigDetails. All three classes are plain mutable
 * holders: each setter stores its argument as given and each getter returns it, with no checks or
 * derived values.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.io.Serializable;
import java.util.List;

public class SeclectInfoBean {
        /**
         * Stays null until setData is called; getData hands back that same object, so edits made
         * through it change this bean's payload.
         */
        private Data data;
        private int elapsedMilliseconds;
        private String errMsg;
        private int resultCode;
        /**
         * A primitive, so it reads false, and resultCode and elapsedMilliseconds read 0, until
         * set; nothing here ties success to resultCode or errMsg.
         */
        private boolean success;

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setElapsedMilliseconds(int elapsedMilliseconds) {
        this.elapsedMilliseconds = elapsedMilliseconds;
    }

    public int getElapsedMilliseconds() {
        return elapsedMilliseconds;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }

    /**
     * Declared as an inner, non-static class, so each Data is bound to an enclosing
     * SeclectInfoBean and is built with outer.new Data(), not new Data() alone.
     */
    public class Data implements Serializable {
            /**
             * The price is kept as text; nothing here parses it, so callers convert it themselves.
             */
            private String carPrice;
            private String productCode;
            /**
             * Kept separately from carConfigDetails; no code here keeps the JSON string and the
             * list in step.
             */
            private String carConfigJson;
            private String clueRecordId;
            private String customerBusinessId;
            private String ownerCode;
            private String productNodeCode;
            private List<CarConfigDetails> carConfigDetails;

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setCarConfigJson(String carConfigJson) {
            this.carConfigJson = carConfigJson;
        }

        public String getCarConfigJson() {
            return carConfigJson;
        }

        public void setCarPrice(String carPrice) {
            this.carPrice = carPrice;
        }

        public String getCarPrice() {
            return carPrice;
        }

        public void setClueRecordId(String clueRecordId) {
            this.clueRecordId = clueRecordId;
        }

        public String getClueRecordId() {
            return clueRecordId;
        }

        public void setCustomerBusinessId(String customerBusinessId) {
            this.customerBusinessId = customerBusinessId;
        }

        public String getCustomerBusinessId() {
            return customerBusinessId;
        }

        public void setOwnerCode(String ownerCode) {
            this.ownerCode = ownerCode;
        }

        public String getOwnerCode() {
            return ownerCode;
        }

        public void setProductNodeCode(String productNodeCode) {
            this.productNodeCode = productNodeCode;
        }

        public String getProductNodeCode() {
            return productNodeCode;
        }

        /**
         * Stores the caller's list reference itself, so later changes to that list show through
         * getCarConfigDetails.
         */
        public void setCarConfigDetails(List<CarConfigDetails> carConfigDetails) {
            this.carConfigDetails = carConfigDetails;
        }

        public List<CarConfigDetails> getCarConfigDetails() {
            return carConfigDetails;
        }

        /**
         * Also an inner class, so creating one needs a Data instance, which itself needs a
         * SeclectInfoBean.
         */
        public class CarConfigDetails implements Serializable {
                private String value;
                private String desc;
                private String code;
                private String name;

            public void setCode(String code) {
                this.code = code;
            }

            public String getCode() {
                return code;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getValue() {
                return value;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getDesc() {
                return desc;
            }

        }

    }
    
}
