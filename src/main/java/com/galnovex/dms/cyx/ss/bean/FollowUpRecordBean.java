/*
 * Holds one follow-up result: a top-level status made of a result code, an error message, an
 * elapsed time in milliseconds and a success flag, plus a data payload that splits into two
 * separate record lists. DataBean pairs a ClueBeanX wrapper with a CustomerBeanX wrapper, and each
 * wrapper holds only a list of its row type. A row is therefore reached as
 * getData().getClue().getClue() or getData().getCustomer().getCustomer(). Every class here only
 * stores and returns values: nothing is validated, copied or derived, and each level must be set
 * before anything below it can be read.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

public class FollowUpRecordBean {

    /**
     * A primitive int, so a bean whose setResultCode was never called reads 0, which cannot be
     * told apart from a stored 0.
     */
    private int resultCode;
    private String errMsg;
    /**
     * Held as an int, so the largest storable value is 2,147,483,647 ms, about 24.8 days.
     */
    private int elapsedMilliseconds;
    /**
     * Stays null until setData is called, so callers chaining getData().getClue() must null-check
     * each level on the way down.
     */
    private DataBean data;
    /**
     * Kept independently of resultCode; the class never ties the two together, so a bean can hold
     * true here alongside any code.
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
     * The payload that holds the two wrappers; either one may be null regardless of whether the
     * other is set.
     */
    public static class DataBean {

        private ClueBeanX clue;
        private CustomerBeanX customer;

        public ClueBeanX getClue() {
            return clue;
        }

        public void setClue(ClueBeanX clue) {
            this.clue = clue;
        }

        public CustomerBeanX getCustomer() {
            return customer;
        }

        public void setCustomer(CustomerBeanX customer) {
            this.customer = customer;
        }

        /**
         * A wrapper whose only content is the clue row list, named clue just like the field that
         * holds the wrapper, which is why walking down calls getClue() twice.
         */
        public static class ClueBeanX {
            private List<ClueBean> clue;

            /**
             * Returns the stored list itself, so adding or removing through the result changes
             * this bean's contents.
             */
            public List<ClueBean> getClue() {
                return clue;
            }

            public void setClue(List<ClueBean> clue) {
                this.clue = clue;
            }

            /**
             * One clue row; its int and long fields read 0 and its String fields read null when
             * never set.
             */
            public static class ClueBean {

                private int clueRecordId;
                /**
                 * A long, unlike the int ids, so values past the int range such as 3,000,000,000
                 * fit; the class does not say what unit it counts in.
                 */
                private long dateTime;
                private int trackTpye;
                private int gender;
                private String mobilePhone;
                private String remark;
                private int intentLevel;
                private int clueStatus;
                private int invitationsResumeId;
                private String telemarktingName;
                private String telemarktingNo;

                public String getTelemarktingName() {
                    return telemarktingName;
                }

                public void setTelemarktingName(String telemarktingName) {
                    this.telemarktingName = telemarktingName;
                }

                public String getTelemarktingNo() {
                    return telemarktingNo;
                }

                public void setTelemarktingNo(String telemarktingNo) {
                    this.telemarktingNo = telemarktingNo;
                }

                public int getClueRecordId() {
                    return clueRecordId;
                }

                public void setClueRecordId(int clueRecordId) {
                    this.clueRecordId = clueRecordId;
                }

                public long getDateTime() {
                    return dateTime;
                }

                public void setDateTime(long dateTime) {
                    this.dateTime = dateTime;
                }

                public int getTrackTpye() {
                    return trackTpye;
                }

                public void setTrackTpye(int trackTpye) {
                    this.trackTpye = trackTpye;
                }

                public int getGender() {
                    return gender;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public String getMobilePhone() {
                    return mobilePhone;
                }

                public void setMobilePhone(String mobilePhone) {
                    this.mobilePhone = mobilePhone;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public int getIntentLevel() {
                    return intentLevel;
                }

                public void setIntentLevel(int intentLevel) {
                    this.intentLevel = intentLevel;
                }

                public int getClueStatus() {
                    return clueStatus;
                }

                public void setClueStatus(int clueStatus) {
                    this.clueStatus = clueStatus;
                }

                public int getInvitationsResumeId() {
                    return invitationsResumeId;
                }

                public void setInvitationsResumeId(int invitationsResumeId) {
                    this.invitationsResumeId = invitationsResumeId;
                }
            }
        }

        /**
         * The counterpart of ClueBeanX for customer rows, with the same single-list shape, so the
         * walk is getData().getCustomer().getCustomer().
         */
        public static class CustomerBeanX {
            private List<CustomerBean> customer;

            /**
             * Hands back the stored list itself, not a copy.
             */
            public List<CustomerBean> getCustomer() {
                return customer;
            }

            public void setCustomer(List<CustomerBean> customer) {
                this.customer = customer;
            }

            /**
             * One customer row; unlike ClueBean, its level is a String and factActionMode is an
             * Object.
             */
            public static class CustomerBean {

                private int actionId;
                private int potentialCustomersId;
                private String planActionMode;
                /**
                 * Declared as Object while planActionMode is a String, so callers get back
                 * whatever runtime type was stored and must check it before casting.
                 */
                private Object factActionMode;
                /**
                 * The same long type as ClueBean.dateTime, so rows of both kinds can be ordered on
                 * this field without conversion.
                 */
                private long dateTime;
                private String level;
                private String mobilePhone;
                private String potentialCustomerNo;
                private String consulTantName;
                private String consulTant;
                private String remark;
                /**
                 * customerBusinessId and actionStatus are ints, so a value that was never set
                 * reads 0.
                 */
                private int customerBusinessId;
                private int actionStatus;


                public String getPlanActionMode() {
                    return planActionMode;
                }

                public void setPlanActionMode(String planActionMode) {
                    this.planActionMode = planActionMode;
                }

                public String getConsulTantName() {
                    return consulTantName;
                }

                public void setConsulTantName(String consulTantName) {
                    this.consulTantName = consulTantName;
                }

                public long getDateTime() {
                    return dateTime;
                }

                public void setDateTime(long dateTime) {
                    this.dateTime = dateTime;
                }

                public int getPotentialCustomersId() {
                    return potentialCustomersId;
                }

                public void setPotentialCustomersId(int potentialCustomersId) {
                    this.potentialCustomersId = potentialCustomersId;
                }

                public Object getFactActionMode() {
                    return factActionMode;
                }

                public void setFactActionMode(Object factActionMode) {
                    this.factActionMode = factActionMode;
                }

                public String getMobilePhone() {
                    return mobilePhone;
                }

                public void setMobilePhone(String mobilePhone) {
                    this.mobilePhone = mobilePhone;
                }

                public int getActionStatus() {
                    return actionStatus;
                }

                public void setActionStatus(int actionStatus) {
                    this.actionStatus = actionStatus;
                }

                public String getLevel() {
                    return level;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public int getActionId() {
                    return actionId;
                }

                public void setActionId(int actionId) {
                    this.actionId = actionId;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getConsulTant() {
                    return consulTant;
                }

                public void setConsulTant(String consulTant) {
                    this.consulTant = consulTant;
                }

                public String getPotentialCustomerNo() {
                    return potentialCustomerNo;
                }

                public void setPotentialCustomerNo(String potentialCustomerNo) {
                    this.potentialCustomerNo = potentialCustomerNo;
                }

                public int getCustomerBusinessId() {
                    return customerBusinessId;
                }

                public void setCustomerBusinessId(int customerBusinessId) {
                    this.customerBusinessId = customerBusinessId;
                }
            }
        }
    }
}
