/*
 * Holds one page of collection records, each a RecordsBean that Android can pass between
 * components through a Parcel. The parcel constructor and writeToParcel must move the fields in
 * the same order and with the same types. The string getters hand back "" for an unset value,
 * while getRecords does not.
 */
package com.galnovex.cyximextendlib.core.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of the user's collected materials.
 */
public class CollectBean {
    private List<RecordsBean> records;

    /**
     * Returns the list exactly as stored, so it is null until setRecords or deserialisation fills
     * it, unlike the string getters, which never return null.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One collected material; status 0 on shelf, 1 deleted, 2 off shelf.
     */
    public static class RecordsBean implements Parcelable {
        private long materielId;
        /**
         * Any int is accepted by setStatus; nothing here checks it against the three documented
         * values.
         */
        private int status;
        private String name;
        private String image;
        private String summary;
        private String source_name;
        private String shareUrl;
        private String todetailUrl;

        public RecordsBean() {
        }

        /**
         * Reads a long, an int and then six strings, in exactly the order writeToParcel writes
         * them; reordering or adding a field on only one side shifts every later value into the
         * wrong field.
         */
        protected RecordsBean(Parcel in) {
            materielId = in.readLong();
            status = in.readInt();
            name = in.readString();
            image = in.readString();
            summary = in.readString();
            source_name = in.readString();
            shareUrl = in.readString();
            todetailUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the wire format that the Parcel constructor expects, so keep the two
            // in step when fields change.
            dest.writeLong(materielId);
            dest.writeInt(status);
            dest.writeString(name);
            dest.writeString(image);
            dest.writeString(summary);
            dest.writeString(source_name);
            dest.writeString(shareUrl);
            dest.writeString(todetailUrl);
        }

        @Override
        public int describeContents() {
            // The bean holds no file descriptors, so it reports no special contents.
            return 0;
        }

        /**
         * Android finds this static field by name to rebuild records from a Parcel; newArray only
         * allocates a null-filled array of the requested size.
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

        public long getMaterielId() {
            return materielId;
        }

        public void setMaterielId(long materielId) {
            this.materielId = materielId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getName() {
            // A null name survives parcelling as null, since writeString and readString keep it,
            // and is only turned into "" here; the other string getters follow the same rule.
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getSummary() {
            return summary == null ? "" : summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getSource_name() {
            return source_name == null ? "" : source_name;
        }

        public void setSource_name(String source_name) {
            this.source_name = source_name;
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
