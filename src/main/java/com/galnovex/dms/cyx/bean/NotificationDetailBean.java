/*
 * Models a single notice's detail response: a success flag and a DataBean with title, content,
 * type, publish date, end time and publishing org and person, all as Strings.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/sysManage/notification/{id} (CustomerApi.getNotificationDetails).
 */
public class NotificationDetailBean {

    /**
     * Primitive, so it is false when never set, the same as a reported failure.
     */
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String notificationTitle;
        private String notificationContent;
        private String dataType;
        /**
         * Both dates here are Strings, so any parsing or formatting happens in the caller.
         */
        private String publishDate;
        private String endTime;
        private String publishOrgName;
        private String publishPerson;

        public String getNotificationTitle() {
            return notificationTitle;
        }

        public String getNotificationContent() {
            return notificationContent;
        }

        public String getDataType() {
            return dataType;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getPublishOrgName() {
            return publishOrgName;
        }

        public String getPublishPerson() {
            return publishPerson;
        }
    }
}
