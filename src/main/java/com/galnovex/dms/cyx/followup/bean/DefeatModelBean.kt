/*
 * Carries one record that can travel through Android Parcels and can appear as an option entry
 * through getCode and getName. The Parcel constructor and writeToParcel must handle the ten fields
 * in the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.galnovex.dms.cyx.followup.bean

import android.os.Parcel
import android.os.Parcelable

import com.galnovex.dms.cyx.bean.OptionEntity

data class DefeatModelBean(

    val brandName: String?,

    val brandSeries: String?,

    val dataSource: Int,

    val failBrand: String?,

    val failModelId: Int,

    val failSeries: String?,

    val isValid: Int,

    val level: Int,

    val parentId: Int,

    val remark: String?
) : Parcelable, OptionEntity {

    /**
     * Reads values in exactly the order writeToParcel writes them, so adding or reordering a field
     * on only one side shifts every later value.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readString()
    )

    override fun getCode(): String? {
        // Builds the decimal text of failModelId, so 42 gives "42", and the result is never null.
        return "" + failModelId
    }

    // Falls back to the series name when no brand is set
    override fun getName(): String? {
        // The result is null only when both failBrand and failSeries are null, and an empty
        // failBrand is still returned as it is.
        return (if (failBrand == null) failSeries else failBrand)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(brandName)
        writeString(brandSeries)
        writeInt(dataSource)
        writeString(failBrand)
        writeInt(failModelId)
        writeString(failSeries)
        writeInt(isValid)
        writeInt(level)
        writeInt(parentId)
        writeString(remark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefeatModelBean> =
            object : Parcelable.Creator<DefeatModelBean> {
                override fun createFromParcel(source: Parcel): DefeatModelBean {
                    return DefeatModelBean(source)
                }

                override fun newArray(size: Int): Array<DefeatModelBean?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
