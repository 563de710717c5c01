/*
 * Orders records newest first by minute-precision creation date, treating a missing createdAt as
 * an empty string.
 */
package com.galnovex.dms.cyx.utils;

import android.text.TextUtils;

import com.galnovex.dms.cyx.bean.CustomerManagementBean;

import java.util.Comparator;

/**
 * 按照创建时间对列表进行倒序排序，创建时间为空的按空字符串比较
 */
public class MergeItemClickDataComparator implements Comparator<CustomerManagementBean.DataBean.RecordsBean> {
    /**
     * Working values for a single compare call, overwritten on each call.
     */
    private String date1;
    private String date2;

    @Override
    public int compare(CustomerManagementBean.DataBean.RecordsBean o1, CustomerManagementBean.DataBean.RecordsBean o2) {
        if(!TextUtils.isEmpty(o1.getCreatedAt())) {
            date1 = DateUtil.longToDateString(Long.parseLong(o1.getCreatedAt()), "yyyy-MM-dd HH:mm");
        }else{
            date1="";
        }
        if(!TextUtils.isEmpty(o2.getCreatedAt())) {
            date2 = DateUtil.longToDateString(Long.parseLong(o2.getCreatedAt()), "yyyy-MM-dd HH:mm");
        }else{
            date2="";
        }
        // An empty date compares below any formatted date, and the reversed comparison puts
        // records without createdAt after all dated ones.
        return date2.compareTo(date1);
    }

}
