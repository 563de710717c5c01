/*
 * Carries one follow-up record for a dealer service specialist as a flat set of String properties,
 * plus one nested CallRecordBean for call recordings. The properties cover the follow-up action,
 * store visits, test drives, price quotes, reviews, customer care calls and change entries. Every
 * setter stores its argument unchanged, and every getter returns its field with no other logic.
 * Sixteen getters (markup, appointmentType, followPicture, actionModeName, intentLevelOrder,
 * consultant, seriesName, soStatus, customerId, and the care fields careTargetId through
 * customerLevel) turn a null field into an empty string; the rest, including getVoiceUrlArray, can
 * return null. Dates, mileages, counts and prices are all kept as text, so any parsing, comparison
 * or arithmetic is done by callers. No field is final and nothing is validated, so an instance can
 * be filled in any order; every field starts as null.
 */
package com.galnovex.dms.cyx.bean;

/**
 *经销商服务专员跟进跟进记录表实体类
 * */
public class RecordsNewBean {
	

    //标签备注
    private String markup;

    //来店来电
    private String appointmentType;

    //跟进图片
    private String followPicture;

    //跟进方式名称
    private String actionModeName;

    //通话记录
    public CallRecordBean voiceUrlArray;

    //动作id
    private String actionId;

    //计划实施日期
    private String planActionDate;

    //计划实施方式
    private String planActionMode;

    //计划实施动作
    private String planActivityId;

    //实际实施日期
    private String factActionDate;

    //实际实施方式
    private String factActionMode;

    //实际实施动作
    private String factActivityId;

    //实际意向等级
    private String factIntentLevel;

    //场景
    private String scene;

    //活动内容
    private String promContent;

    //任务描述
    private String taskName;

    //预约到店日期
    private String bookingDate;

    //预约是否到店
    private String bookingIsArrive;

    //跟进状态
    private String actionStatus;

    //意向等级
    private String originalLevel;

    //跟进备注
    private String actionedRemark;

    //审核日期
    private String reviewTime;

    //审核结果
    private String reviewResult;

    //是否试乘试驾
    private String isTestDrive;

    //意向等级序号
    private String intentLevelOrder;

    //老跟进跟进记录主键id
    private String oldActionId;

    //跟进记录类型
    private String reviewType;

    //归属组织id
    private String organizationId;

    //商机当前状态
    private String businessLoseId;

    //商机状态
    private String followPhase;

    //客户温度
    private String temperature;

    //主键id
    private String id;

    //线索id
    private String taskId;

    //潜客Id
    private String potentialCustomerId;

    //客户沟通记录ID
    private String communicateId;

    //经销商ID
    private String dealerId;

    //经销商代码
    private String dealerCode;

    //移动电话
    private String mobilePhone;

    //跟进人工号
    private String consultantNo;

    //到店时间
    private String arriveDate;

    //到店一起人数
    private String arrivePeopleNum;

    //离店时间
    private String leaveTime;

    //意向品牌code
    private String intentBrandId;

    //意向车系code
    private String intentSeriesId;

    //意向车款code
    private String intentPackageId;

    //意向车型code
    private String intentModelId;

    //意向颜色code
    private String intentColorId;

    //情绪状态
    private String status;

    //上传人类型
    private String passengerFlowType;

    //头像地址
    private String headUrl;

    //客流等级
    private String passengerLevel;

    //更新日期
    private String updatedAt;

    //上报时间
    private String reportDate;

    //接待人员名字
    private String consultantName;

    //客流来源
    private String cusSource;

    //版本号
    private String recordVersion;

    //品牌、车系、车型、颜色名称
    private String brandSeriesModelPackageColor;

    //流转状态
    private String flowStatus;

    //线索跟进记录主键id
    private String itemId;

    //客户姓名
    private String customerName;

    //移动电话
    private String mobile;

    //客户性别
    private String gender;

    //意向等级名称，跟进使用
    private String intentLevel;

    //状态--ok
    private String driveStatus;

    //开始时间--ok
    private String driveSAt;

    //结束时间--ok
    private String driveEAt;

    //开始里程--ok
    private String driveSKm;

    //结束里程--ok
    private String driveEKm;

    //行驶里程--ok
    private String driveRunKm;

    //试驾驾驶证--ok
    private String driverCard;

