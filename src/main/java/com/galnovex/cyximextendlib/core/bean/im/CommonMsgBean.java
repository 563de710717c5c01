/*
 * Carries common phrases as SystemSentece entries, each holding a phrase id, a dealer id and its
 * text as strings.
 */
package com.galnovex.cyximextendlib.core.bean.im;

/**
 * Common phrases (常用语).
 */
public class CommonMsgBean {
    public static class SystemSentece {
        private String regularSentenceId;
        private String dealerId;
        private String content;

        public String getRegularSentenceId() {
            // An unset id reads as "", so a missing id cannot be told apart from an empty one.
            return regularSentenceId == null ? "" : regularSentenceId;
        }

        public void setRegularSentenceId(String regularSentenceId) {
            this.regularSentenceId = regularSentenceId;
        }

        public String getDealerId() {
            return dealerId == null ? "" : dealerId;
        }

        public void setDealerId(String dealerId) {
            this.dealerId = dealerId;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
