/*
 * Models the reply for one visit record: an outer envelope with result code, error message,
 * elapsed time and success flag, and a DataBean payload. DataBean stores nearly every value as a
 * string, with arrivePeopleNum the only int. It nests two lists: IntentDTOListBean entries for
 * intended cars and ChooseHeadBeanK.DataBean entries. Apart from the two reception-consultant
 * getters, which turn null into an empty string, every accessor reads or writes its field
 * unchanged, so callers must handle null themselves. Nothing keeps the single-level intent id
 * fields in step with the intentDTOList entries.
 */
package com.galnovex.dms.cyx.bean;

import com.galnovex.dms.cyx.kk.customer.ChooseHeadBeanK;

import java.io.Serializable;
import java.util.List;

//客流详情
public class CustomerDetailQTBean implements Serializable {

    /**
     * resultCode and success are kept separately and nothing here derives one from the other, so a
     * caller checking only one of them relies on the sender keeping them in agreement.
     */
    private String resultCode;
    private String errMsg;
    /**
     * Elapsed time arrives as a string and is never parsed here.
     */
    private String elapsedMilliseconds;
    /**
     * getData returns null until setData is called or the field is filled, so check it before
     * reading the record.
     */
    private DataBean data;
    /**
     * A primitive boolean, so an absent value reads as false rather than null.
     */
    private boolean success;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getElapsedMilliseconds() {
        return elapsedMilliseconds;
    }

