package com.galnovex.dms.cyx.bean

/**
 * Holds an app's id, remark, url and version number, all nullable.
 */
data class AppUpdateBean(
    val appId: String?,
    val remark: String?,
    val url: String?,
    val versionNo: String?
)
