/*
 * Holds the string fields of a qualification license record (front and back images, issuing organ,
 * staff name, certificate date, state and two ids) and carries them across an Android Parcel.
 * writeToParcel writes all ten strings in constructor order, and the nested Creator, published
 * through CREATOR, reads them back in that same order, so adding or moving a field means changing
 * both lists together.
 */
package com.ld.technology.driver.module.login.bean

import android.os.Parcel
import android.os.Parcelable

data class QualificationLicenseBean(
    var img: String = "",//图片
    var imgBack: String = "",//图片
    var licenseIssueOrganName: String = "",
    var staffName: String = "",
    var certificateDate: String = "",
    var state: String = "",//状态
    var back_img: String = "",//执业资格证反面
    var paca_img: String = "",//师傅的图片
    var paca_id: String = "",//师傅标识
    var back_id: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(img)
        parcel.writeString(imgBack)
        parcel.writeString(licenseIssueOrganName)
        parcel.writeString(staffName)
        parcel.writeString(certificateDate)
        parcel.writeString(state)
        parcel.writeString(back_img)
        parcel.writeString(paca_img)
        parcel.writeString(paca_id)
        parcel.writeString(back_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<QualificationLicenseBean> {
        /**
         * Rebuilds the bean positionally: each readString() fills the next constructor parameter,
         * matching the order the ten writeString calls used.
         */
        override fun createFromParcel(parcel: Parcel): QualificationLicenseBean {
            return QualificationLicenseBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<QualificationLicenseBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QualificationLicenseBean> = Creator()
    }
}
