/*
 * Holds a result made of an int code, a message, an elapsed-time count, a success flag and a list
 * of rows, each row an inner Data object with fifteen text fields. Every member is a private field
 * with a setter that stores its argument unchanged and a getter that returns it. No call order
 * matters, and nothing is checked, copied or defaulted beyond Java's zero, false and null, so null
 * and empty values reach callers as they were set.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

public class ActivityPlanBean {

    private int resultCode;
    private String errMsg;
    private int elapsedMilliseconds;
    /**
     * The list reference is kept as given, so later changes to the caller's list show through
     * getData, and a null list stays null.
     */
    private List<Data> data;
    /**
     * A primitive flag that reads false until set, so a result where it was never assigned looks
     * the same as an explicit false.
     */
    private boolean success;

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setElapsedMilliseconds(int elapsedMilliseconds) {
        this.elapsedMilliseconds = elapsedMilliseconds;
    }

    public int getElapsedMilliseconds() {
        return elapsedMilliseconds;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }

    /**
     * Non-static inner class: every Data instance is bound to an enclosing ActivityPlanBean, so
     * code outside this class has to write outer.new Data() and cannot build a row on its own.
     */
    public class Data {

        private String nsalesid;
        private String vseries;
        private String vyearmon;
        private String vbillno;
        private String vactivetype;
        /**
         * Begin and end are raw strings; nothing here parses them or checks that begin comes
         * before end.
         */
        private String dbegin;
        private String dend;
        private String vdealername;
        private String vfinish;
        private String vdealercode;
        private String vbillname;
        private String phone;
        /**
         * Coordinates and radius are stored as text, so any arithmetic needs a parse by the
         * caller, and Double.parseDouble throws NumberFormatException on non-numeric text.
         */
        private String longitude;
        private String latitude;
        private String radius;

        public void setRadius(String radius) {
            this.radius = radius;
        }

        public String getRadius() {
            return radius;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setVbillname(String vbillname) {
            this.vbillname = vbillname;
        }

        public String getVbillname() {
            return vbillname;
        }


        public void setVbillno(String vbillno) {
            this.vbillno = vbillno;
        }

        public String getVbillno() {
            return vbillno;
        }

        public void setNsalesid(String nsalesid) {
            this.nsalesid = nsalesid;
        }

        public String getNsalesid() {
            return nsalesid;
        }

        public void setVdealercode(String vdealercode) {
            this.vdealercode = vdealercode;
        }

        public String getVdealercode() {
            return vdealercode;
        }


        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }


        public void setVyearmon(String vyearmon) {
            this.vyearmon = vyearmon;
        }

        public String getVyearmon() {
            return vyearmon;
        }

        public void setVactivetype(String vactivetype) {
            this.vactivetype = vactivetype;
        }

        public String getVactivetype() {
            return vactivetype;
        }

        public void setDbegin(String dbegin) {
            this.dbegin = dbegin;
        }

        public String getDbegin() {
            return dbegin;
        }

        public void setDend(String dend) {
            this.dend = dend;
        }

        public String getDend() {
            return dend;
        }

        public void setVdealername(String vdealername) {
            this.vdealername = vdealername;
        }

        public String getVdealername() {
            return vdealername;
        }

        public void setVfinish(String vfinish) {
            this.vfinish = vfinish;
        }

        public String getVfinish() {
            return vfinish;
        }

        public void setVseries(String vseries) {
            this.vseries = vseries;
        }

        public String getVseries() {
            return vseries;
        }

    }

}
