/*
 * Orders action list entries by action date, newest first, comparing minute-resolution strings so
 * entries within the same minute count as equal.
 */
package com.galnovex.dms.cyx.utils;

import com.galnovex.dms.cyx.bean.CustomerInfoDetailBeanTel;

import java.util.Comparator;

public class TimeComparatorCustomerTel implements Comparator<CustomerInfoDetailBeanTel.DataBean.ActionListBean> {

    @Override
    public int compare(CustomerInfoDetailBeanTel.DataBean.ActionListBean bean, CustomerInfoDetailBeanTel.DataBean.ActionListBean t1) {

        String dateStr2 = DateUtil.longToDateString(Long.parseLong(bean.getActionedDate()), "yyyy-MM-dd HH:mm");
        String dateStr1 = DateUtil.longToDateString(Long.parseLong(t1.getActionedDate()), "yyyy-MM-dd HH:mm");

        // Reversed comparison: t1's date is compared against bean's.
        return dateStr1.compareTo(dateStr2);
    }
}
