/*
 * Holds a list of face entries, each an image URL and a face id; only the entry is Serializable,
 * so it alone can be put into an Intent as the picked face.
 */
package com.galnovex.dms.cyx.kk.customer;

import java.io.Serializable;
import java.util.List;

/**
 * Response of GET api/cyxdms.clue/receptionist/getFaceDataByQuery
 * (CustomerApi.getFaceDataByQuery).
 */
public class ChooseHeadBeanK {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String imgUrl;
        private String faceId;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getFaceId() {
            return faceId;
        }
    }
}
