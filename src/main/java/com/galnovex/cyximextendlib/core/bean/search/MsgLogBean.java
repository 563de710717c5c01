/*
 * Holds the result of a global search as two lists, customer hits and chat hits. Both kinds share
 * avatar, nickname, content and count through BaseMsgBean. The list getters return the stored
 * lists, which can be null. Every String getter returns "" for null, and counts defaults to 0.
 */
package com.galnovex.cyximextendlib.core.bean.search;

import java.util.List;

/**
 * Result of a global message search: matching customers and chat records.
 */
public class MsgLogBean {
    private List<CustomerListBean> customerList;
    private List<ChatListBean> chatList;

    public List<CustomerListBean> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<CustomerListBean> customerList) {
        this.customerList = customerList;
    }

    public List<ChatListBean> getChatList() {
        return chatList;
    }

    public void setChatList(List<ChatListBean> chatList) {
        this.chatList = chatList;
    }

    /**
     * Fields common to both result kinds; counts is the number of matching records.
     */
    public static class BaseMsgBean {
        private String headImg;
        private String nickName;
        private String content;
        /**
         * Primitive, so a count missing from the data reads as 0.
         */
        private int counts;

        public String getHeadImg() {
            return headImg == null ? "" : headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getNickName() {
            return nickName == null ? "" : nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCounts() {
            return counts;
        }

        public void setCounts(int counts) {
            this.counts = counts;
        }
    }

    /**
     * Chat hit, identified by targetId. imChannel is declared here and again in CustomerListBean,
     * not in BaseMsgBean, so each subclass keeps its own copy.
     */
    public static class ChatListBean extends BaseMsgBean {
        private String targetId;
        private String imChannel;

        public String getTargetId() {
            return targetId == null ? "" : targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public String getImChannel() {
            return imChannel == null ? "" : imChannel;
        }

        public void setImChannel(String imChannel) {
            this.imChannel = imChannel;
        }
    }

    /**
     * Customer hit, identified by customerId instead of targetId. Code that handles both kinds
     * through BaseMsgBean must cast to reach either id or imChannel.
     */
    public static class CustomerListBean extends BaseMsgBean {
        private String customerId;
        private String imChannel;

        public String getCustomerId() {
            return customerId == null ? "" : customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getImChannel() {
            return imChannel == null ? "" : imChannel;
        }

        public void setImChannel(String imChannel) {
            this.imChannel = imChannel;
        }
    }
}
