/*
 * Holds one shipping note's identifiers, driver details, start and end places with coordinates and
 * subdivision codes, and an apiType string, and lets it pass between Android components as a
 * Parcel. writeToParcel and CREATOR handle the same fourteen values in the same order, with
 * strings and doubles interleaved exactly as the constructor lists them.
 */
package com.ld.technology.driver.location

import android.os.Parcel
import android.os.Parcelable

/**
 * Every parameter has a default, so an empty instance can be built with no arguments and then
 * filled through the var properties.
 */
data class MyShippingNoteInfo(
    var shippingNoteNumber: String = "",
    var serialNumber: String = "",
    var vehicleNumber: String = "",
    var driverName: String = "",
    var driverMobile: String = "",
    var startLocationText: String = "",
    var startLongitude: Double = 0.0,
    var startLatitude: Double = 0.0,
    var startCountrySubdivisionCode: String = "",
    var endLocationText: String = "",
    var endLongitude: Double = 0.0,
    var endLatitude: Double = 0.0,
    var endCountrySubdivisionCode: String = "",
    var apiType: String = "",

    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the wire format: moving one line without the same move in
     * createFromParcel shifts every later value into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shippingNoteNumber)
        parcel.writeString(serialNumber)
        parcel.writeString(vehicleNumber)
        parcel.writeString(driverName)
        parcel.writeString(driverMobile)
        parcel.writeString(startLocationText)
        parcel.writeDouble(startLongitude)
        parcel.writeDouble(startLatitude)
        parcel.writeString(startCountrySubdivisionCode)
        parcel.writeString(endLocationText)
        parcel.writeDouble(endLongitude)
        parcel.writeDouble(endLatitude)
        parcel.writeString(endCountrySubdivisionCode)
        parcel.writeString(apiType)
    }

    companion object CREATOR : Parcelable.Creator<MyShippingNoteInfo> {
        /**
         * Each readString()!! holds for parcels made by writeToParcel, since every String property
         * is non-null; a parcel with a null string in one of these slots throws here.
         */
        override fun createFromParcel(parcel: Parcel): MyShippingNoteInfo {
            return MyShippingNoteInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!

            )
        }

        override fun newArray(size: Int): Array<MyShippingNoteInfo?> {
            return arrayOfNulls(size)
        }
    }

}
