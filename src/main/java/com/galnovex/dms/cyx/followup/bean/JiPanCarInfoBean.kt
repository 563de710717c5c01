/*
 * Wraps a result code, an error message and an elapsed time around an optional list of vehicle
 * plate entries. Only the innermost Bean is Parcelable, and its Parcel constructor reads its five
 * strings in the order writeToParcel writes them.
 */
package com.galnovex.dms.cyx.followup.bean

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class JiPanCarInfoBean(
    val resultCode: String?,
    val errMsg: String?,
    val elapsedMilliseconds: String?,
    val data: DataBean?
){
    /**
     * DataBean and the outer class are not Parcelable, so only single Bean entries, or lists of
     * them, can be written to a Parcel.
     */
    data class DataBean(
        val carPlateDTOS: ArrayList<Bean>?
    ){
        data class Bean(
            val vin: String?,
            val inteCarName: String?,
            val provinceShortName: String?,
            val carNo: String?,
            val mileage: String?
        ):Parcelable{
            /**
             * All five values are nullable strings, so null fields survive the round trip
             * unchanged.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(vin)
                parcel.writeString(inteCarName)
                parcel.writeString(provinceShortName)
                parcel.writeString(carNo)
                parcel.writeString(mileage)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Because the companion is named CREATOR, Kotlin exposes it as the static CREATOR
             * field that the Parcelable framework looks up.
             */
            companion object CREATOR : Parcelable.Creator<Bean> {
                override fun createFromParcel(parcel: Parcel): Bean {
                    return Bean(parcel)
                }

                override fun newArray(size: Int): Array<Bean?> {
                    return arrayOfNulls(size)
                }
            }

        }
    }
}
