/*
 * Orders records newest first: createdAt is parsed as epoch milliseconds, formatted to minute
 * precision, and the strings are compared in reverse.
 */
package com.galnovex.dms.cyx.utils;

import com.galnovex.dms.cyx.bean.CustomerManagementBean;

import java.util.Comparator;

/**
 * 按照创建时间对列表进行倒序排序
 */
public class ItemDataComparator implements Comparator<CustomerManagementBean.DataBean.RecordsBean> {

    @Override
    public int compare(CustomerManagementBean.DataBean.RecordsBean o1, CustomerManagementBean.DataBean.RecordsBean o2) {
        String receptionOneTime = DateUtil.longToDateString(Long.parseLong(o1.getCreatedAt()),"yyyy-MM-dd HH:mm");
        String receptionThreeTime = DateUtil.longToDateString(Long.parseLong(o2.getCreatedAt()),"yyyy-MM-dd HH:mm");
        // Swapping the operands reverses the order; records within the same minute compare equal,
        // and a null or non-numeric createdAt makes parseLong throw NumberFormatException.
        return receptionThreeTime.compareTo(receptionOneTime);
    }

}
