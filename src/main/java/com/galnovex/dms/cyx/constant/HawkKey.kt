/*
 * Key strings for the stored current role, role data and function configuration.
 */
package com.galnovex.dms.cyx.constant

object HawkKey {
    /**当前角色*/
    const val currentRole = "currentRole"
    /**角色数据*/
    const val roleData = "roleData"
    //功能配置信息
    const val functionConfig = "functionConfig"
}
