/*
 * Holds a region-list result whose code, message and elapsed time are all strings, plus a list of
 * inner Data rows. Each row describes one region and its parent id. Each Data row implements the
 * picker library's IPickerViewData, so a picker fed these rows labels each one with the text from
 * getPickerViewText. All fields are stored and returned unchanged by plain setters and getters.
 */
package com.galnovex.dms.cyx.ss.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CityListBean {


    /**
     * Code and elapsed time are Strings here, unlike the int fields of the same names in
     * ActivityPlanBean, so callers compare resultCode as text.
     */
    private String resultCode;
    private String errMsg;
    private String elapsedMilliseconds;
    private List<Data> data;

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setElapsedMilliseconds(String elapsedMilliseconds) {
        this.elapsedMilliseconds = elapsedMilliseconds;
    }

    public String getElapsedMilliseconds() {
        return elapsedMilliseconds;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Non-static inner class, so each region row needs an enclosing CityListBean instance.
     */
    public class Data implements IPickerViewData {

        /**
         * children is a single String, not a list of Data, so child regions are not held as
         * objects here. Nothing in this class resolves parentRegionId to another row.
         */
        private String children;
        private String regionId;
        private String parentRegionId;
        private String regionCode;
        private String regionName;
        private String regionEname;
        private String regionType;

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public String getRegionId() {
            return regionId;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionEname(String regionEname) {
            this.regionEname = regionEname;
        }

        public String getRegionEname() {
            return regionEname;
        }

        public void setRegionType(String regionType) {
            this.regionType = regionType;
        }

        public String getRegionType() {
            return regionType;
        }

        public void setParentRegionId(String parentRegionId) {
            this.parentRegionId = parentRegionId;
        }

        public String getParentRegionId() {
            return parentRegionId;
        }

        public void setChildren(String children) {
            this.children = children;
        }

        public String getChildren() {
            return children;
        }

        /**
         * The picker label is regionName as stored, so a row whose name was never set yields null.
         */
        @Override
        public String getPickerViewText() {
            return regionName;
        }
    }


}
