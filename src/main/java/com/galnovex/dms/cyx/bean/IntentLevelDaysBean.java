/*
 * Holds a response whose payload is a list of DataBean rows with fields named for task codes,
 * names, content, an interval and an intent level, each read and written through plain accessors.
 * Like IntentLevelBean, the envelope keeps result code and elapsed time as Strings, and nothing
 * here parses, validates or derives a value.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

public class IntentLevelDaysBean {

    private String resultCode;
    private String errMsg;
    private String elapsedMilliseconds;
    private boolean success;
    /**
     * Null until setData runs; getData returns this same list, so changes made through it affect
     * the bean.
     */
    private List<DataBean> data;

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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Row with mixed naming: most fields are upper case with underscores while intervalDays,
     * taskId and intentLevel are camel case, and each getter and setter name mirrors the exact
     * spelling of its field.
     */
    public static class DataBean {

        private String TASK_CODE;
        private String OWNER_CODE;
        private String TASK_NAME;
        private String PROM_WAY;
        private String TASK_CONTENT;
        /**
         * Held as text, so a caller needing a day count must parse it, and Integer.parseInt throws
         * NumberFormatException for null or non-numeric text.
         */
        private String intervalDays;
        private String IS_VALID;
        private String TASK_TYPE;
        private String taskId;
        /**
         * Stored as text with no conversion and not checked against any set of known values.
         */
        private String intentLevel;

        public String getOWNER_CODE() {
            return OWNER_CODE;
        }

        public void setOWNER_CODE(String OWNER_CODE) {
            this.OWNER_CODE = OWNER_CODE;
        }

        public String getTASK_NAME() {
            return TASK_NAME;
        }

        public void setTASK_NAME(String TASK_NAME) {
            this.TASK_NAME = TASK_NAME;
        }

        public String getPROM_WAY() {
            return PROM_WAY;
        }

        public void setPROM_WAY(String PROM_WAY) {
            this.PROM_WAY = PROM_WAY;
        }

        public String getTASK_CONTENT() {
            return TASK_CONTENT;
        }

        public void setTASK_CONTENT(String TASK_CONTENT) {
            this.TASK_CONTENT = TASK_CONTENT;
        }

        public String getIS_VALID() {
            return IS_VALID;
        }

        public void setIS_VALID(String IS_VALID) {
            this.IS_VALID = IS_VALID;
        }

        public String getTASK_TYPE() {
            return TASK_TYPE;
        }

        public void setTASK_TYPE(String TASK_TYPE) {
            this.TASK_TYPE = TASK_TYPE;
        }

        /**
         * Returns the raw text, or null if never set.
         */
        public String getIntervalDays() {
            return intervalDays;
        }

        public void setIntervalDays(String intervalDays) {
            this.intervalDays = intervalDays;
        }

        public String getIntentLevel() {
            return intentLevel;
        }

        public void setIntentLevel(String intentLevel) {
            this.intentLevel = intentLevel;
        }

        public String getTASK_CODE() {
            return TASK_CODE;
        }

        public void setTASK_CODE(String TASK_CODE) {
            this.TASK_CODE = TASK_CODE;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

    }
}
