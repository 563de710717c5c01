/*
 * Holds four int counters (total, size, current, pages) and a list of RecordsBean items, with
 * plain getters and setters on the outer class. The ints default to 0 and records to null until
 * they are set. Each RecordsBean can be parcelled on its own: its constructor and writeToParcel
 * move its String and int fields in one fixed sequence, while its Object-typed fields stay in
 * memory only. On RecordsBean, String getters replace null with "", and Object getters return
 * whatever was stored.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HeadlineListBean {
    private int total;
    private int size;
    private int current;
    private int pages;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Returns the stored list itself with no copy and no null check. A caller that changes the
     * returned list changes this object's list, and the result is null when nothing was set.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * The nested class is Parcelable even though the enclosing class is not. Single records, or
     * lists of them, can therefore go into an Intent or Bundle without the counters.
     */
    public static class RecordsBean implements Parcelable {
        /**
         * Object-typed fields keep whatever value is assigned. Their getters apply no null
         * default, unlike the String getters below.
         */
        private Object category_name;
        private Object source;
        private Object province_ids;
        private Object score;
        private Object city_name;
        private Object content_type;
        private Object agree_count;
        private Object city_ids;
        private Object view_count;
        private String dealer_code;
        private int is_deleted;
        private String publish_time;
        private String brand_ids;
        private String source_name;
        private String summary;
        private String image;
        private String collectd;
        private String source_title;
        private String materiel_id;
        private String share_url;
        private String name;
        private String serial_ids;
        private Object dealer_ids;
        private String data_url;
        private int status;

        // The Object-typed fields are not written to or read from the parcel.
        protected RecordsBean(Parcel in) {
            // Reads 13 strings and 2 ints in a fixed order: is_deleted comes second and status
            // comes last, matching writeToParcel. After an instance is recreated this way, every
            // Object-typed field, dealer_ids included, is null.
            dealer_code = in.readString();
            is_deleted = in.readInt();
            publish_time = in.readString();
            brand_ids = in.readString();
            source_name = in.readString();
            summary = in.readString();
            image = in.readString();
            collectd = in.readString();
            source_title = in.readString();
            materiel_id = in.readString();
            share_url = in.readString();
            name = in.readString();
            serial_ids = in.readString();
            data_url = in.readString();
            status = in.readInt();
        }

        /**
         * The framework finds this field by its required name and uses it to rebuild records and
         * record arrays from a Parcel.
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
         * Returns the raw value, which may be null. A caller needs a cast and a null check before
         * using it as a specific type.
         */
        public Object getCategory_name() {
            return category_name;
        }

        public void setCategory_name(Object category_name) {
            this.category_name = category_name;
        }

        public Object getSource() {
            return source;
        }

        public void setSource(Object source) {
            this.source = source;
        }

        public Object getProvince_ids() {
            return province_ids;
        }

        public void setProvince_ids(Object province_ids) {
            this.province_ids = province_ids;
        }

        /**
         * Each String getter in this class substitutes "" for null. A record rebuilt from a parcel
         * that carried a null string therefore still reads as empty text.
         */
        public String getDealer_code() {
            return dealer_code == null ? "" : dealer_code;
        }

        public void setDealer_code(String dealer_code) {
            this.dealer_code = dealer_code;
        }

        public Object getScore() {
            return score;
        }

        public void setScore(Object score) {
            this.score = score;
        }

        public Object getCity_name() {
            return city_name;
        }

        public void setCity_name(Object city_name) {
            this.city_name = city_name;
        }

        /**
         * An int field has no null case, so a value that was never set, or one that came from a
         * parcel holding 0, reads as 0.
         */
        public int getIs_deleted() {
            return is_deleted;
        }

        public void setIs_deleted(int is_deleted) {
            this.is_deleted = is_deleted;
        }

        public Object getContent_type() {
            return content_type;
        }

        public void setContent_type(Object content_type) {
            this.content_type = content_type;
        }

        public String getPublish_time() {
            return publish_time == null ? "" : publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getBrand_ids() {
            return brand_ids == null ? "" : brand_ids;
        }

        public void setBrand_ids(String brand_ids) {
            this.brand_ids = brand_ids;
        }

        public String getSource_name() {
            return source_name == null ? "" : source_name;
        }

        public void setSource_name(String source_name) {
            this.source_name = source_name;
        }

        public String getSummary() {
            return summary == null ? "" : summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public Object getAgree_count() {
            return agree_count;
        }

        public void setAgree_count(Object agree_count) {
            this.agree_count = agree_count;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public Object getCity_ids() {
            return city_ids;
        }

        public void setCity_ids(Object city_ids) {
            this.city_ids = city_ids;
        }

        public String getCollectd() {
            return collectd == null ? "" : collectd;
        }

        public void setCollectd(String collectd) {
            this.collectd = collectd;
        }

        public String getSource_title() {
            return source_title == null ? "" : source_title;
        }

        public void setSource_title(String source_title) {
            this.source_title = source_title;
        }

        public String getMateriel_id() {
            return materiel_id == null ? "" : materiel_id;
        }

        public void setMateriel_id(String materiel_id) {
            this.materiel_id = materiel_id;
        }

        public String getShare_url() {
            return share_url == null ? "" : share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSerial_ids() {
            return serial_ids == null ? "" : serial_ids;
        }

        public void setSerial_ids(String serial_ids) {
            this.serial_ids = serial_ids;
        }

        /**
         * Although declared between serial_ids and data_url, this field is not part of the parcel
         * sequence, which goes straight from serial_ids to data_url.
         */
        public Object getDealer_ids() {
            return dealer_ids;
        }

        public void setDealer_ids(Object dealer_ids) {
            this.dealer_ids = dealer_ids;
        }

        public String getData_url() {
            return data_url == null ? "" : data_url;
        }

        public void setData_url(String data_url) {
            this.data_url = data_url;
        }

        public Object getView_count() {
            return view_count;
        }

        public void setView_count(Object view_count) {
            this.view_count = view_count;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Writes in the same order that the Parcel constructor reads. A new parcelled field needs
         * its write and its read inserted at the same position, otherwise every later value is
         * read into the wrong field. The flags argument is unused.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(dealer_code);
            parcel.writeInt(is_deleted);
            parcel.writeString(publish_time);
            parcel.writeString(brand_ids);
            parcel.writeString(source_name);
            parcel.writeString(summary);
            parcel.writeString(image);
            parcel.writeString(collectd);
            parcel.writeString(source_title);
            parcel.writeString(materiel_id);
            parcel.writeString(share_url);
            parcel.writeString(name);
            parcel.writeString(serial_ids);
            parcel.writeString(data_url);
            parcel.writeInt(status);
        }

        /**
         * Returning 0 tells the framework that no file descriptors are among the written values.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }

}
