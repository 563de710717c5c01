/*
 * Carries one page of chat records across Android components in a Parcel. The outer bean writes
 * its list with writeTypedList and rebuilds it with createTypedArrayList through
 * RecordsBean.CREATOR. Each RecordsBean writes its eight strings in a fixed order, and its Parcel
 * constructor reads them back in that same order. The String getters of RecordsBean turn a null
 * field into an empty string, but getRecords returns the list as stored, so it can be null.
 */
package com.galnovex.cyximextendlib.core.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of chat records.
 */
public class MsgRecordBean implements Parcelable {
    /**
     * May be null when never set; writeTypedList writes a null list as a marker and
     * createTypedArrayList reads that marker back as null, so null survives the round trip.
     */
    private List<RecordsBean> records;

    public MsgRecordBean() {
    }

    protected MsgRecordBean(Parcel in) {
        // Rebuilds each element through RecordsBean.CREATOR and must stay paired with the
        // writeTypedList call in writeToParcel.
        records = in.createTypedArrayList(RecordsBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(records);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the framework to rebuild an instance from a Parcel; newArray only allocates an array
     * of nulls.
     */
    public static final Creator<MsgRecordBean> CREATOR = new Creator<MsgRecordBean>() {
        @Override
        public MsgRecordBean createFromParcel(Parcel in) {
            return new MsgRecordBean(in);
        }

        @Override
        public MsgRecordBean[] newArray(int size) {
            return new MsgRecordBean[size];
        }
    };

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One chat record. clientSideType "C" is the customer's side; extra is the SendMessageBean JSON.
     */
    public static class RecordsBean implements Parcelable {
        private String imMsgLogId;
        private String messageType;
        private String clientSideType;
        private String content;
        private String extra;
        private String sendTime;
        private String photoUrl;
        private String dasAccountName;

        public RecordsBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
         * reordering a field must change both places, or every later field is read from the wrong
         * slot.
         */
        protected RecordsBean(Parcel in) {
            imMsgLogId = in.readString();
            messageType = in.readString();
            clientSideType = in.readString();
            content = in.readString();
            extra = in.readString();
            sendTime = in.readString();
            photoUrl = in.readString();
            dasAccountName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imMsgLogId);
            dest.writeString(messageType);
            dest.writeString(clientSideType);
            dest.writeString(content);
            dest.writeString(extra);
            dest.writeString(sendTime);
            dest.writeString(photoUrl);
            dest.writeString(dasAccountName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by createTypedArrayList in MsgRecordBean to rebuild each record of the page.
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

        /**
         * Like every getter of this class, returns "" instead of null, so callers can compare or
         * display the value without a null check. A field set to null and one never set read the
         * same.
         */
        public String getImMsgLogId() {
            return imMsgLogId == null ? "" : imMsgLogId;
        }

        public void setImMsgLogId(String imMsgLogId) {
            this.imMsgLogId = imMsgLogId;
        }

        public String getMessageType() {
            return messageType == null ? "" : messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public String getClientSideType() {
            return clientSideType == null ? "" : clientSideType;
        }

        public void setClientSideType(String clientSideType) {
            this.clientSideType = clientSideType;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getExtra() {
            return extra == null ? "" : extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public String getSendTime() {
            return sendTime == null ? "" : sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getPhotoUrl() {
            return photoUrl == null ? "" : photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getDasAccountName() {
            return dasAccountName == null ? "" : dasAccountName;
        }

        public void setDasAccountName(String dasAccountName) {
            this.dasAccountName = dasAccountName;
        }
    }
}
