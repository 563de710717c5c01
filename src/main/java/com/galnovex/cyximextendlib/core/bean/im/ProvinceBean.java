package com.galnovex.cyximextendlib.core.bean.im;

import java.util.List;

/**
 * One region of the region tree: provinces hold cities in children, cities hold areas.
 */
public class ProvinceBean {
    private String regionName;
    private List<ProvinceBean> children;

    public String getRegionName() {
        return regionName == null ? "" : regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public List<ProvinceBean> getChildren() {
        return children;
    }

    public void setChildren(List<ProvinceBean> children) {
        this.children = children;
    }
}
