/*
 * Holds a reception list result as a tree of plain value objects: the outer bean carries a result
 * code, error text, elapsed time, success flag and one DataBean; DataBean carries four int
 * counters and a list of RecordsBean rows; each RecordsBean can carry a list of IntentDTOListBean
 * entries. No method checks, derives or links one field from another, so every value reads back
 * exactly as it was set. Some getters turn a null String into "" while others return it as stored,
 * so callers must know which kind they are reading before calling methods on the result.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

//接待列表
public class ReceptionBean implements Serializable{

    /**
     * An int, so it reads 0 when never set; nothing here ties it to success, and the two can
     * disagree if set that way.
     */
    private int resultCode;
    /**
     * Returned as stored, so it can be null when no message was set.
     */
    private String errMsg;
    /**
     * Kept as an int here, while SaleThreadIndexNew keeps the same-named value as a String, so the
     * two cannot be passed to each other without conversion.
     */
    private int elapsedMilliseconds;
    /**
     * Can be null; getData returns it as stored, so check it before calling getRecords on it.
     */
    private DataBean data;
    /**
     * Defaults to false when never set.
     */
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
     * Static, so it can be built without an outer ReceptionBean. It implements Serializable
     * because the outer bean holds it in a non-transient field, and default serialization of the
     * outer bean would fail otherwise.
     */
    public static class DataBean implements Serializable {

        /**
         * These four ints default to 0 and are stored independently; for example, setting total to
         * 45 and size to 20 leaves pages at whatever was set, since nothing here computes 3 from
         * them.
         */
        private int total;
        private int size;
        private int current;
        private int pages;
        /**
         * Can be null; for the outer bean to serialize, the list object stored here must itself be
         * of a serializable class.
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

        /**
         * Returns the stored list object itself, not a copy, so changes made through it show in
         * this bean.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Serializable for the same reason as DataBean; the entries held in intentDTOList must
         * also be serializable, which IntentDTOListBean provides.
         */
        public static class RecordsBean implements Serializable {

            /**
             * Defaults to 0 when never set, so an unset id cannot be told apart from a real 0.
             */
            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * The String fields below fall into two groups: those whose getters replace null with
             * "" and those returned as stored, which may be null.
             */
            private String flowStatus;
            private String passangerSaleConsultant;
            private String passangerSaleConsultantName;
            private String dealerCode;
            private String receptionConsultantName;
            private String receptionConsultantNo;
            private String potentialCustomerNo;
            private String customerName;
            private String visitTimes;
            private String clueSources;
            private String clueSourcesName;
            private String gender;
            private String mobilePhone;
            private String remark;
            private String arriveDate;// 到店日期
            private int arrivePeopleNum;//到店人数
            private String leaveTime;// 离店时间
            /**
             * An int, so 0 is both the default and a possible set value.
             */
            private int passengerFlowType;//客流类型
            private String consultantName;
            private String storeType;
            /**
             * Same as passengerFlowType: reads 0 when never set.
             */
            private int finish;// 状态
            private String customerNature;// 客户性质

            private String transferReason;
            private String unuseReason;
            private String auditStatus;
            /**
             * The three head counts are Strings while arrivePeopleNum is an int; nothing sums them
             * or checks them against it.
             */
            private String kidNum;
            private String womanNum;
            private String manNum;
            private String classify;
            private String visitType;
            private String createdAt;
            private String showRecord;
            private String recordVersion;
            private String disposeStatus;

            /**
             * Its getter maps null to "", as do the getters for showEditor and consultantCode.
             */
            private String showFiling;//接待登记
            private String showEditor;
            private String brandSeriesModelPackageColor;
            private String consultantCode;

            /**
             * Returned as stored, like unuseReason, so both can be null.
             */
            private String  unuseFlag;

            /**
             * Can be null; getIntentDTOList hands back this reference unchanged.
             */
            private List<RecordsBean.IntentDTOListBean> intentDTOList;

            /**
             * The setter stores null as given; only this getter hides it. For example, after
             * setConsultantCode(null), this returns "", while the field stays null.
             */
            public String getConsultantCode() {
                return consultantCode == null ? "" : consultantCode;
            }

            public void setConsultantCode(String consultantCode) {
                this.consultantCode = consultantCode;
            }

            public String getShowFiling() {
                return showFiling == null ? "" : showFiling;
            }

            public void setShowFiling(String showFiling) {
                this.showFiling = showFiling;
            }

            public String getShowEditor() {
                return showEditor == null ? "" : showEditor;
            }

            public void setShowEditor(String showEditor) {
                this.showEditor = showEditor;
            }

            /**
             * Unlike consultantCode, this getter and the one for passangerSaleConsultantName
             * return null as is.
             */
            public String getPassangerSaleConsultant() {
                return passangerSaleConsultant;
            }

            public void setPassangerSaleConsultant(String passangerSaleConsultant) {
                this.passangerSaleConsultant = passangerSaleConsultant;
            }

            public String getPassangerSaleConsultantName() {
                return passangerSaleConsultantName;
            }

            public void setPassangerSaleConsultantName(String passangerSaleConsultantName) {
                this.passangerSaleConsultantName = passangerSaleConsultantName;
            }

            /**
             * Stored on its own; nothing builds it from the brand, series, model, package or color
             * names in intentDTOList.
             */
            public String getBrandSeriesModelPackageColor() {
                return brandSeriesModelPackageColor == null ? "" : brandSeriesModelPackageColor;
            }

            public void setBrandSeriesModelPackageColor(String brandSeriesModelPackageColor) {
                this.brandSeriesModelPackageColor = brandSeriesModelPackageColor;
            }

            public String getCustomerNature() {
                return customerNature;
            }

            public void setCustomerNature(String customerNature) {
                this.customerNature = customerNature;
            }

            /**
             * Because null becomes "", a caller cannot tell an unset number from one set to an
             * empty string.
             */
            public String getPotentialCustomerNo() {
                return potentialCustomerNo == null ? "" : potentialCustomerNo;
            }

            public void setPotentialCustomerNo(String potentialCustomerNo) {
                this.potentialCustomerNo = potentialCustomerNo;
            }

            public String getRecordVersion() {
                return recordVersion;
            }

            public void setRecordVersion(String recordVersion) {
                this.recordVersion = recordVersion;
            }

            /**
             * Returned as stored, so it may be null, unlike showFiling and showEditor.
             */
            public String getShowRecord() {

                return showRecord;
            }

            public void setShowRecord(String showRecord) {
                this.showRecord = showRecord;
            }

            public String getClueSources() {
                return clueSources;
            }

            public void setClueSources(String clueSources) {
                this.clueSources = clueSources;
            }

            public String getClueSourcesName() {
                return clueSourcesName;
            }

            public void setClueSourcesName(String clueSourcesName) {
                this.clueSourcesName = clueSourcesName;
            }

            /**
             * Returned as stored; disposeStatus is the status field here whose getter maps null to
             * "".
             */
            public String getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }

            public String getUnuseFlag() {
                return unuseFlag;
            }

            public void setUnuseFlag(String unuseFlag) {
                this.unuseFlag = unuseFlag;
            }

            public String getTransferReason() {
                return transferReason;
            }

            public void setTransferReason(String transferReason) {
                this.transferReason = transferReason;
            }

            public String getUnuseReason() {
                return unuseReason;
            }

            public void setUnuseReason(String unuseReason) {
                this.unuseReason = unuseReason;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            /**
             * Returns the stored list or null; it does not substitute an empty list the way
             * getCompetitorList in SelectFailModelDTOBean does.
             */
            public List<IntentDTOListBean> getIntentDTOList() {
                return intentDTOList;
            }

            public void setIntentDTOList(List<RecordsBean.IntentDTOListBean> intentDTOList) {
                this.intentDTOList = intentDTOList;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public String getVisitType() {
                return visitType;
            }

            public void setVisitType(String visitType) {
                this.visitType = visitType;
            }

            public String getVisitTimes() {
                return visitTimes;
            }

            public void setVisitTimes(String visitTimes) {
                this.visitTimes = visitTimes;
            }

            public String getManNum() {
                return manNum;
            }

            public void setManNum(String manNum) {
                this.manNum = manNum;
            }

            public String getWomanNum() {
                return womanNum;
            }

            public void setWomanNum(String womanNum) {
                this.womanNum = womanNum;
            }

            public String getKidNum() {
                return kidNum;
            }

            public void setKidNum(String kidNum) {
                this.kidNum = kidNum;
            }

            public String getClassify() {
                return classify;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            /**
             * Maps null to "", as does getReceptionConsultantNo, while getConsultantName returns
             * its field as stored.
             */
            public String getReceptionConsultantName() {
                return receptionConsultantName == null ? "" : receptionConsultantName;
            }

            public void setReceptionConsultantName(String receptionConsultantName) {
                this.receptionConsultantName = receptionConsultantName;
            }

            public String getReceptionConsultantNo() {
                return receptionConsultantNo == null ? "" : receptionConsultantNo;
            }

            public void setReceptionConsultantNo(String receptionConsultantNo) {
                this.receptionConsultantNo = receptionConsultantNo;
            }

            /**
             * Maps null to "", unlike getAuditStatus and getFlowStatus.
             */
            public String getDisposeStatus() {
                return disposeStatus == null ? "" : disposeStatus;
            }

            public void setDisposeStatus(String disposeStatus) {
                this.disposeStatus = disposeStatus;
            }

            /**
             * Maps null to ""; the remark inside each IntentDTOListBean is a separate field with
             * its own getter.
             */
            public String getRemark() {
                return remark == null ? "" : remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public String getFlowStatus() {
                return flowStatus;
            }

            public void setFlowStatus(String flowStatus) {
                this.flowStatus = flowStatus;
            }

            public String getDealerCode() {
                return dealerCode;
            }

            public void setDealerCode(String dealerCode) {
                this.dealerCode = dealerCode;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            /**
             * Kept as a String with no parsing or format check, so its format is whatever was set;
             * leaveTime and createdAt are handled the same way.
             */
            public String getArriveDate() {
                return arriveDate;
            }

            public void setArriveDate(String arriveDate) {
                this.arriveDate = arriveDate;
            }

            /**
             * An int that defaults to 0.
             */
            public int getArrivePeopleNum() {
                return arrivePeopleNum;
            }

            public void setArrivePeopleNum(int arrivePeopleNum) {
                this.arrivePeopleNum = arrivePeopleNum;
            }

            public String getLeaveTime() {
                return leaveTime;
            }

            public void setLeaveTime(String leaveTime) {
                this.leaveTime = leaveTime;
            }

            public int getPassengerFlowType() {
                return passengerFlowType;
            }

            public void setPassengerFlowType(int passengerFlowType) {
                this.passengerFlowType = passengerFlowType;
            }

            public String getConsultantName() {
                return consultantName;
            }

            public void setConsultantName(String consultantName) {
                this.consultantName = consultantName;
            }

            public String getStoreType() {
                return storeType;
            }

            public void setStoreType(String storeType) {
                this.storeType = storeType;
            }

            /**
             * Reads 0 both when unset and when set to 0.
             */
            public int getFinish() {
                return finish;
            }

            public void setFinish(int finish) {
                this.finish = finish;
            }

            /**
             * Each of its fourteen getters maps a null field to "", so callers never receive null
             * from it, but "" can mean unset or set to empty.
             */
            public static class IntentDTOListBean implements Serializable {
                //意向品牌ID
                private String intentBrandId;
                //意向品牌名称
                private String intentBrandName;
                //意向车系ID
                private String intentSeriesId;
                //意向车系名称
                private String intentSeriesName;
                //意向车型ID
                private String intentModelId;
                //意向车型名称
                private String intentModelName;
                //意向车款ID
                private String intentPackageId;
                //意向车款名称
                private String intentPackageName;
                //意向颜色ID
                private String intentColorId;
                //意向颜色名称
                private String intentColorName;
                //备注
                private String remark;
                //是否主意向
                private String isMainIntent;
                /**
                 * Stored on its own; nothing composes it from the brand, series or model names,
                 * and fullName below is independent too.
                 */
                private String carName;


                private String fullName;

                /**
                 * The setter keeps null as given; this getter alone turns it into "".
                 */
                public String getIntentBrandId() {
                    return intentBrandId == null?"":intentBrandId;
                }

                public void setIntentBrandId(String intentBrandId) {
                    this.intentBrandId = intentBrandId;
                }

                public String getIntentSeriesId() {
                    return intentSeriesId == null?"":intentSeriesId;
                }

                public void setIntentSeriesId(String intentSeriesId) {
                    this.intentSeriesId = intentSeriesId;
                }

                public String getIntentModelId() {
                    return intentModelId ==null?"":intentModelId;
                }

                public void setIntentModelId(String intentModelId) {
                    this.intentModelId = intentModelId;
                }

                public String getIntentPackageId() {
                    return intentPackageId==null?"":intentPackageId;
                }

                public void setIntentPackageId(String intentPackageId) {
                    this.intentPackageId = intentPackageId;
                }

                public String getIntentColorId() {
                    return intentColorId==null?"":intentColorId;
                }

                public void setIntentColorId(String intentColorId) {
                    this.intentColorId = intentColorId;
                }

                public String getCarName() {
                    return carName==null?"":carName;
                }

                public void setCarName(String carName) {
                    this.carName = carName;
                }

                public String getIntentBrandName() {
                    return intentBrandName==null?"":intentBrandName;
                }

                public void setIntentBrandName(String intentBrandName) {
                    this.intentBrandName = intentBrandName;
                }

                public String getIntentSeriesName() {
                    return intentSeriesName==null?"":intentSeriesName;
                }

                public void setIntentSeriesName(String intentSeriesName) {
                    this.intentSeriesName = intentSeriesName;
                }

                public String getIntentModelName() {
                    return intentModelName==null?"":intentModelName;
                }

                public void setIntentModelName(String intentModelName) {
                    this.intentModelName = intentModelName;
                }

                public String getIntentPackageName() {
                    return intentPackageName==null?"":intentPackageName;
                }

                public void setIntentPackageName(String intentPackageName) {
                    this.intentPackageName = intentPackageName;
                }

                public String getIntentColorName() {
                    return intentColorName==null?"":intentColorName;
                }

                public void setIntentColorName(String intentColorName) {
                    this.intentColorName = intentColorName;
                }

                /**
                 * A String, not a boolean; it reads "" when unset, so a caller comparing it to a
                 * value must treat "" as no answer.
                 */
                public String getIsMainIntent() {
                    return isMainIntent==null?"":isMainIntent;
                }

                public void setIsMainIntent(String isMainIntent) {
                    this.isMainIntent = isMainIntent;
                }

                public String getFullName() {
                    return fullName==null?"":fullName;
                }

                public void setFullName(String fullName) {
                    this.fullName = fullName;
                }

                /**
                 * Independent of RecordsBean's own remark.
                 */
                public String getRemark() {
                    return remark==null?"":remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }
            }
        }
    }
}
