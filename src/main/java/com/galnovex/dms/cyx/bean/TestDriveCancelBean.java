/*
 * Lists the causes a test drive can be cancelled with, each an id, an explanation text and a
 * canEditRmk flag, beside an overall success flag.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/testDrive/testDriveCancel (CustomerApi.testDriveCancel).
 */
public class TestDriveCancelBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cancelCauseId;
        private String cancelExplain;
        /**
         * A primitive boolean, so it reads false whenever it was never set.
         */
        private boolean canEditRmk;

        public String getCancelCauseId() {
            return cancelCauseId;
        }

        public String getCancelExplain() {
            return cancelExplain;
        }

        public boolean isCanEditRmk() {
            return canEditRmk;
        }
    }
}
