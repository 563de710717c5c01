package com.galnovex.dms.cyx.bean

/**
 * Nothing here checks current, pages, size or total against the records list.
 */
data class FollowupDataBean (
    val current: Int,//当前页
    val pages: Int,//总页数
    val records: List<FollowupModeBean>,//view展示数据
    val size: Int,//每页大小
    val total: Int//总数
){

}
