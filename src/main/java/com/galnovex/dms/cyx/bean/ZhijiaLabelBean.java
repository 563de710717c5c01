/*
 * Holds a response envelope whose code and elapsed time are ints and whose error message is an
 * untyped Object, wrapping one DataBean. The DataBean holds text attributes plus two lists of
 * small string pairs. All four classes implement Serializable and hold no logic. Values pass
 * through setters and getters unchanged.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding or
 * removing fields changes it, and reading back instances serialized before the change then fails
 * with InvalidClassException.
 */
public class ZhijiaLabelBean implements Serializable {

    /**
     * This code is an int, unlike the String codes in the other envelopes. It reads 0 when never
     * set.
     */
    private int resultCode;
    /**
     * Any object can be stored here. Serializing the envelope throws NotSerializableException if
     * the stored value does not implement Serializable.
     */
    private Object errMsg;
    /**
     * As an int defaulting to 0, an unset elapsed time cannot be told apart from a real zero.
     */
    private int elapsedMilliseconds;
    private boolean success;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Object getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(Object errMsg) {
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
     * DataBean must be Serializable because the outer object's data field is written along with it
     * during serialization.
     */
    public static class DataBean implements Serializable{

        private String functionPrefer;
        private String attentionSeries;
        private String ifsCode;
        private String dealerCode;
        /**
         * Each score and its level are set separately, and nothing keeps the level consistent with
         * the score.
         */
        private String buyCarScore;
        private String buyCarScoreLevel;
        private String customerCompetitionLevel;
        private String followLevel;
        private String budget;
        /**
         * hasCar is text, not a boolean, so callers must compare its string value.
         */
        private String hasCar;
        private String replaceProbability;
        private String replaceProbabilityLevel;
        private String loanProbability;
        private String loanProbabilityLevel;
        private String configurePrefer;
        private String onlinePrefer;
        private String customerCity;
        private String purpose;
        private String brandBuyCarScore;
        private String brandBuyCarScoreLevel;
        private String profileUrl;
        /**
         * isDeleted is only stored, through getIsDeleted and setIsDeleted, and no filtering is
         * based on it here.
         */
        private String isDeleted;
        /**
         * Both lists are null until set. Serializing them also needs the list implementation
         * itself to be Serializable, as ArrayList is.
         */
        private List<SeriesListBean> seriesList;
        private List<PreferListBean> preferList;


        public String getFunctionPrefer() {
            return functionPrefer;
        }

        public void setFunctionPrefer(String functionPrefer) {
            this.functionPrefer = functionPrefer;
        }

        public String getAttentionSeries() {
            return attentionSeries;
        }

        public void setAttentionSeries(String attentionSeries) {
            this.attentionSeries = attentionSeries;
        }

        /**
         * Returns the stored list reference, so edits through it change this object.
         */
        public List<PreferListBean> getPreferList() {
            return preferList;
        }

        public void setPreferList(List<PreferListBean> preferList) {
            this.preferList = preferList;
        }

        public List<SeriesListBean> getSeriesList() {
            return seriesList;
        }

        public void setSeriesList(List<SeriesListBean> seriesList) {
            this.seriesList = seriesList;
        }

        public String getIfsCode() {
            return ifsCode;
        }

        public void setIfsCode(String ifsCode) {
            this.ifsCode = ifsCode;
        }

        public String getDealerCode() {
            return dealerCode;
        }

        public void setDealerCode(String dealerCode) {
            this.dealerCode = dealerCode;
        }

        public String getBuyCarScore() {
            return buyCarScore;
        }

        public void setBuyCarScore(String buyCarScore) {
            this.buyCarScore = buyCarScore;
        }

        public String getBuyCarScoreLevel() {
            return buyCarScoreLevel;
        }

        public void setBuyCarScoreLevel(String buyCarScoreLevel) {
            this.buyCarScoreLevel = buyCarScoreLevel;
        }

        public String getCustomerCompetitionLevel() {
            return customerCompetitionLevel;
        }

        public void setCustomerCompetitionLevel(String customerCompetitionLevel) {
            this.customerCompetitionLevel = customerCompetitionLevel;
        }

        public String getFollowLevel() {
            return followLevel;
        }

        public void setFollowLevel(String followLevel) {
            this.followLevel = followLevel;
        }

        public String getBudget() {
            return budget;
        }

        public void setBudget(String budget) {
            this.budget = budget;
        }

        public String getHasCar() {
            return hasCar;
        }

        public void setHasCar(String hasCar) {
            this.hasCar = hasCar;
        }

        public String getReplaceProbability() {
            return replaceProbability;
        }

        public void setReplaceProbability(String replaceProbability) {
            this.replaceProbability = replaceProbability;
        }

        public String getReplaceProbabilityLevel() {
            return replaceProbabilityLevel;
        }

        public void setReplaceProbabilityLevel(String replaceProbabilityLevel) {
            this.replaceProbabilityLevel = replaceProbabilityLevel;
        }

        public String getLoanProbability() {
            return loanProbability;
        }

        public void setLoanProbability(String loanProbability) {
            this.loanProbability = loanProbability;
        }

        public String getLoanProbabilityLevel() {
            return loanProbabilityLevel;
        }

        public void setLoanProbabilityLevel(String loanProbabilityLevel) {
            this.loanProbabilityLevel = loanProbabilityLevel;
        }

        public String getConfigurePrefer() {
            return configurePrefer;
        }

        public void setConfigurePrefer(String configurePrefer) {
            this.configurePrefer = configurePrefer;
        }

        public String getOnlinePrefer() {
            return onlinePrefer;
        }

        public void setOnlinePrefer(String onlinePrefer) {
            this.onlinePrefer = onlinePrefer;
        }

        public String getCustomerCity() {
            return customerCity;
        }

        public void setCustomerCity(String customerCity) {
            this.customerCity = customerCity;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getBrandBuyCarScore() {
            return brandBuyCarScore;
        }

        public void setBrandBuyCarScore(String brandBuyCarScore) {
            this.brandBuyCarScore = brandBuyCarScore;
        }

        public String getBrandBuyCarScoreLevel() {
            return brandBuyCarScoreLevel;
        }

        public void setBrandBuyCarScoreLevel(String brandBuyCarScoreLevel) {
            this.brandBuyCarScoreLevel = brandBuyCarScoreLevel;
        }

        public String getProfileUrl() {
            return profileUrl;
        }

        public void setProfileUrl(String profileUrl) {
            this.profileUrl = profileUrl;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        /**
         * Holds one series name and score pair as strings. It is Serializable so the elements of
         * seriesList can be written with DataBean.
         */
        public static class SeriesListBean implements Serializable{

            private String seriesName;
            private String score;

            public String getSeriesName() {
                return seriesName;
            }

            public void setSeriesName(String seriesName) {
                this.seriesName = seriesName;
            }

            /**
             * The score is text, so ordering the list by it unparsed is lexical. For example, "10"
             * sorts before "9".
             */
            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }

        /**
         * Holds one preference score and configuration pair. Nothing derives these entries from
         * functionPrefer or configurePrefer, or keeps the two in step.
         */
        public static class PreferListBean implements Serializable{

            private String preferScore;
            private String preferConfig;

            public String getPreferScore() {
                return preferScore;
            }

            public void setPreferScore(String preferScore) {
                this.preferScore = preferScore;
            }

            public String getPreferConfig() {
                return preferConfig;
            }

            public void setPreferConfig(String preferConfig) {
                this.preferConfig = preferConfig;
            }
        }
    }
}
