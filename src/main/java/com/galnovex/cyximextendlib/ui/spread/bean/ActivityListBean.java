/*
 * Holds one page of activities: a total and a list of records. Only the nested record is
 * Parcelable, so a single record can go into an Intent or Bundle but the page wrapper cannot. The
 * record's string getters turn null into "", while the status int and the records list are
 * returned as stored.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of promotion activities.
 */
public class ActivityListBean {
    /**
     * An int, so it reads 0 until set.
     */
    private int total;
    /**
     * Returned as set with no empty-list fallback, so it is null until setRecords runs.
     */
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One activity; activityStatus 10081001 to begin, 10081002 under way, 10081003 ended.
     */
    public static class RecordsBean implements Parcelable {
        private String activityId;
        private String activityTitle;
        private String listPic;
        private String activityStartTime;
        private String activityEndTime;
        private String activityAddress;
        private String activitySource;
        /**
         * A raw int that is not checked against the three codes listed above. An unset record
         * reads 0, which matches none of them.
         */
        private int activityStatus;
        private String shareUrl;
        private String todetailUrl;

        /**
         * Lets a record be built empty and then filled through its setters.
         */
        public RecordsBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: seven strings, the status
         * int, then two strings. Changing the order on one side only would put values into the
         * wrong fields.
         */
        protected RecordsBean(Parcel in) {
            activityId = in.readString();
            activityTitle = in.readString();
            listPic = in.readString();
            activityStartTime = in.readString();
            activityEndTime = in.readString();
            activityAddress = in.readString();
            activitySource = in.readString();
            activityStatus = in.readInt();
            shareUrl = in.readString();
            todetailUrl = in.readString();
        }

        /**
         * Writes the raw fields rather than the getters, so a null string stays null across the
         * parcel instead of becoming "".
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(activityId);
            dest.writeString(activityTitle);
            dest.writeString(listPic);
            dest.writeString(activityStartTime);
            dest.writeString(activityEndTime);
            dest.writeString(activityAddress);
            dest.writeString(activitySource);
            dest.writeInt(activityStatus);
            dest.writeString(shareUrl);
            dest.writeString(todetailUrl);
        }

        /**
         * No file descriptors are written, so no content flags are set.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this public static field by the name CREATOR to rebuild records from a
         * parcel. newArray sizes arrays of records.
         */
        public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel in) {
                return new RecordsBean(in);
            }

            @Override
            public RecordsBean[] newArray(int size) {
                return new RecordsBean[size];
            }
        };

        public String getActivityId() {
            // Null becomes "". For example, a record with no id gives getActivityId().length() of
            // 0 instead of throwing. Every other string getter here does the same.
            return activityId == null ? "" : activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityTitle() {
            return activityTitle == null ? "" : activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public String getListPic() {
            return listPic == null ? "" : listPic;
        }

        public void setListPic(String listPic) {
            this.listPic = listPic;
        }

        public String getActivityStartTime() {
            return activityStartTime == null ? "" : activityStartTime;
        }

        public void setActivityStartTime(String activityStartTime) {
            this.activityStartTime = activityStartTime;
        }

        public String getActivityEndTime() {
            return activityEndTime == null ? "" : activityEndTime;
        }

        public void setActivityEndTime(String activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        public String getActivityAddress() {
            return activityAddress == null ? "" : activityAddress;
        }

        public void setActivityAddress(String activityAddress) {
            this.activityAddress = activityAddress;
        }

        public String getActivitySource() {
            return activitySource == null ? "" : activitySource;
        }

        public void setActivitySource(String activitySource) {
            this.activitySource = activitySource;
        }

        public int getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(int activityStatus) {
            this.activityStatus = activityStatus;
        }

        public String getShareUrl() {
            return shareUrl == null ? "" : shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getTodetailUrl() {
            return todetailUrl == null ? "" : todetailUrl;
        }

        public void setTodetailUrl(String todetailUrl) {
            this.todetailUrl = todetailUrl;
        }
    }
}
