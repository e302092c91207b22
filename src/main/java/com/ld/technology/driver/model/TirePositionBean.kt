/*
 * Holds the tyre and vehicle position details for one entry, passes them between Android
 * components as a Parcel, and supplies the label for a wheel-picker item. writeToParcel writes the
 * fields in declaration order, and CREATOR reads them back in that same order through the primary
 * constructor, so both sequences must change together.
 */
package com.ld.technology.driver.model

import android.os.Parcel
import android.os.Parcelable
import com.github.gzuliyujiang.wheelview.contract.TextProvider

/**
 * Every property has a default, so a bean can be built empty and filled in later; createFromParcel
 * passes arguments by position in this parameter order.
 */
data class TirePositionBean(
    var isSameVehicle: Int = 1,
    var repairPosition: String = "",
    var needChangePosition: String = "",
    var needChangeTyreNum: String = "",
    var positionName: String = "",
    var oldPositionName: String = "",
    var targetPositionName: String = "",
    var carID: String = "",
    var carNumber: String = "",
    var targetCarID: String = "",
    var targetCarNumber: String = "",
    var targetTyreID: String = "",
    var oldTyreID: String = "",
    var tyreID: String = "",
    var oldTyrePosition: String = "",
    var targetTyrePosition: String = "",
    var newTyreID: String = "",
    var newTyreNum: String = "",
    var text: String = "",
    var value: String = "",
    var checked: Boolean = false
) : Parcelable, TextProvider {
    /**
     * Zero means no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is ignored; no field needs special write handling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isSameVehicle)
        parcel.writeString(repairPosition)
        parcel.writeString(needChangePosition)
        parcel.writeString(needChangeTyreNum)
        parcel.writeString(positionName)
        parcel.writeString(oldPositionName)
        parcel.writeString(targetPositionName)
        parcel.writeString(carID)
        parcel.writeString(carNumber)
        parcel.writeString(targetCarID)
        parcel.writeString(targetCarNumber)
        parcel.writeString(targetTyreID)
        parcel.writeString(oldTyreID)
        parcel.writeString(tyreID)
        parcel.writeString(oldTyrePosition)
        parcel.writeString(targetTyrePosition)
        parcel.writeString(newTyreID)
        parcel.writeString(newTyreNum)
        parcel.writeString(text)
        parcel.writeString(value)
        // The Boolean is sent as an int, 1 for true and 0 for false, and read back as non-zero
        // means true.
        parcel.writeInt(if (checked) 1 else 0)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<TirePositionBean> {
        override fun createFromParcel(parcel: Parcel): TirePositionBean {
            // Each readString is asserted non-null with !!, so a parcel with a null string in any
            // of these slots throws NullPointerException.
            return TirePositionBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()!=0
            )
        }

        override fun newArray(size: Int): Array<TirePositionBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The picker shows only text; value and checked play no part in the label.
     */
    override fun provideText(): String {
        return text
    }
}
