/*
 * Wraps per-channel share counts in a nested ShareBean. getShare returns null unless it was set,
 * so callers must check it before reading wb, qq or wx.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

/**
 * Share counts by channel.
 */
public class ShareChannelBean {
    private ShareBean share;

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    /**
     * Shares to Weibo, QQ and WeChat.
     */
    public static class ShareBean {
        /**
         * Counts are doubles, each 0.0 when unset. Round or cast them before showing them as whole
         * numbers.
         */
        private double wb;
        private double qq;
        private double wx;

        public double getWb() {
            return wb;
        }

        public void setWb(double wb) {
            this.wb = wb;
        }

        public double getQq() {
            return qq;
        }

        public void setQq(double qq) {
            this.qq = qq;
        }

        public double getWx() {
            return wx;
        }

        public void setWx(double wx) {
            this.wx = wx;
        }
    }
}
