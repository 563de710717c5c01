/*
 * Holds message records under data.records, each with a creation time, type, content and template
 * code.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/sysManage/dealer/msgRecord (CustomerApi.msgRecord).
 */
public class MessageListBean {

    /**
     * There is no success flag here, so check data and records for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            /**
             * createdAt is a raw String; parse it before sorting by time.
             */
            private String createdAt;
            /**
             * msgType and templateCode are Strings; match them with equals.
             */
            private String msgType;
            private String msgContent;
            private String templateCode;

            public String getCreatedAt() {
                return createdAt;
            }

            public String getMsgType() {
                return msgType;
            }

            public String getMsgContent() {
                return msgContent;
            }

            public String getTemplateCode() {
                return templateCode;
            }
        }
    }
}
