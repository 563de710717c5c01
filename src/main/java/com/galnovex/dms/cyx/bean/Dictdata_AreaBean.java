/*
 * Holds an area dictionary as a three-level tree. The outer object carries a status code, a status
 * text and a list of provinces. Each PROVINCEBean owns a list of CITYBean, and each CITYBean owns
 * a list of DICTBean at the leaf level. Every class is a plain holder of getters and setters with
 * no validation, so nulls and empty lists pass through unchanged. The outer class also works as a
 * picker item through IPickerViewData, and its picker text comes from the province list.
 */
package com.galnovex.dms.cyx.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class Dictdata_AreaBean implements IPickerViewData {

    /**
     * Primitive int, so it reads 0 until set, and a 0 cannot be told apart from a value that was
     * never assigned.
     */
    private int CODE;
    private String SUCCESS;
    /**
     * The setter stores the caller's list by reference, so later changes to that list show up here
     * too.
     */
    private List<PROVINCEBean> JSONArrayList;


    public int getCODE() {
        return CODE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public String getSUCCESS() {
        return SUCCESS;
    }

    public void setSUCCESS(String SUCCESS) {
        this.SUCCESS = SUCCESS;
    }

    public List<PROVINCEBean> getJSONArrayList() {
        return JSONArrayList;
    }

    public void setJSONArrayList(List<PROVINCEBean> JSONArrayList) {
        this.JSONArrayList = JSONArrayList;
    }

    /**
     * Builds the picker text with String.valueOf. A null list yields the text null; otherwise the
     * list's own toString is used, which for the standard list classes joins each element's
     * toString inside brackets. PROVINCEBean does not override toString.
     */
    @Override
    public String getPickerViewText() {
        //这里返回的数据就是我们要给用户展示的内容,最好做非空判断
        return String.valueOf(JSONArrayList);
    }


    /**
     * Its only constructor takes all four values, so every instance needs them up front. The CITY
     * list is kept by reference, not copied.
     */
    public static class PROVINCEBean {

        private String PROVINCE_ID;
        private String PROVINCE_CODE;
        private String PROVINCE_NAME;
        private List<CITYBean> CITY;


        public PROVINCEBean(String PROVINCE_ID, String PROVINCE_CODE, String PROVINCE_NAME, List<CITYBean> CITY) {
            this.PROVINCE_ID = PROVINCE_ID;
            this.PROVINCE_CODE = PROVINCE_CODE;
            this.PROVINCE_NAME = PROVINCE_NAME;
            this.CITY = CITY;
        }

        public String getPROVINCE_ID() {
            return PROVINCE_ID;
        }

        public void setPROVINCE_ID(String PROVINCE_ID) {
            this.PROVINCE_ID = PROVINCE_ID;
        }

        public String getPROVINCE_CODE() {
            return PROVINCE_CODE;
        }

        public void setPROVINCE_CODE(String PROVINCE_CODE) {
            this.PROVINCE_CODE = PROVINCE_CODE;
        }

        public String getPROVINCE_NAME() {
            return PROVINCE_NAME;
        }

        public void setPROVINCE_NAME(String PROVINCE_NAME) {
            this.PROVINCE_NAME = PROVINCE_NAME;
        }

        public List<CITYBean> getCITY() {
            return CITY;
        }

        public void setCITY(List<CITYBean> CITY) {
            this.CITY = CITY;
        }
    }

    /**
     * Middle level of the tree. Like PROVINCEBean, it has no no-argument constructor and keeps the
     * DICT list by reference.
     */
    public static class CITYBean {

        private String CITY_ID;
        private String CITY_CODE;
        private String CITY_NAME;
        private List<DICTBean> DICT;


        public CITYBean(String CITY_ID, String CITY_CODE, String CITY_NAME, List<DICTBean> DICT) {
            this.CITY_ID = CITY_ID;
            this.CITY_CODE = CITY_CODE;
            this.CITY_NAME = CITY_NAME;
            this.DICT = DICT;
        }

        public String getCITY_ID() {
            return CITY_ID;
        }

        public void setCITY_ID(String CITY_ID) {
            this.CITY_ID = CITY_ID;
        }

        public String getCITY_CODE() {
            return CITY_CODE;
        }

        public void setCITY_CODE(String CITY_CODE) {
            this.CITY_CODE = CITY_CODE;
        }

        public String getCITY_NAME() {
            return CITY_NAME;
        }

        public void setCITY_NAME(String CITY_NAME) {
            this.CITY_NAME = CITY_NAME;
        }

        public List<DICTBean> getDICT() {
            return DICT;
        }

        public void setDICT(List<DICTBean> DICT) {
            this.DICT = DICT;
        }

    }

    /**
     * Leaf level, with three String fields and no further list. Its only constructor requires all
     * three values, but any of them may be null.
     */
    public static class DICTBean {

        private String DIST_ID;
        private String DIST_CODE;
        private String DIST_NAME;


        public DICTBean(String DIST_ID, String DIST_CODE, String DIST_NAME) {
            this.DIST_ID = DIST_ID;
            this.DIST_CODE = DIST_CODE;
            this.DIST_NAME = DIST_NAME;
        }

        public String getDIST_ID() {
            return DIST_ID;
        }

        public void setDIST_ID(String DIST_ID) {
            this.DIST_ID = DIST_ID;
        }

        public String getDIST_CODE() {
            return DIST_CODE;
        }

        public void setDIST_CODE(String DIST_CODE) {
            this.DIST_CODE = DIST_CODE;
        }

        public String getDIST_NAME() {
            return DIST_NAME;
        }

        public void setDIST_NAME(String DIST_NAME) {
            this.DIST_NAME = DIST_NAME;
        }

    }
}
