/*
 * Models a notice-list response: a success flag, then a DataBean whose records list holds one
 * RecordsBean per notice with its title, id, type, publisher, publish date and read status.
 * Callers reach the entries through getData().getRecords() and read each entry's getters. None of
 * the classes sets a value itself.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/sysManage/dealer/msgRecordManage/queryNotice (CustomerApi.queryNotice); one
 * more endpoint uses it.
 */
public class NotificationBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null rather than empty when the data carries no records field, so check it before
         * looping.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String publishDate;
            private String dataType;
            private String notificationTitle;
            private String notificationId;
            private String publishOrgName;
            private String publishPerson;
            /**
             * Read status is text, not a boolean, so callers compare it against string values and
             * must allow null.
             */
            private String readstatus;

            public String getPublishDate() {
                return publishDate;
            }

            public String getDataType() {
                return dataType;
            }

            public String getNotificationTitle() {
                return notificationTitle;
            }

            public String getNotificationId() {
                return notificationId;
            }

            public String getPublishOrgName() {
                return publishOrgName;
            }

            public String getPublishPerson() {
                return publishPerson;
            }

            public String getReadstatus() {
                return readstatus;
            }
        }
    }
}
