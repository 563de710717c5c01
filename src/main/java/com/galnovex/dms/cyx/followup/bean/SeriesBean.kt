package com.galnovex.dms.cyx.followup.bean

import com.galnovex.dms.cyx.bean.OptionEntity

//车系信息
data class SeriesBean(
        val brandCode: String?,
        val brandDataSources: String?,
        val brandId: String?,
        val brandName: String?,
        val isImport: String?,
        val isVehicleSalesBrand: String?,
        val ownerCode: String,
        val seriesCode: String?,
        val seriesDataSources: String?,
        val seriesId: Int,
        val seriesName: String,
        val subBrandName: String?,
        val subBrandCode: String?
) : OptionEntity {
    /**
     * The option code is the series code, matching the series name given by getName.
     */
    override fun getCode(): String?
        = seriesCode

    /**
     * Always non-null, because seriesName is non-nullable.
     */
    override fun getName(): String
        = seriesName
}
