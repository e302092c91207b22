/*
 * Groups a vehicle licence and a transport licence, both nullable. The first is parcelled through
 * writeParcelable; the second is written as a 1/0 presence flag followed by its own fields.
 */
package com.ld.technology.driver.module.login.bean

import android.os.Parcel
import android.os.Parcelable

data class CarBean(
        var travelLicense: VehicleLicenseBean? = null, // 行驶证
        var transportCard: TransportLicenseBean? = null // 道路运输证
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarBean> = Creator()
    }

    class Creator : Parcelable.Creator<CarBean> {
        override fun createFromParcel(parcel: Parcel) = CarBean(
            parcel.readParcelable(CarBean::class.java.classLoader),
            parcel.run { if (readInt() == 0) null else TransportLicenseBean.CREATOR.createFromParcel(this) }
        )

        override fun newArray(size: Int): Array<CarBean?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeParcelable(travelLicense, flags)
        // The flag comes first so createFromParcel can decide whether to call
        // TransportLicenseBean.CREATOR. Writing 0 alone encodes null.
        transportCard?.let {
            parcel.writeInt(1)
            it.writeToParcel(this, flags)
        } ?: parcel.writeInt(0)
    }
}
