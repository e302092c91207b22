/*
 * Holds seven string filter fields and makes them Parcelable by hand, writing and reading them in
 * one fixed order.
 */
package com.ld.technology.driver.model

import android.os.Parcel
import android.os.Parcelable

data class GoodsSourceWhere(
    var visibleType: String = "",
    var orderType: String = "",
    var carType: String = "", //车型
    var vehivleLine: String = "",
    var orderNum: String = "",
    var startCityID: String = "", //起点城市ID
    var endCityID: String = ""//终点城市ID
) :
    Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android framework looks up by
         * reflection when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsSourceWhere> = Creator()
    }

    class Creator : Parcelable.Creator<GoodsSourceWhere> {
        /**
         * Reads fields in the same order writeToParcel writes them, so reordering either side
         * shifts values into the wrong fields; a null string comes back empty.
         */
        override fun createFromParcel(parcel: Parcel) = GoodsSourceWhere(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        override fun newArray(size: Int) = arrayOfNulls<GoodsSourceWhere?>(size)
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(visibleType)
        out.writeString(orderType)
        out.writeString(carType)
        out.writeString(vehivleLine)
        out.writeString(orderNum)
        out.writeString(startCityID)
        out.writeString(endCityID)
    }

}