    //试驾类型--ok
    private String driveType;

    //途径id
    private String wayId;

    //身份证正面图片路径
    private String identityCardFront;

    //身份证反面图片路径
    private String identityCardBack;

    //驾驶证主页图片路径
    private String drivingLicenceFront;

    //	驾驶证副页图片路径
    private String drivingLicenceBack;

    //试驾免责声明
    private String drivingDisclaimer;

    //途径名称
    private String wayName;

    //途径图片
    private String wayPicture;

    //测评模板
    private String testDriveId;

    //车辆版型
    private String vehicleMark;

    //车型名称
    private String carInfoName;

    //总公里数
    private String allMilliage;

    //最大公里数
    private String maxMileage;

    //取消说明
    private String cancelExplain;

    //取消原因
    private String cancelCauseRemark;

    //是否可修改
    private String canEditRmk;

    //取消日期
    private String cancelDate;

    //员工姓名
    private String employeeName;

    //潜客名字
    private String potentialCustomerName;

    //潜客联系电话
    private String potentialCustomerPhone;

    //潜客ID
    private String potentialCustomersId;

    //意向车辆id
    private String priceId;

    //品牌id
    private String brandId;

    //车系id
    private String seriesId;

    //车型id
    private String modelId;

    //车款id
    private String packageId;

    //颜色id
    private String colorId;

    //厂商指导价
    private String salesGuidancePrice;

    //裸车价
    private String nakedCarPrice;

    //购置税
    private String purchaseTax;

    //保险费
    private String insurancePremiumPrice;

    //上牌费
    private String licensingFeePrice;

    //饰品装潢费
    private String fineDecorationPrice;

    //其他费用
    private String otherPrice;

    //采购方
    private String purchaseMode;

    //报价方式
    private String priceMode;

    //定金
    private String downPayments;

    //月供
    private String monthlySupply;

    //每月基准供款份数
    private String monthlyNumber;

    //报价单图片路径1
    private String priceUrl1;

    //报价单图片路径2
    private String priceUrl2;

    //报价单图片路径3
    private String priceUrl3;

    //备注
    private String remark;

    //业务阶段id
    private String customerBusinessId;

    //跟进阶段
    private String actionType;

    //修改原因
    private String reason;

    //审核人
    private String reviewPerson;

    //创建/修改时间
    private String reviewDate;

    //审核状态
    private String reviewStatus;

    //审核意见
    private String reviewOpinion;

    //销售顾问
    private String consultant;

    //车系名称
    private String seriesName;

    //创建时间
    private String createdAt;

    //SO返点单状态
    private String soStatus;

    //客户ID
    private String customerId;

    //SO返点单id
    private String soNoId;

    //被回访人id
    private String careTargetId;

    //回访人员name
    private String careName;

    //	回访内容
    private String careContent;

    //	满意度
    private String satisfaction;

    //	不满意原因
    private String dissatisfactionreason;

    //	回访状态
    private String careStatus;

    //	客户级别
    private String customerLevel;

    //	计划回访日期
    private String planCareDate;

    //	实际回访日期
    private String actualCareDate;

    //	回访方式
    private String careWay;

    //	是否已回访结束
    private String whetherFinish;

    //员工id
    private String employeeId;

    //变更记录id
    private String changeId;

    //网络
    private String appId;

    //组织id
    private String orgId;

    //原所有人
    private String ownerCode;

    //变更事项
    private String changeMatter;

    //变更人员code
    private String personnel;

    //变更人员name
    private String personnelName;

    //变更日期
    private String changeDate;

    //接收人姓名Old
    private String customerNameOld;

    //接收人姓名
    private String cusromerName;

    //移动电话Old
    private String phoneOld;

    //移动电话
    private String phone;

    //员工级别Old
    private String levelOld;

    //员工级别
    private String level;

    //创建人
    private String createdBy;

    //修改人
    private String updatedBy;

    //是否删除
    private String isDeleted;

    /**
     * Maps a null field to "", so a fresh instance, or one given setMarkup(null), reads as "", and
     * callers can call length() or equals() on the result directly; the getter cannot tell an
     * unset markup from one set to "".
     */
    public String getMarkup() {
        return markup == null ? "" : markup;
    }

