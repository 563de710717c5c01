/*
 * Sorts records newest first by creation time cut to the minute, using the same comparison as
 * VerifyAreadyComparator.
 */
package com.galnovex.dms.cyx.utils;

import com.galnovex.dms.cyx.bean.CustomerManagementBean;

import java.util.Comparator;

public class VerifyComparator implements Comparator<CustomerManagementBean.DataBean.RecordsBean> {
    @Override
    public int compare(CustomerManagementBean.DataBean.RecordsBean recordsBean, CustomerManagementBean.DataBean.RecordsBean t1) {
        String dateStr2 = DateUtil.longToDateString(Long.parseLong(recordsBean.getCreatedAt()),
                "yyyy-MM-dd HH:mm");
        String dateStr1 = DateUtil.longToDateString(Long.parseLong(t1.getCreatedAt()),
                "yyyy-MM-dd HH:mm");
        // t1 is compared against the first record, reversing natural order; the year-to-minute
        // pattern makes string order follow time order.
        return dateStr1.compareTo(dateStr2);
    }
}