    public void setElapsedMilliseconds(String elapsedMilliseconds) {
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
     * Holds one visit record. In the sample above, status and passengerFlowType are numeric code
     * strings, and the five intent id fields are null while intentDTOList carries the same kinds
     * of ids per entry.
     */
    public static class DataBean implements Serializable{
        /**
         * id : 1544044217541660673
         * taskId : null
         * potentialCustomerId : null
         * communicateId : null
         * dealerId : 1481508748193021955
         * gender : 10151001
         * arriveDate : 2023-01-12 00:00:00
         * arrivePeopleNum : 22
         * leaveTime : 2023-01-12 00:00:00
         * remark :
         * intentBrandId : null
         * intentSeriesId : null
         * intentPackageId : null
         * intentModelId : null
         * intentColorId : null
         * status : 10041001
         * passengerFlowType : 10051001
         * headUrl : null
         * passengerLevel : A
         * createdAt : 1547879468000
         * updatedAt : 1547879468000
         * reportDate : 2023-01-12
         * cusSource : 10041012
         * recordVersion : 0
         * visitType : 0
         * visitTimes : 1
         * clueSources : 10041009
         * clueSourcesName : 路过
         * intentDTOList : [{"intentBrandId":"1000002064","intentSeriesId":"1514","intentModelId":"3157","intentPackageId":"24228","intentColorId":"158","carName":"full","favorite":false,"intentBrandName":"宝骏","intentSeriesName":"宝骏310","intentModelName":"宝骏310 2016款 1.2L 自动时尚型","intentPackageName":"时尚型 1.2L 自动","intentColorName":"蓝色","isMainIntent":"10131001"}]
         */

        private String id;
        /**
         * taskId, potentialCustomerId and communicateId are null in the sample, so code reading
         * them must allow for null.
         */
        private String taskId;//当前跟进人没有此id
        private String potentialCustomerId;
        private String communicateId;
        private String dealerId;
        private String dealerCode;
        private String mobilePhone;
        private String customerName;
        private String gender;
        /**
         * consultantNo and consultantName sit beside receptionConsultantNo/Name and
         * consultantCode/receptionConsultant; each is a separate field and none is copied from
         * another.
         */
        private String consultantNo;
        /**
         * Dates and times are plain strings in the sample's "yyyy-MM-dd HH:mm:ss" form; nothing
         * here parses or validates them.
         */
        private String arriveDate;
        /**
         * The only int in the record, so an absent value reads as 0, whereas manNum, womanNum and
         * kidNum are strings that read as null; nothing sums the three into this count.
         */
        private int arrivePeopleNum;
        private String leaveTime;
        private String remark;
        /**
         * These five single id fields stand beside intentDTOList; a setter on one does not touch
         * the list or the other ids.
         */
        private String intentBrandId;
        private String intentSeriesId;
        private String intentPackageId;
        private String intentModelId;
        private String intentColorId;
        /**
         * status, passengerFlowType, cusSource and clueSources hold code strings as in the sample;
         * clueSourcesName carries the matching display text and is set separately.
         */
        private String status;
        private String passengerFlowType;
        /**
         * headUrl is null in the sample and is returned without a default.
         */
        private String headUrl;
        /**
         * passengerLevel is a single letter in the sample and is stored as free text, with no
         * check on its range.
         */
        private String passengerLevel;
        /**
         * createdAt and updatedAt are kept as the strings received, numeric in the sample, while
         * reportDate is date-only; none are converted here.
         */
        private String createdAt;
        private String updatedAt;
        private String reportDate;
        private String consultantName;
        private String cusSource;
        /**
         * recordVersion, visitType and visitTimes are strings even though the sample shows them as
         * numbers, so comparing them needs parsing or string equality.
         */
        private String recordVersion;
        private String visitType;
        private String visitTimes;
        private String clueSources;
        private String clueSourcesName;
        /**
         * The two reception fields are the only ones in the record whose getters never return
         * null.
         */
        private String receptionConsultantNo;
        private String receptionConsultantName;
        /**
         * A single combined text field; nothing in this class builds it from the intent names or
         * ids.
         */
        private String brandSeriesModelPackageColor;
        /**
         * Each entry describes one intended car; the getter returns the stored list itself, so
         * changes to it change this record.
         */
        private List<IntentDTOListBean> intentDTOList;
        /**
         * consultantCode and receptionConsultant have no null default in their getters, unlike
         * receptionConsultantNo and receptionConsultantName.
         */
        private String consultantCode;//接待员工号
        private String receptionConsultant;//接待员id
        private String potentialCustomerNo;//客流编号（系统）
        /**
         * flowStatus is stored as given; nothing here limits it to particular values or orders its
         * changes.
         */
        private String flowStatus;//流程状态
        /**
         * The three head counts are strings, so adding them, e.g. "1", "2" and "0" to reach 3,
         * needs parsing by the caller, and a null one must be handled before that.
         */
        private String manNum;//男人数
        private String womanNum;//女人数
        private String kidNum;//小孩数
        private String classify;//学生 10201001  客流-接待之后10201003   执行方案需要用
        /**
         * The element type comes from ChooseHeadBeanK; the list is stored and returned by
         * reference, like intentDTOList.
         */
        private List<ChooseHeadBeanK.DataBean>  faceDataDigitalDTOList;//被吸取的人脸
        /**
         * faceId is only stored; nothing in this class uses it, so the look-up described beside it
         * depends on whoever reads getFaceId.
         */
        private String faceId;//转客户根据faceId去拉取数据存入用
        /**
         * Stored as a string, so the values named beside it must be compared as text, e.g. "1"
         * rather than 1.
         */
        private String auditType;//账户状态1-预分配中，0-已转客户
        /**
         * Also a string flag; nothing in this class reacts to it, so the change of intent form
         * described beside it must be made by the code reading it.
         */
        private String unuseFlag;//正常意向组件中是否启用，无效后需变橙色,当为（1）无效时需切换意向组件为无意向 形态
        /**
         * auditStatus and isUpdate have no stated codes here; they are stored and returned as is.
         */
        private String auditStatus;
        private String isUpdate;
        /**
         * unuseReason is carried like any other field; leaving it out of an update request, as
         * noted beside it, is up to the code that builds the request.
         */
        private String unuseReason;//无效（1）更新接口入参 不用传
        /**
         * These reason and name fields are read back unchanged and are not printed by toString.
         */
        private String passangerSaleConsultantName;//锁定人
        private String unuseRejectReason;//无效驳回
        private String transferRejectReason;//转客户驳回理由
        /**
         * potentialCustomersId differs from potentialCustomerId by one letter and is a separate
         * field with its own accessors; setting one leaves the other unchanged.
         */
        private String potentialCustomersId;//客户id
        public String getPotentialCustomersId() {
            return potentialCustomersId;
        }

        public void setPotentialCustomersId(String potentialCustomersId) {
            this.potentialCustomersId = potentialCustomersId;
        }

        public String getTransferRejectReason() {
            return transferRejectReason;
        }

        public void setTransferRejectReason(String transferRejectReason) {
            this.transferRejectReason = transferRejectReason;
        }

        public String getUnuseRejectReason() {
            return unuseRejectReason;
        }

        public void setUnuseRejectReason(String unuseRejectReason) {
            this.unuseRejectReason = unuseRejectReason;
        }

        public String getPassangerSaleConsultantName() {
            return passangerSaleConsultantName;
        }

        public void setPassangerSaleConsultantName(String passangerSaleConsultantName) {
            this.passangerSaleConsultantName = passangerSaleConsultantName;
        }

        public String getUnuseReason() {
            return unuseReason;
        }

        public void setUnuseReason(String unuseReason) {
            this.unuseReason = unuseReason;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(String isUpdate) {
            this.isUpdate = isUpdate;
        }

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

        public String getAuditType() {
            return auditType;
        }

        public void setAuditType(String auditType) {
            this.auditType = auditType;
        }

        public String getFaceId() {
            return faceId;
        }

        public void setFaceId(String faceId) {
            this.faceId = faceId;
        }

        public List<ChooseHeadBeanK.DataBean> getFaceDataDigitalDTOList() {
            return faceDataDigitalDTOList;
        }

        public void setFaceDataDigitalDTOList(List<ChooseHeadBeanK.DataBean> faceDataDigitalDTOList) {
            this.faceDataDigitalDTOList = faceDataDigitalDTOList;
        }

        /**
         * gender is a code string in the sample and is returned unchanged.
         */
        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getClassify() {
            return classify;
        }

        public void setClassify(String classify) {
            this.classify = classify;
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

        public String getConsultantCode() {
            return consultantCode;
        }

        public void setConsultantCode(String consultantCode) {
            this.consultantCode = consultantCode;
        }

        public String getReceptionConsultant() {
            return receptionConsultant;
        }

        public void setReceptionConsultant(String receptionConsultant) {
            this.receptionConsultant = receptionConsultant;
        }

        public String getPotentialCustomerNo() {
            return potentialCustomerNo;
        }

        public void setPotentialCustomerNo(String potentialCustomerNo) {
            this.potentialCustomerNo = potentialCustomerNo;
        }

        /**
         * Returns the int directly, so 0 means either zero people or a value never set.
         */
        public int getArrivePeopleNum() {
            return arrivePeopleNum;
        }

        public void setArrivePeopleNum(int arrivePeopleNum) {
            this.arrivePeopleNum = arrivePeopleNum;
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

        public List<IntentDTOListBean> getIntentDTOList() {
            return intentDTOList;
        }

        public void setIntentDTOList(List<IntentDTOListBean> intentDTOList) {
            this.intentDTOList = intentDTOList;
        }

        /**
         * Unlike most getters in this record, null becomes an empty string, so an unset number
         * returns "" and can be shown or joined without a null check.
         */
        public String getReceptionConsultantNo() {
            return receptionConsultantNo==null?"":receptionConsultantNo;
        }

        public void setReceptionConsultantNo(String receptionConsultantNo) {
            this.receptionConsultantNo = receptionConsultantNo;
        }

        /**
         * Same empty-string default as the number getter.
         */
        public String getReceptionConsultantName() {
            return receptionConsultantName==null?"":receptionConsultantName;
        }

        public void setReceptionConsultantName(String receptionConsultantName) {
            this.receptionConsultantName = receptionConsultantName;
        }

        public String getFlowStatus() {
            return flowStatus;
        }

        public void setFlowStatus(String flowStatus) {
            this.flowStatus = flowStatus;
        }

        /**
         * id has no default, so a record built without one returns null here.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getPotentialCustomerId() {
            return potentialCustomerId;
        }

        public void setPotentialCustomerId(String potentialCustomerId) {
            this.potentialCustomerId = potentialCustomerId;
        }

        public String getCommunicateId() {
            return communicateId;
        }

        public void setCommunicateId(String communicateId) {
            this.communicateId = communicateId;
        }

        public String getDealerId() {
            return dealerId;
        }

        public void setDealerId(String dealerId) {
            this.dealerId = dealerId;
        }

        public String getDealerCode() {
            return dealerCode;
        }

        public void setDealerCode(String dealerCode) {
            this.dealerCode = dealerCode;
        }

        /**
         * mobilePhone and customerName are returned as stored, null included.
         */
        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getConsultantNo() {
            return consultantNo;
        }

        public void setConsultantNo(String consultantNo) {
            this.consultantNo = consultantNo;
        }

        public String getArriveDate() {
            return arriveDate;
        }

        public void setArriveDate(String arriveDate) {
            this.arriveDate = arriveDate;
        }

        public String getLeaveTime() {
            return leaveTime;
        }

        public void setLeaveTime(String leaveTime) {
            this.leaveTime = leaveTime;
        }

        /**
         * The remark comes back unchanged, so an empty remark as in the sample stays empty and an
         * absent one stays null.
         */
        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getIntentBrandId() {
            return intentBrandId;
        }

        public void setIntentBrandId(String intentBrandId) {
            this.intentBrandId = intentBrandId;
        }

        public String getIntentSeriesId() {
            return intentSeriesId;
        }

        public void setIntentSeriesId(String intentSeriesId) {
            this.intentSeriesId = intentSeriesId;
        }

        public String getIntentPackageId() {
            return intentPackageId;
        }

        public void setIntentPackageId(String intentPackageId) {
            this.intentPackageId = intentPackageId;
        }

        public String getIntentModelId() {
            return intentModelId;
        }

        public void setIntentModelId(String intentModelId) {
            this.intentModelId = intentModelId;
        }

        public String getIntentColorId() {
            return intentColorId;
        }

        public void setIntentColorId(String intentColorId) {
            this.intentColorId = intentColorId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPassengerFlowType() {
            return passengerFlowType;
        }

        public void setPassengerFlowType(String passengerFlowType) {
            this.passengerFlowType = passengerFlowType;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getPassengerLevel() {
            return passengerLevel;
        }

        public void setPassengerLevel(String passengerLevel) {
            this.passengerLevel = passengerLevel;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public String getReportDate() {
            return reportDate;
        }

        public void setReportDate(String reportDate) {
            this.reportDate = reportDate;
        }

        public String getConsultantName() {
            return consultantName;
        }

        public void setConsultantName(String consultantName) {
            this.consultantName = consultantName;
        }

        public String getCusSource() {
            return cusSource;
        }

        public void setCusSource(String cusSource) {
            this.cusSource = cusSource;
        }

        public String getRecordVersion() {
            return recordVersion;
        }

        public void setRecordVersion(String recordVersion) {
            this.recordVersion = recordVersion;
        }

        public String getBrandSeriesModelPackageColor() {
            return brandSeriesModelPackageColor;
        }

        public void setBrandSeriesModelPackageColor(String brandSeriesModelPackageColor) {
            this.brandSeriesModelPackageColor = brandSeriesModelPackageColor;
        }

        /**
         * Builds a debug string from a subset of fields. taskId, potentialCustomerId,
         * communicateId, dealerId, headUrl, passengerLevel and reportDate print unquoted while the
         * rest are quoted, and arrivePeopleNum is quoted even though it is an int, e.g. '22'. The
         * lists, the face and audit fields, the reception consultant fields and the flow fields
         * are among those left out.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", taskId=" + taskId +
                    ", potentialCustomerId=" + potentialCustomerId +
                    ", communicateId=" + communicateId +
                    ", dealerId=" + dealerId +
                    ", dealerCode='" + dealerCode + '\'' +
                    ", mobilePhone='" + mobilePhone + '\'' +
                    ", customerName='" + customerName + '\'' +
                    ", gender='" + gender + '\'' +
                    ", consultantNo='" + consultantNo + '\'' +
                    ", arriveDate='" + arriveDate + '\'' +
                    ", arrivePeopleNum='" + arrivePeopleNum + '\'' +
                    ", leaveTime='" + leaveTime + '\'' +
                    ", remark='" + remark + '\'' +
                    ", intentBrandId='" + intentBrandId + '\'' +
                    ", intentSeriesId='" + intentSeriesId + '\'' +
                    ", intentPackageId='" + intentPackageId + '\'' +
                    ", intentModelId='" + intentModelId + '\'' +
                    ", intentColorId='" + intentColorId + '\'' +
                    ", status='" + status + '\'' +
                    ", passengerFlowType='" + passengerFlowType + '\'' +
                    ", headUrl=" + headUrl +
                    ", passengerLevel=" + passengerLevel +
                    ", createdAt='" + createdAt + '\'' +
                    ", updatedAt='" + updatedAt + '\'' +
                    ", reportDate=" + reportDate +
                    ", consultantName='" + consultantName + '\'' +
                    ", cusSource='" + cusSource + '\'' +
                    ", recordVersion='" + recordVersion + '\'' +
                    ", brandSeriesModelPackageColor='" + brandSeriesModelPackageColor + '\'' +
                    '}';
        }

        /**
         * One intended car inside intentDTOList, with the five part ids, their display names, a
         * car name, a combined fullName, a main-intent code and a remark. The sample's favorite
         * key has no field here, and fullName and remark do not appear in the sample. No getter
         * substitutes a default for null, unlike CarTypelistBean.
         */
        public static class IntentDTOListBean implements Serializable {
            /**
             * intentBrandId : 1000002064
             * intentSeriesId : 1514
             * intentModelId : 3157
             * intentPackageId : 24228
             * intentColorId : 158
             * carName : full
             * favorite : false
             * intentBrandName : 宝骏
             * intentSeriesName : 宝骏310
             * intentModelName : 宝骏310 2016款 1.2L 自动时尚型
             * intentPackageName : 时尚型 1.2L 自动
             * intentColorName : 蓝色
             * isMainIntent : 10131001
             */

            private String intentBrandId;
            private String intentSeriesId;
            private String intentModelId;
            private String intentPackageId;
            private String intentColorId;
            private String carName;
            private String intentBrandName;
            private String intentSeriesName;
            private String intentModelName;
            private String intentPackageName;
            private String intentColorName;
            /**
             * fullName is absent from the sample and never filled by this class, so it stays null
             * unless set.
             */
            private String fullName;
            /**
             * isMainIntent is a code string as in the sample; when the list holds several entries,
             * nothing here enforces that only one carries the main code.
             */
            private String isMainIntent;
            private String remark;//备注

            public String getIntentBrandId() {
                return intentBrandId;
            }

            public void setIntentBrandId(String intentBrandId) {
                this.intentBrandId = intentBrandId;
            }

            public String getIntentSeriesId() {
                return intentSeriesId;
            }

            public void setIntentSeriesId(String intentSeriesId) {
                this.intentSeriesId = intentSeriesId;
            }

            public String getIntentModelId() {
                return intentModelId;
            }

            public void setIntentModelId(String intentModelId) {
                this.intentModelId = intentModelId;
            }

            public String getIntentPackageId() {
                return intentPackageId;
            }

            public void setIntentPackageId(String intentPackageId) {
                this.intentPackageId = intentPackageId;
            }

            public String getIntentColorId() {
                return intentColorId;
            }

            public void setIntentColorId(String intentColorId) {
                this.intentColorId = intentColorId;
            }

            /**
             * carName is separate from fullName, and neither is derived from the part names.
             */
            public String getCarName() {
                return carName;
            }

            public void setCarName(String carName) {
                this.carName = carName;
            }

            public String getIntentBrandName() {
                return intentBrandName;
            }

            public void setIntentBrandName(String intentBrandName) {
                this.intentBrandName = intentBrandName;
            }

            public String getIntentSeriesName() {
                return intentSeriesName;
            }

            public void setIntentSeriesName(String intentSeriesName) {
                this.intentSeriesName = intentSeriesName;
            }

            public String getIntentModelName() {
                return intentModelName;
            }

            public void setIntentModelName(String intentModelName) {
                this.intentModelName = intentModelName;
            }

            public String getIntentPackageName() {
                return intentPackageName;
            }

            public void setIntentPackageName(String intentPackageName) {
                this.intentPackageName = intentPackageName;
            }

            public String getIntentColorName() {
                return intentColorName;
            }

            public void setIntentColorName(String intentColorName) {
                this.intentColorName = intentColorName;
            }

            public String getIsMainIntent() {
                return isMainIntent;
            }

            public void setIsMainIntent(String isMainIntent) {
                this.isMainIntent = isMainIntent;
            }

            public String getFullName() {
                return fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            /**
             * Returns null when unset; callers wanting the empty-string behaviour of
             * CarIdUpdataBean.getRemark must supply it themselves.
             */
            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
