/*
 * Holds one follow-up mode record (跟进方式) and presents it as an option through OptionEntity, with
 * basedataId as the code and basedataName as the name. It can be passed in a Parcel or
 * Java-serialized. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.galnovex.dms.cyx.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 跟进方式
 */
data class FollowupModeBean(
        val appId: String?,
        val basedataCode: String?,
        val basedataDescribe: String?,
        val basedataId: Int,
        val basedataName: String?,
        val basedataRelateId: Int,
        val companyCode: String?,
        val dataSources: Int,
        val isValid: Int,
        val ownerCode: String?,
        val ownerParCode: String?
) : OptionEntity, Parcelable, Serializable {

    /**
     * Returns basedataId as decimal text, so 42 becomes "42"; the result is never null.
     */
    override fun getCode(): String {
        return "$basedataId"
    }

    /**
     * A null basedataName gives an empty string instead of null.
     */
    override fun getName(): String {
        return basedataName ?: ""
    }

    /**
     * Reads all eleven fields in the same order writeToParcel writes them; changing one side
     * without the other puts values into the wrong fields.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString()
    )
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(appId)
        writeString(basedataCode)
        writeString(basedataDescribe)
        writeInt(basedataId)
        writeString(basedataName)
        writeInt(basedataRelateId)
        writeString(companyCode)
        writeInt(dataSources)
        writeInt(isValid)
        writeString(ownerCode)
        writeString(ownerParCode)
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FollowupModeBean> = object : Parcelable.Creator<FollowupModeBean> {
            override fun createFromParcel(source: Parcel): FollowupModeBean = FollowupModeBean(source)
            override fun newArray(size: Int): Array<FollowupModeBean?> = arrayOfNulls(size)
        }
    }
}
