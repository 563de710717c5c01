/*
 * Pairs a customer's name and mobile phone with the list of test-drive ways, each an id, a name
 * and a picture string. Only the way entries implement Serializable, so a single way can be put
 * into an Intent or Bundle while the outer beans do not qualify.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of GET api/cyxdms.clue/testDrive/testDriveWay (CustomerApi.testDriveWay).
 */
public class TestDriveWayAndInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String customerName;
        private String mobilePhone;
        /**
         * Null, not empty, when never set, so callers must check it before iterating.
         */
        private List<TestDriveWayDTOListBean> testDriveWayDTOList;

        public String getCustomerName() {
            return customerName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public List<TestDriveWayDTOListBean> getTestDriveWayDTOList() {
            return testDriveWayDTOList;
        }

        public static class TestDriveWayDTOListBean implements Serializable {

            private String wayId;
            private String wayName;
            private String wayPicture;

            public String getWayId() {
                return wayId;
            }

            public String getWayName() {
                return wayName;
            }

            public String getWayPicture() {
                return wayPicture;
            }
        }
    }
}