    /**
     * Stores the argument as given, null included; the null-to-"" mapping happens only on read in
     * getMarkup, so the field itself can still hold null.
     */
    public void setMarkup(String markup) {
        this.markup = markup;
    }

    /**
     * Uses the same null-to-"" read as getMarkup: an appointment type that is unset or set to null
     * comes back as "" rather than null.
     */
    public String getAppointmentType() {
        return appointmentType == null ? "" : appointmentType;
    }

    /**
     * No check of the value: any text, "" or null is accepted and kept until the next call
     * replaces it.
     */
    public void setAppointmentType(String appointmentType) {
        this.appointmentType = appointmentType;
    }

    /**
     * Returns the stored picture text unmodified, or "" when the field is null; nothing here
     * splits or checks the text.
     */
    public String getFollowPicture() {
        return followPicture == null ? "" : followPicture;
    }

    public void setFollowPicture(String followPicture) {
        this.followPicture = followPicture;
    }

    /**
     * Last of the leading getters with a "" default; the getters from getActionId through
     * getReviewOpinion return null when their field is unset.
     */
    public String getActionModeName() {
        return actionModeName == null ? "" : actionModeName;
    }

    public void setActionModeName(String actionModeName) {
        this.actionModeName = actionModeName;
    }

    //通话
    public CallRecordBean getVoiceUrlArray() {
        // Returns the held CallRecordBean reference itself, with no empty default, so the result
        // is null until setVoiceUrlArray is called with an object, and changes made through the
        // returned object show up in this record.
        return voiceUrlArray;
    }

    /**
     * Keeps the caller's object rather than a copy, so later changes the caller makes to that
     * object are visible through getVoiceUrlArray; passing null clears it.
     */
    public void setVoiceUrlArray(CallRecordBean voiceUrlArray) {
        this.voiceUrlArray = voiceUrlArray;
    }

    /**
     * Returns null when no id was set; unlike the getters above, it substitutes no "".
     */
    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    /**
     * The planned date, mode and activity (this getter and the next two) are kept apart from the
     * actual ones that follow; nothing here compares them or fills one set from the other.
     */
    public String getPlanActionDate() {
        return planActionDate;
    }

    public void setPlanActionDate(String planActionDate) {
        this.planActionDate = planActionDate;
    }

    public String getPlanActionMode() {
        return planActionMode;
    }

    public void setPlanActionMode(String planActionMode) {
        this.planActionMode = planActionMode;
    }

    public String getPlanActivityId() {
        return planActivityId;
    }

    public void setPlanActivityId(String planActivityId) {
        this.planActivityId = planActivityId;
    }

    /**
     * Returns the actual date as stored text; no format is enforced, so "" or any date layout the
     * caller chose comes back as is.
     */
    public String getFactActionDate() {
        return factActionDate;
    }

    public void setFactActionDate(String factActionDate) {
        this.factActionDate = factActionDate;
    }

    public String getFactActionMode() {
        return factActionMode;
    }

    public void setFactActionMode(String factActionMode) {
        this.factActionMode = factActionMode;
    }

    public String getFactActivityId() {
        return factActivityId;
    }

    public void setFactActivityId(String factActivityId) {
        this.factActivityId = factActivityId;
    }

    /**
     * The actual intent level is its own field, separate from originalLevel, intentLevel and
     * intentLevelOrder; setting one leaves the others untouched.
     */
    public String getFactIntentLevel() {
        return factIntentLevel;
    }

