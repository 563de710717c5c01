/*
 * Models one response whose payload groups four independent lists of customer entries: clues, clue
 * follow-up tasks, appointments and walk-in reception records. The outer class exposes only the
 * success flag and the payload. Each list sits in DataBean and holds its own static nested record
 * type, so the four lists share no element class even where fields such as customerName,
 * mobilePhone and gender repeat. With no setters or constructors, every field stays at its Java
 * default unless filled reflectively, so an absent list reads as null rather than empty.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of GET api/cyxdms.clue/clue/queryClueTaskFlowReception
 * (CustomerApi.queryClueTaskFlowReception).
 */
public class IntentionSearchBean {

    /**
     * This is false both when the request failed and when the field is absent from the payload,
     * since a primitive boolean defaults to false.
     */
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    /**
     * May return null when the payload carries no data object, so callers must check it before
     * reading any of the four lists.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ClueListVOBean> clueListVO;
        private List<ClueReceptionDTOBean> clueReceptionDTO;
        private List<ReceptionDTOBean> receptionDTO;
        private List<OutputReceptionistDTOBean> outputReceptionistDTO;

        /**
         * Returns the stored list itself, not a copy, so changes made through it are seen by every
         * later caller of this getter. It is null when the list was not supplied.
         */
        public List<ClueListVOBean> getClueListVO() {
            return clueListVO;
        }

        public List<ClueReceptionDTOBean> getClueReceptionDTO() {
            return clueReceptionDTO;
        }

        public List<ReceptionDTOBean> getReceptionDTO() {
            return receptionDTO;
        }

        public List<OutputReceptionistDTOBean> getOutputReceptionistDTO() {
            return outputReceptionistDTO;
        }

        /**
         * This is the only entry type in this response that implements Serializable, so it alone
         * of the four can be written with Java serialization. All its fields are Strings or ints,
         * which are serializable themselves.
         */
        public static class OutputReceptionistDTOBean implements Serializable {

            /**
             * id is a primitive int here, while ReceptionDTOBean keeps its id as a String, so
             * identifiers from the two lists cannot be compared without conversion.
             */
            private int id;
            private String customerName;
            /**
             * gender is an int in all four entry types, so a missing value reads as 0 and cannot
             * be told apart from a value sent as 0.
             */
            private int gender;
            private String mobilePhone;
            private String showEditor;
            private String flowStatus;
            private String disposeStatus;
            private String storeType;
            private String passengerFlowType;
            /**
             * leaveTime and arriveDate are kept as raw strings; no parsing or format check happens
             * in this class.
             */
            private String leaveTime;
            private String arriveDate;
            private String showRecord;
            private String showFiling;

            public int getId() {
                return id;
            }

            public String getCustomerName() {
                return customerName;
            }

            public int getGender() {
                return gender;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public String getShowEditor() {
                return showEditor;
            }

            public String getFlowStatus() {
                return flowStatus;
            }

            public String getDisposeStatus() {
                return disposeStatus;
            }

            public String getStoreType() {
                return storeType;
            }

            public String getPassengerFlowType() {
                return passengerFlowType;
            }

            public String getLeaveTime() {
                return leaveTime;
            }

            public String getArriveDate() {
                return arriveDate;
            }

            public String getShowRecord() {
                return showRecord;
            }

            public String getShowFiling() {
                return showFiling;
            }
        }

        /**
         * Not Serializable, unlike OutputReceptionistDTOBean, although every field here is a
         * String or an int.
         */
        public static class ReceptionDTOBean {

            private String appointmentStatus;
            private String date;
            private String customerName;
            private String mobilePhone;
            private int gender;
            private String level;
            private String appointmentType;
            /**
             * Both id and orgId are Strings, so they are never parsed here and keep exactly the
             * text received.
             */
            private String id;
            private String orgId;

            public String getAppointmentStatus() {
                return appointmentStatus;
            }

            public String getDate() {
                return date;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public int getGender() {
                return gender;
            }

            public String getLevel() {
                return level;
            }

            public String getAppointmentType() {
                return appointmentType;
            }

            public String getId() {
                return id;
            }

            public String getOrgId() {
                return orgId;
            }
        }

        /**
         * Carries several identifiers at once (actionId, potentialCustomersId,
         * customerBusinessId). They are separate fields, and nothing here links or checks them
         * against each other.
         */
        public static class ClueReceptionDTOBean {

            private String actionType;
            /**
             * purchased, renewal, introduction and isReach are Strings rather than booleans, so
             * their allowed values are set by the sender and must be compared as text.
             */
            private String purchased;
            private String renewal;
            private String introduction;
            private String level;
            private String intentLevel;
            private String temperature;
            private String inteCarName;
            private String isReach;
            /**
             * Any date comparison on planActionDate needs the caller to parse it first, since it
             * is stored as an unparsed string.
             */
            private String planActionDate;
            private String clueStatus;
            private String customerName;
            private String mobilePhone;
            private int gender;
            private String actionId;
            private String potentialCustomersId;
            private String customerBusinessId;

            public String getActionType() {
                return actionType;
            }

            public String getPurchased() {
                return purchased;
            }

            public String getRenewal() {
                return renewal;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getLevel() {
                return level;
            }

            public String getIntentLevel() {
                return intentLevel;
            }

            public String getTemperature() {
                return temperature;
            }

            public String getInteCarName() {
                return inteCarName;
            }

            public String getIsReach() {
                return isReach;
            }

            public String getPlanActionDate() {
                return planActionDate;
            }

            public String getClueStatus() {
                return clueStatus;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public int getGender() {
                return gender;
            }

            public String getActionId() {
                return actionId;
            }

            public String getPotentialCustomersId() {
                return potentialCustomersId;
            }

            public String getCustomerBusinessId() {
                return customerBusinessId;
            }
        }

        public static class ClueListVOBean {

            private String clueStatus;
            /**
             * Named intentCarName, whereas ClueReceptionDTOBean spells its matching field
             * inteCarName. The two spellings are distinct fields and are not interchangeable.
             */
            private String intentCarName;
            private String createdAt;
            private String customerName;
            private String mobilePhone;
            private int gender;
            private String intentLevel;
            /**
             * The same field name appears in ClueReceptionDTOBean, but nothing here links entries
             * across the two lists by it.
             */
            private String customerBusinessId;

            public String getClueStatus() {
                return clueStatus;
            }

            public String getIntentCarName() {
                return intentCarName;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public int getGender() {
                return gender;
            }

            public String getIntentLevel() {
                return intentLevel;
            }

            public String getCustomerBusinessId() {
                return customerBusinessId;
            }
        }
    }
}
