/*
 * Holds a success flag and a list of test-drive cars, each an id paired with a display name;
 * success reads false and data null when never set.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/testDrive/testDriveCarInfo (CustomerApi.testDriveCarInfo).
 */
public class TestCarInfoBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String testDriveId;
        private String carInfoName;

        public String getTestDriveId() {
            return testDriveId;
        }

        public String getCarInfoName() {
            return carInfoName;
        }
    }
}
