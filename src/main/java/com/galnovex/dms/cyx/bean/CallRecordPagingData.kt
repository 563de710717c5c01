package com.galnovex.dms.cyx.bean

/**
 * One page of call records, plus the total record count.
 */
data class CallRecordPagingData(
    val rows: List<CallRecordBean>,
    val total:Int
)
