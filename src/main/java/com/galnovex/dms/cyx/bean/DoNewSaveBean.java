/*
 * Holds the saved customer's name, gender and phone, plus the flag and msg strings from the save
 * reply.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

/**
 * Response of POST api/cyxdms.clue/receptionist/saveReceptionist (CustomerApi.doNewSave).
 */
public class DoNewSaveBean {

    /**
     * Null when the reply has no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Only this inner class is Serializable; the outer wrapper is not, so pass on getData's result
     * when Java serialization is needed.
     */
    public static class DataBean implements Serializable {

        private String customerName;
        private String gender;
        private String mobilePhone;
        private String flag;
        private String msg;

        public String getCustomerName() {
            return customerName;
        }

        public String getGender() {
            return gender;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getFlag() {
            return flag;
        }

        public String getMsg() {
            return msg;
        }
    }
}
