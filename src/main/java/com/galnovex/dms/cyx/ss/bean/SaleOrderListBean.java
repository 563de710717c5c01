/*
 * Models the reply to an order-list request: an envelope with a result code, error text, timing
 * and a success flag, wrapping one page of order records. The three nested levels follow the JSON
 * sample in the comments. For name-based mapping to fill them, field names such as soNO must match
 * those keys exactly. Callers go from getData to getRecords to each RecordsBean. Numeric fields
 * are primitives, so a value that was never set reads 0 and cannot be told from a real 0.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

public class SaleOrderListBean {

    /**
     * resultCode : 0
     * errMsg :
     * elapsedMilliseconds : 21
     * data : {"total":1,"size":10,"current":1,"pages":1,"records":[{"soNO":"claim130","customerName":"测试41","orderSum":80000,"seriesId":8,"brandSeriesModelPackageColor":"兰博基尼|LM|LM002|兰博基尼LM002|白色","brandId":11,"customerNo":"claim130"}]}
     * success : true
     */

    private int resultCode;
    /**
     * Stored as text and may be blank, as in the sample reply where success is true.
     */
    private String errMsg;
    private int elapsedMilliseconds;
    /**
     * Null until setData runs, so getData().getRecords() would throw if no data object was set.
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

    /**
     * success and resultCode are stored as sent. Nothing in this class derives one from the other,
     * so a caller checking both decides which one governs.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Paging values are stored as sent. Nothing here computes pages from total and size, so they
     * agree only as far as the reply makes them agree.
     */
    public static class DataBean {
        /**
         * total : 1
         * size : 10
         * current : 1
         * pages : 1
         * records : [{"soNO":"claim130","customerName":"测试41","orderSum":80000,"seriesId":8,"brandSeriesModelPackageColor":"兰博基尼|LM|LM002|兰博基尼LM002|白色","brandId":11,"customerNo":"claim130"}]
         */

        private int total;
        private int size;
        private int current;
        private int pages;
        /**
         * Null until setRecords runs, and possibly empty. The getter returns this list itself, so
         * changes made through it show in the bean.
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
         * One order row. The sample carries seven keys. The other fields, such as modelId,
         * soStatus, gender and recordVersion, stay 0 or null unless set.
         */
        public static class RecordsBean {
            /**
             * soNO : claim130
             * customerName : 测试41
             * orderSum : 80000
             * seriesId : 8
             * brandSeriesModelPackageColor : 兰博基尼|LM|LM002|兰博基尼LM002|白色
             * brandId : 11
             * customerNo : claim130
             */

            private String soNO;
            private String customerName;
            /**
             * A double, so a sum sent as 80000 in the sample reads back as 80000.0.
             */
            private double orderSum;
            private int seriesId;
            /**
             * In the sample this is a single string of five parts joined by '|'. Nothing here
             * splits it, so a caller needing one part must split the string itself.
             */
            private String brandSeriesModelPackageColor;
            private int brandId;
            private String consulTantName;
            private String consulTant;
            private String customerNo;
            private int modelId;
            /**
             * soNoId is an int and soNO a String. They are separate fields, and either can be set
             * without the other.
             */
            private int soNoId;
            private int colorId;
            private int packageId;
            private int soStatus;
            private int gender;

            /**
             * An int here, while SaleThreadIndex keeps its recordVersion as a String.
             */
            private int recordVersion;

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            /**
             * Declared after its accessors. Where a field sits in the class has no effect on how
             * it behaves.
             */
            private String mobilePhone;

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

            public String getCustomerNo() {
                return customerNo;
            }

            public void setCustomerNo(String customerNo) {
                this.customerNo = customerNo;
            }
        }
    }
}
