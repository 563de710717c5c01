package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of POST api/file/oss/simpleUploads (Login_Api.uplodesMoreHeadImg); one more endpoint
 * uses it.
 */
public class MorePicBean {

    private List<PicBean> data;

    public List<PicBean> getData() {
        return data;
    }

    public static class PicBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
