/*
 * Holds the user data kept after login as an Android Parcelable, so it can be passed between
 * components in an Intent or Bundle. The secondary constructor rebuilds an instance from a Parcel,
 * and CREATOR hands that constructor to the framework. The string fields may be null, while the
 * ints always carry a value.
 */
package com.galnovex.dms.cyx.login.bean

import android.os.Parcel
import android.os.Parcelable

/**
 *描述:封装登录后用户数据
 */
data class UserBean(
    val dealerCode: String?,
    val dealerName: String?,
    val empId: Int,
    val employeeName: String?,
    val isGroup: String?,
    val isReplace: Int,
    val mobilePhone: String?,
    val orgId: Int,
    val organizationCode: String?,
    val organizationName: String?,
    val organzationIdArray: String?
):Parcelable{
    /**
     * The reads must follow writeToParcel's order field for field, because swapping any two would
     * shift every later value into the wrong property.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(dealerCode)
        writeString(dealerName)
        writeInt(empId)
        writeString(employeeName)
        writeString(isGroup)
        writeInt(isReplace)
        writeString(mobilePhone)
        writeInt(orgId)
        writeString(organizationCode)
        writeString(organizationName)
        writeString(organzationIdArray)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserBean> = object : Parcelable.Creator<UserBean> {
            override fun createFromParcel(source: Parcel): UserBean = UserBean(source)
            override fun newArray(size: Int): Array<UserBean?> = arrayOfNulls(size)
        }
    }
}