    public void setFactIntentLevel(String factIntentLevel) {
        this.factIntentLevel = factIntentLevel;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getPromContent() {
        return promContent;
    }

    public void setPromContent(String promContent) {
        this.promContent = promContent;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * Returns the booking date as text; nothing links it to bookingIsArrive or arriveDate, so a
     * record may carry a booking with no arrival, or the reverse.
     */
    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    /**
     * Holds arrival as text rather than a boolean, so callers must agree on the values they
     * compare against; null means unset.
     */
    public String getBookingIsArrive() {
        return bookingIsArrive;
    }

    public void setBookingIsArrive(String bookingIsArrive) {
        this.bookingIsArrive = bookingIsArrive;
    }

    public String getActionStatus() {
        return actionStatus;
    }

    public void setActionStatus(String actionStatus) {
        this.actionStatus = actionStatus;
    }

    public String getOriginalLevel() {
        return originalLevel;
    }

    public void setOriginalLevel(String originalLevel) {
        this.originalLevel = originalLevel;
    }

    public String getActionedRemark() {
        return actionedRemark;
    }

    public void setActionedRemark(String actionedRemark) {
        this.actionedRemark = actionedRemark;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public String getReviewResult() {
        return reviewResult;
    }

    public void setReviewResult(String reviewResult) {
        this.reviewResult = reviewResult;
    }

    /**
     * Stores the test-drive flag as a String, not a boolean; null means unset, and any other text
     * the caller supplied is returned unchanged.
     */
    public String getIsTestDrive() {
        return isTestDrive;
    }

    public void setIsTestDrive(String isTestDrive) {
        this.isTestDrive = isTestDrive;
    }

    /**
     * The old action id is its own field: setting actionId does not copy into it or clear it.
     */
    public String getOldActionId() {
        return oldActionId;
    }

    public void setOldActionId(String oldActionId) {
        this.oldActionId = oldActionId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getReviewType() {
        return reviewType;
    }

    public void setReviewType(String reviewType) {
        this.reviewType = reviewType;
    }

    /**
     * businessLoseId and followPhase (next getter) both describe the state of the opportunity, but
     * they are separate fields with no rule keeping them consistent.
     */
    public String getBusinessLoseId() {
        return businessLoseId;
    }

    public void setBusinessLoseId(String businessLoseId) {
        this.businessLoseId = businessLoseId;
    }

    public String getFollowPhase() {
        return followPhase;
    }

    public void setFollowPhase(String followPhase) {
        this.followPhase = followPhase;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    /**
     * Returns the primary key as text; it stays null for a record that has not been given an id.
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

    /**
     * potentialCustomerId is distinct from potentialCustomersId further down: each has its own
     * accessors, and setting one leaves the other null.
     */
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

    /**
     * dealerId and dealerCode are stored independently; nothing derives one from the other.
     */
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
     * mobilePhone is one of several phone fields (mobile, phone, phoneOld,
     * potentialCustomerPhone); each is set and read on its own.
     */
    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * consultantNo, consultantName and consultant are three independent fields; only getConsultant
     * defaults to "".
     */
    public String getConsultantNo() {
        return consultantNo;
    }

    public void setConsultantNo(String consultantNo) {
        this.consultantNo = consultantNo;
    }

    /**
     * arriveDate and leaveTime are text, so no order between them is checked; a leave time earlier
     * than the arrival is accepted.
     */
    public String getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    /**
     * Keeps the headcount as text: "3" and "three" are both accepted, so a caller parsing it as a
     * number must handle NumberFormatException as well as null.
     */
    public String getArrivePeopleNum() {
        return arrivePeopleNum;
    }

    public void setArrivePeopleNum(String arrivePeopleNum) {
        this.arrivePeopleNum = arrivePeopleNum;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    /**
     * The intent brand, series, package, model and colour ids (this getter and the next four) form
     * a set separate from brandId, seriesId, modelId, packageId and colorId below; neither set is
     * filled from the other.
     */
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

    /**
     * status is stored apart from the other state fields (actionStatus, flowStatus, driveStatus,
     * careStatus); each holds its own value.
     */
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

    /**
     * updatedAt is text, not a time type, so two records compared by it as strings sort in date
     * order only when both use the same fixed-width layout.
     */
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

    /**
     * Keeps the version as text, so compared as strings "10" sorts before "9"; parse both values
     * before ordering versions.
     */
    public String getRecordVersion() {
        return recordVersion;
    }

    public void setRecordVersion(String recordVersion) {
        this.recordVersion = recordVersion;
    }

    /**
     * The combined brand, series, model, package and colour name is one string set by the caller;
     * it is not built from the id fields, so it can disagree with them.
     */
    public String getBrandSeriesModelPackageColor() {
        return brandSeriesModelPackageColor;
    }

    public void setBrandSeriesModelPackageColor(String brandSeriesModelPackageColor) {
        this.brandSeriesModelPackageColor = brandSeriesModelPackageColor;
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    /**
     * itemId is its own key, separate from id and actionId.
     */
    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * customerName, cusromerName and potentialCustomerName are separate fields; setting one leaves
     * the others as they were.
     */
    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Returns the intent level name as stored, null if unset, unlike getIntentLevelOrder, which
     * yields "".
     */
    public String getIntentLevel() {
        return intentLevel;
    }

    public void setIntentLevel(String intentLevel) {
        this.intentLevel = intentLevel;
    }

    public String getDriveStatus() {
        return driveStatus;
    }

    public void setDriveStatus(String driveStatus) {
        this.driveStatus = driveStatus;
    }

    /**
     * The drive start and end times (this getter and getDriveEAt) are text, and nothing checks
     * that the end follows the start.
     */
    public String getDriveSAt() {
        return driveSAt;
    }

    public void setDriveSAt(String driveSAt) {
        this.driveSAt = driveSAt;
    }

    public String getDriveEAt() {
        return driveEAt;
    }

    public void setDriveEAt(String driveEAt) {
        this.driveEAt = driveEAt;
    }

    /**
     * driveSKm, driveEKm and driveRunKm are stored independently: with a start of "1200" and an
     * end of "1235", the run distance reads "35" only if a caller sets driveRunKm to "35", since
     * nothing here computes it.
     */
    public String getDriveSKm() {
        return driveSKm;
    }

    public void setDriveSKm(String driveSKm) {
        this.driveSKm = driveSKm;
    }

    public String getDriveEKm() {
        return driveEKm;
    }

    public void setDriveEKm(String driveEKm) {
        this.driveEKm = driveEKm;
    }

    public String getDriveRunKm() {
        return driveRunKm;
    }

    public void setDriveRunKm(String driveRunKm) {
        this.driveRunKm = driveRunKm;
    }

    public String getDriverCard() {
        return driverCard;
    }

    public void setDriverCard(String driverCard) {
        this.driverCard = driverCard;
    }

    /**
     * Returns the test-drive type as stored text, with no check against any list of allowed
     * values.
     */
    public String getDriveType() {
        return driveType;
    }

    public void setDriveType(String driveType) {
        this.driveType = driveType;
    }

    public String getWayId() {
        return wayId;
    }

    public void setWayId(String wayId) {
        this.wayId = wayId;
    }

    /**
     * The four document image paths (identity card front and back, licence main and secondary
     * pages) are separate fields; a record may hold any subset of them, and each unset one is
     * returned as null.
     */
    public String getIdentityCardFront() {
        return identityCardFront;
    }

    public void setIdentityCardFront(String identityCardFront) {
        this.identityCardFront = identityCardFront;
    }

    public String getIdentityCardBack() {
        return identityCardBack;
    }

    public void setIdentityCardBack(String identityCardBack) {
        this.identityCardBack = identityCardBack;
    }

    public String getDrivingLicenceFront() {
        return drivingLicenceFront;
    }

    public void setDrivingLicenceFront(String drivingLicenceFront) {
        this.drivingLicenceFront = drivingLicenceFront;
    }

    public String getDrivingLicenceBack() {
        return drivingLicenceBack;
    }

    public void setDrivingLicenceBack(String drivingLicenceBack) {
        this.drivingLicenceBack = drivingLicenceBack;
    }

    /**
     * Returns the disclaimer text as stored; it is not tied to the document image fields above.
     */
    public String getDrivingDisclaimer() {
        return drivingDisclaimer;
    }

    public void setDrivingDisclaimer(String drivingDisclaimer) {
        this.drivingDisclaimer = drivingDisclaimer;
    }

    public String getWayName() {
        return wayName;
    }

    public void setWayName(String wayName) {
        this.wayName = wayName;
    }

    public String getWayPicture() {
        return wayPicture;
    }

    public void setWayPicture(String wayPicture) {
        this.wayPicture = wayPicture;
    }

    public String getTestDriveId() {
        return testDriveId;
    }

    public void setTestDriveId(String testDriveId) {
        this.testDriveId = testDriveId;
    }

    public String getVehicleMark() {
        return vehicleMark;
    }

    public void setVehicleMark(String vehicleMark) {
        this.vehicleMark = vehicleMark;
    }

    public String getCarInfoName() {
        return carInfoName;
    }

    public void setCarInfoName(String carInfoName) {
        this.carInfoName = carInfoName;
    }

    /**
     * allMilliage and maxMileage are independent text values; nothing checks one against the other
     * or against driveRunKm.
     */
    public String getAllMilliage() {
        return allMilliage;
    }

    public void setAllMilliage(String allMilliage) {
        this.allMilliage = allMilliage;
    }

    public String getMaxMileage() {
        return maxMileage;
    }

    public void setMaxMileage(String maxMileage) {
        this.maxMileage = maxMileage;
    }

    /**
     * cancelExplain, cancelCauseRemark and cancelDate are independent, so a cancel date can be
     * present with no reason, or the reverse.
     */
    public String getCancelExplain() {
        return cancelExplain;
    }

    public void setCancelExplain(String cancelExplain) {
        this.cancelExplain = cancelExplain;
    }

    public String getCancelCauseRemark() {
        return cancelCauseRemark;
    }

    public void setCancelCauseRemark(String cancelCauseRemark) {
        this.cancelCauseRemark = cancelCauseRemark;
    }

    /**
     * canEditRmk is a String flag, not a boolean, returned as stored; null means unset.
     */
    public String getCanEditRmk() {
        return canEditRmk;
    }

    public void setCanEditRmk(String canEditRmk) {
        this.canEditRmk = canEditRmk;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getPotentialCustomerName() {
        return potentialCustomerName;
    }

    public void setPotentialCustomerName(String potentialCustomerName) {
        this.potentialCustomerName = potentialCustomerName;
    }

    public String getPotentialCustomerPhone() {
        return potentialCustomerPhone;
    }

    public void setPotentialCustomerPhone(String potentialCustomerPhone) {
        this.potentialCustomerPhone = potentialCustomerPhone;
    }

    /**
     * Reads potentialCustomersId, a different field from the one read by getPotentialCustomerId
     * above.
     */
    public String getPotentialCustomersId() {
        return potentialCustomersId;
    }

    public void setPotentialCustomersId(String potentialCustomersId) {
        this.potentialCustomersId = potentialCustomersId;
    }

    public String getPriceId() {
        return priceId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    /**
     * These vehicle ids (brand through colour) sit with the quote fields and are not filled from
     * the intent ids above.
     */
    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getColorId() {
        return colorId;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    /**
     * The price components, from the guidance price through otherPrice, are separate strings, and
     * this class computes no total. A caller adding a nakedCarPrice of "100000" and a purchaseTax
     * of "8850" must parse both before adding them to get 108850.
     */
    public String getSalesGuidancePrice() {
        return salesGuidancePrice;
    }

    public void setSalesGuidancePrice(String salesGuidancePrice) {
        this.salesGuidancePrice = salesGuidancePrice;
    }

    public String getNakedCarPrice() {
        return nakedCarPrice;
    }

    public void setNakedCarPrice(String nakedCarPrice) {
        this.nakedCarPrice = nakedCarPrice;
    }

    public String getPurchaseTax() {
        return purchaseTax;
    }

    public void setPurchaseTax(String purchaseTax) {
        this.purchaseTax = purchaseTax;
    }

    public String getInsurancePremiumPrice() {
        return insurancePremiumPrice;
    }

    public void setInsurancePremiumPrice(String insurancePremiumPrice) {
        this.insurancePremiumPrice = insurancePremiumPrice;
    }

    public String getLicensingFeePrice() {
        return licensingFeePrice;
    }

    public void setLicensingFeePrice(String licensingFeePrice) {
        this.licensingFeePrice = licensingFeePrice;
    }

    public String getFineDecorationPrice() {
        return fineDecorationPrice;
    }

    public void setFineDecorationPrice(String fineDecorationPrice) {
        this.fineDecorationPrice = fineDecorationPrice;
    }

    public String getOtherPrice() {
        return otherPrice;
    }

    public void setOtherPrice(String otherPrice) {
        this.otherPrice = otherPrice;
    }

    /**
     * purchaseMode and priceMode are free text with no check against any fixed set of values.
     */
    public String getPurchaseMode() {
        return purchaseMode;
    }

    public void setPurchaseMode(String purchaseMode) {
        this.purchaseMode = purchaseMode;
    }

    public String getPriceMode() {
        return priceMode;
    }

    public void setPriceMode(String priceMode) {
        this.priceMode = priceMode;
    }

    /**
     * downPayments, monthlySupply and monthlyNumber hold the finance terms as text. No calculation
     * links them, so monthlySupply is whatever was stored, not derived from the price and the
     * number of instalments.
     */
    public String getDownPayments() {
        return downPayments;
    }

    public void setDownPayments(String downPayments) {
        this.downPayments = downPayments;
    }

    public String getMonthlySupply() {
        return monthlySupply;
    }

    public void setMonthlySupply(String monthlySupply) {
        this.monthlySupply = monthlySupply;
    }

    public String getMonthlyNumber() {
        return monthlyNumber;
    }

    public void setMonthlyNumber(String monthlyNumber) {
        this.monthlyNumber = monthlyNumber;
    }

    /**
     * The three quote image paths are fixed slots: filling priceUrl2 does not require priceUrl1,
     * and each unset slot reads as null.
     */
    public String getPriceUrl1() {
        return priceUrl1;
    }

    public void setPriceUrl1(String priceUrl1) {
        this.priceUrl1 = priceUrl1;
    }

    public String getPriceUrl2() {
        return priceUrl2;
    }

    public void setPriceUrl2(String priceUrl2) {
        this.priceUrl2 = priceUrl2;
    }

    public String getPriceUrl3() {
        return priceUrl3;
    }

    public void setPriceUrl3(String priceUrl3) {
        this.priceUrl3 = priceUrl3;
    }

    /**
     * remark is separate from actionedRemark and markup; only getMarkup substitutes "" for null.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCustomerBusinessId() {
        return customerBusinessId;
    }

    public void setCustomerBusinessId(String customerBusinessId) {
        this.customerBusinessId = customerBusinessId;
    }

    /**
     * actionType is stored apart from actionModeName, planActionMode and factActionMode.
     */
    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * The review fields (person, date, status, opinion) are separate from reviewTime, reviewResult
     * and reviewType above; nothing keeps the two sets in step.
     */
    public String getReviewPerson() {
        return reviewPerson;
    }

    public void setReviewPerson(String reviewPerson) {
        this.reviewPerson = reviewPerson;
    }

    public String getReviewDate() {
        return reviewDate;
    }

    public void setReviewDate(String reviewDate) {
        this.reviewDate = reviewDate;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getReviewOpinion() {
        return reviewOpinion;
    }

    public void setReviewOpinion(String reviewOpinion) {
        this.reviewOpinion = reviewOpinion;
    }

    /**
     * Returns to the null-to-"" pattern. An unset order reads as "", so a caller sorting on it
     * places "" ahead of any digit string, and Integer.parseInt on the result throws
     * NumberFormatException rather than failing on null.
     */
    public String getIntentLevelOrder() {
        return intentLevelOrder == null ? "" : intentLevelOrder;
    }

    /**
     * Stores null as given; only the getter substitutes "".
     */
    public void setIntentLevelOrder(String intentLevelOrder) {
        this.intentLevelOrder = intentLevelOrder;
    }

    /**
     * Returns "" for an unset consultant, while getConsultantName and getConsultantNo return null.
     */
    public String getConsultant() {
        return consultant == null ? "" : consultant;
    }

    public void setConsultant(String consultant) {
        this.consultant = consultant;
    }

    /**
     * Defaults to "" when unset; the name is stored apart from seriesId and is not looked up from
     * it.
     */
    public String getSeriesName() {
        return seriesName == null ? "" : seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    /**
     * Returns null when unset, unlike the neighbouring getSoStatus and getCustomerId.
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Defaults to "", so an unset status and a status set to "" read the same.
     */
    public String getSoStatus() {
        return soStatus == null ? "" : soStatus;
    }

    public void setSoStatus(String soStatus) {
        this.soStatus = soStatus;
    }

    /**
     * An empty result means the id is unset or was set to ""; this field is distinct from
     * potentialCustomerId.
     */
    public String getCustomerId() {
        return customerId == null ? "" : customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Returns null when unset, unlike getSoStatus, so a record can report a "" status together
     * with a null id.
     */
    public String getSoNoId() {
        return soNoId;
    }

    public void setSoNoId(String soNoId) {
        this.soNoId = soNoId;
    }

    /**
     * From here through getCustomerLevel, each care getter maps null to "", so a care entry with
     * only some fields filled still yields a string for all seven.
     */
    public String getCareTargetId() {
        return careTargetId == null ? "" : careTargetId;
    }

    public void setCareTargetId(String careTargetId) {
        this.careTargetId = careTargetId;
    }

    public String getCareName() {
        return careName == null ? "" : careName;
    }

    public void setCareName(String careName) {
        this.careName = careName;
    }

    public String getCareContent() {
        return careContent == null ? "" : careContent;
    }

    public void setCareContent(String careContent) {
        this.careContent = careContent;
    }

    /**
     * satisfaction and dissatisfactionreason are independent; a reason can be present whatever the
     * satisfaction value is.
     */
    public String getSatisfaction() {
        return satisfaction == null ? "" : satisfaction;
    }

    public void setSatisfaction(String satisfaction) {
        this.satisfaction = satisfaction;
    }

    public String getDissatisfactionreason() {
        return dissatisfactionreason == null ? "" : dissatisfactionreason;
    }

    public void setDissatisfactionreason(String dissatisfactionreason) {
        this.dissatisfactionreason = dissatisfactionreason;
    }

    public String getCareStatus() {
        return careStatus == null ? "" : careStatus;
    }

    public void setCareStatus(String careStatus) {
        this.careStatus = careStatus;
    }

    public String getCustomerLevel() {
        return customerLevel == null ? "" : customerLevel;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    /**
     * Unlike the care getters just above, planCareDate and the care fields after it
     * (actualCareDate, careWay, whetherFinish) return null when unset.
     */
    public String getPlanCareDate() {
        return planCareDate;
    }

    public void setPlanCareDate(String planCareDate) {
        this.planCareDate = planCareDate;
    }

    public String getActualCareDate() {
        return actualCareDate;
    }

    public void setActualCareDate(String actualCareDate) {
        this.actualCareDate = actualCareDate;
    }

    public String getCareWay() {
        return careWay;
    }

    public void setCareWay(String careWay) {
        this.careWay = careWay;
    }

    /**
     * The finished flag is held as text, not a boolean, and is returned exactly as stored.
     */
    public String getWhetherFinish() {
        return whetherFinish;
    }

    public void setWhetherFinish(String whetherFinish) {
        this.whetherFinish = whetherFinish;
    }

    /**
     * employeeId and employeeName are independent; neither is looked up from the other.
     */
    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    /**
     * changeId begins the change-entry fields, which run through changeDate; each is a plain
     * stored string with no default.
     */
    public String getChangeId() {
        return changeId;
    }

    public void setChangeId(String changeId) {
        this.changeId = changeId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * orgId is separate from organizationId; both can hold different values at once.
     */
    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    public String getChangeMatter() {
        return changeMatter;
    }

    public void setChangeMatter(String changeMatter) {
        this.changeMatter = changeMatter;
    }

    /**
     * The personnel code and personnelName are stored independently.
     */
    public String getPersonnel() {
        return personnel;
    }

    public void setPersonnel(String personnel) {
        this.personnel = personnel;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getChangeDate() {
        return changeDate;
    }

    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }

    /**
     * Each changed attribute is held twice, the old value here and the new one in getCusromerName.
     * Nothing checks that they differ, so a change entry with equal old and new names is accepted.
     */
    public String getCustomerNameOld() {
        return customerNameOld;
    }

    public void setCustomerNameOld(String customerNameOld) {
        this.customerNameOld = customerNameOld;
    }

    public String getCusromerName() {
        return cusromerName;
    }

    public void setCusromerName(String cusromerName) {
        this.cusromerName = cusromerName;
    }

    /**
     * phoneOld pairs with phone, in the same way as the name pair above.
     */
    public String getPhoneOld() {
        return phoneOld;
    }

    public void setPhoneOld(String phoneOld) {
        this.phoneOld = phoneOld;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * levelOld pairs with level; both are text, so no ordering between levels is implied.
     */
    public String getLevelOld() {
        return levelOld;
    }

    public void setLevelOld(String levelOld) {
        this.levelOld = levelOld;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * createdBy and updatedBy are plain text set by callers; nothing here fills them when a record
     * is created or changed.
     */
    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     * isDeleted is a String flag, not a boolean, and setting it does not clear or alter any other
     * field; null means it is unset or was set to null.
     */
    public String getIsDeleted() {
        return isDeleted;
    }

    /**
     * Stores the deletion flag as given; the record's other fields stay readable whatever value it
     * holds.
     */
    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

   

}
