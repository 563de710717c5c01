/*
 * Orders records by creation time, newest first, at one-second resolution.
 */
package com.galnovex.dms.cyx.utils;

import com.galnovex.dms.cyx.bean.RecordsNewBean;

import java.util.Comparator;

public class TimeComparatorCustomer implements Comparator<RecordsNewBean> {
    @Override
    public int compare(RecordsNewBean recordsNewBean, RecordsNewBean t1) {
        // A null createdAt is read as 0, so such records sort as the oldest.
        String dateStr2 = DateUtil.longToDateString(Long.parseLong(recordsNewBean.getCreatedAt()==null?"0":recordsNewBean.getCreatedAt()), "yyyy-MM-dd HH:mm:ss");
        String dateStr1 = DateUtil.longToDateString(Long.parseLong(t1.getCreatedAt()==null?"0":t1.getCreatedAt()),"yyyy-MM-dd HH:mm:ss");
        // t1 is compared against the first record, reversing natural order.
        return dateStr1.compareTo(dateStr2);
    }
}
