/*
 * Sorts approval history entries by auditing date, newest first, comparing the dates as strings
 * formatted to the minute.
 */
package com.galnovex.dms.cyx.utils;

import com.galnovex.dms.cyx.bean.OrderDetailBean;

import java.util.Comparator;

public class TimeComparator implements Comparator<OrderDetailBean.DataBean.ApprovalHistoryBean> {

    @Override
    public int compare(OrderDetailBean.DataBean.ApprovalHistoryBean ApprovalHistoryBean, OrderDetailBean.DataBean.ApprovalHistoryBean t1) {

        String dateStr1 = DateUtil.longToDateString(Long.parseLong(t1.getAuditingDate()),
                "yyyy-MM-dd HH:mm");
        String dateStr2 = DateUtil.longToDateString(Long.parseLong(ApprovalHistoryBean.getAuditingDate()),
                "yyyy-MM-dd HH:mm");

        // t1 is compared against the first entry, reversing natural order. The pattern runs from
        // year down to minute in fixed-width fields, so string order follows time order, and two
        // entries in the same minute compare as equal.
        return dateStr1.compareTo(dateStr2);
    }
}
