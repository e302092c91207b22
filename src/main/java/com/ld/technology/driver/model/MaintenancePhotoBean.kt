/*
 * Makes a photo's file URL Parcelable by writing fileUrl as the only parcel value and rebuilding
 * the bean from it.
 */
package com.ld.technology.driver.model

import android.os.Parcel
import android.os.Parcelable

data class MaintenancePhotoBean(
        var fileUrl: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(fileUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaintenancePhotoBean> = object : Parcelable.Creator<MaintenancePhotoBean> {
            // Reads back the one string that writeToParcel wrote; the !! throws if that string is
            // null.
            override fun createFromParcel(source: Parcel): MaintenancePhotoBean = MaintenancePhotoBean(source.readString()!!)
            override fun newArray(size: Int): Array<MaintenancePhotoBean?> = arrayOfNulls(size)
        }
    }
}
