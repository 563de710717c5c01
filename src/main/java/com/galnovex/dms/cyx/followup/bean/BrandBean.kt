/*
 * Immutable holder for one brand record, where only brandId and isValid are non-null integers.
 */
package com.galnovex.dms.cyx.followup.bean

data class BrandBean(
    val brandCode: String?,

    val brandId: Int,

    val brandName: String?,

    val dataSources: String?,

    val isValid: Int,

    val isVehicleSalesBrand: String?,

    val ownerCode: String?
)
