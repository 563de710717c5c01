/*
 * Holds the records of automated calls, each with a send time, a call result and the intention
 * details gathered, namely car, intention, time and address, all as Strings. Unlike most beans
 * here it has neither a success flag nor a data wrapper, because it is the inner object itself.
 */
package com.galnovex.dms.cyx.kk.aicall;

import java.util.List;

/**
 * Data of the response of GET api/cyxdms.clue/callinformation/lookinformation
 * (CustomerApi.AICallInfoList).
 */
public class AICallInfoBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String sendTime;
        private String callResult;
        private String intentionaCar;
        private String intentiona;
        private String intentionaTime;
        private String intentionaAddress;

        public String getSendTime() {
            return sendTime;
        }

        public String getCallResult() {
            return callResult;
        }

        public String getIntentionaCar() {
            return intentionaCar;
        }

        public String getIntentiona() {
            return intentiona;
        }

        public String getIntentionaTime() {
            return intentionaTime;
        }

        public String getIntentionaAddress() {
            return intentionaAddress;
        }
    }
}
