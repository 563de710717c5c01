/*
 * Holds one page of order records: the usual result code, error message, elapsed time and success
 * flag, plus a DataBean that carries paging figures and the list of RecordsBean rows. The paging
 * numbers total, size, current and pages are stored exactly as set. Nothing here computes one from
 * another or checks that records.size() agrees with size. Each RecordsBean is a flat order row
 * that mixes ids, a display string and an amount, and like every class here it only stores and
 * returns its values.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

public class ManagerOrderListBean {

    private int resultCode;
    private String errMsg;
    private int elapsedMilliseconds;
    /**
     * Null until setData is called, so getData().getRecords() needs a null check at both levels.
     */
    private DataBean data;
    private boolean success;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getElapsedMilliseconds() {
        return elapsedMilliseconds;
    }

    public void setElapsedMilliseconds(int elapsedMilliseconds) {
        this.elapsedMilliseconds = elapsedMilliseconds;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Holds the paging figures and the rows; all four counters are ints that read 0 when never
     * set.
     */
    public static class DataBean {

        /**
         * Stored, not derived: with total 45 and size 20, a ceiling division gives 3 pages, but
         * getPages returns only what setPages was given.
         */
        private int total;
        private int size;
        private int current;
        private int pages;
        /**
         * getRecords returns this list itself, so a caller that edits it changes the bean.
         */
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

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One order row; its ids and soStatus are ints that read 0 when unset, and its two
         * consultant fields are kept as separate Strings.
         */
        public static class RecordsBean {

            private int brandId;
            private int colorId;
            private String consulTant;
            private String consulTantName;
            private double orderSum;
            private int packageId;
            private int seriesId;
            /**
             * soNO is a String and soNoId an int; they are independent fields, and no link between
             * them is enforced here.
             */
            private String soNO;
            /**
             * A single String kept apart from brandId, seriesId, modelId, packageId and colorId;
             * this class never builds it from those ids, so the two can disagree.
             */
            private String brandSeriesModelPackageColor;
            private int soNoId;
            private String customerName;
            private int modelId;
            private int gender;
            private int soStatus;
            /**
             * An Object, unlike customerName's String, so its runtime type must be checked before
             * use.
             */
            private Object customerNo;
            /**
             * Has no increment logic here; it changes only through setRecordVersion.
             */
            private int recordVersion;

            public int getRecordVersion() {
                return recordVersion;
            }

            public void setRecordVersion(int recordVersion) {
                this.recordVersion = recordVersion;
            }

            public int getSoStatus() {
                return soStatus;
            }

            public void setSoStatus(int soStatus) {
                this.soStatus = soStatus;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getModelId() {
                return modelId;
            }

            public void setModelId(int modelId) {
                this.modelId = modelId;
            }

            public int getSoNoId() {
                return soNoId;
            }

            public void setSoNoId(int soNoId) {
                this.soNoId = soNoId;
            }

            public int getColorId() {
                return colorId;
            }

            public void setColorId(int colorId) {
                this.colorId = colorId;
            }

            public String getSoNO() {
                return soNO;
            }

            public void setSoNO(String soNO) {
                this.soNO = soNO;
            }

            public int getPackageId() {
                return packageId;
            }

            public void setPackageId(int packageId) {
                this.packageId = packageId;
            }

            public double getOrderSum() {
                return orderSum;
            }

            public void setOrderSum(double orderSum) {
                this.orderSum = orderSum;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public int getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(int seriesId) {
                this.seriesId = seriesId;
            }

            public String getBrandSeriesModelPackageColor() {
                return brandSeriesModelPackageColor;
            }

            public void setBrandSeriesModelPackageColor(String brandSeriesModelPackageColor) {
                this.brandSeriesModelPackageColor = brandSeriesModelPackageColor;
            }

            public int getBrandId() {
                return brandId;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }

            public String getConsulTantName() {
                return consulTantName;
            }

            public void setConsulTantName(String consulTantName) {
                this.consulTantName = consulTantName;
            }

            public String getConsulTant() {
                return consulTant;
            }

            public void setConsulTant(String consulTant) {
                this.consulTant = consulTant;
            }

            public Object getCustomerNo() {
                return customerNo;
            }

            public void setCustomerNo(Object customerNo) {
                this.customerNo = customerNo;
            }
        }
    }
}
