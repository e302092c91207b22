/*
 * Carries a transport license's ID and three image strings across Android Parcels. writeToParcel
 * writes the four fields in declaration order. The nested Creator, reached through the CREATOR
 * field, reads them back in that same order.
 */
package com.ld.technology.driver.module.login.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 道路运输证
 */
data class TransportLicenseBean(
    var ID: String? = null,
    var img: String = "",//主页
    var imgBack: String = "",//副页正面
    var imgAudit: String = ""//副页反面
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ID)
        parcel.writeString(img)
        parcel.writeString(imgBack)
        parcel.writeString(imgAudit)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TransportLicenseBean> {
        override fun createFromParcel(parcel: Parcel): TransportLicenseBean {
            // A null ID stays null, while null image strings become empty.
            return TransportLicenseBean(
                parcel.readString(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<TransportLicenseBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransportLicenseBean> = Creator()
    }
}
