/*
 * Holds one driving licence record for the login module: an audit status with its message, front
 * and back image strings, and the fields printed on the licence's front and back. It is made
 * Parcelable by hand. writeToParcel writes the properties in one fixed order, Creator reads them
 * back in that same order, and CREATOR exposes that reader where Android expects it. Any property
 * added or moved must change both lists at the same position.
 */
package com.ld.technology.driver.module.login.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * All nineteen properties are non-null vars in the primary constructor, so equals, hashCode and
 * copy cover every one of them.
 */
data class DrivingLicenseBean(
    var state: String = "",
    /**
     * 0未提交1已提交2审核通过3审核失败
     */
    var auditStatus: Int = 0,
    /**
     * 审核信息描述
     */
    var checkMsg: String = "",
    /**
     * 证件照片正面
     */
    var img: String = "",
    /**
     * 证件照片反面
     */
    var imgBack: String = "",
    /**
     * 住址
     */
    var driverLicenseAddress: String = "",
    /**
     * 准驾车型
     */
    var driverLicenseClass: String = "",
    /**
     * 出生日期
     */
    var driverLicenseDateBirth: String = "",
    /**
     * 初次领证日期
     */
    var driverLicenseDateOfFirstIssue: String = "",
    /**
     * 性别 男/女
     */
    var driverLicenseGender: String = "",
    /**
     * 发证单位
     */
    var driverLicenseIssuingAgency: String = "",
    /**
     * 姓名
     */
    var driverLicenseName: String = "",
    /**
     * 国籍
     */
    var driverLicenseNationality: String = "",
    /**
     * 证号
     */
    var driverLicenseNumber: String = "",
    /**
     * 有效期到期时间
     */
    var driverLicenseValidPeriodEnd: String = "",
    /**
     * 有效期起始时间
     */
    var driverLicenseValidPeriodStart: String = "",

    var driverLicenseBackFileNumber: String = "",
    var driverLicenseBackRecording: String = "",
    var driverLicenseBackNumber: String = "",
    ) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written, so the CONTENTS_FILE_DESCRIPTOR flag is
     * never set.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes state, then the auditStatus int, then the seventeen remaining strings. Every property
     * is a non-null String, so no null is ever written here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state)
        parcel.writeInt(auditStatus)
        parcel.writeString(checkMsg)
        parcel.writeString(img)
        parcel.writeString(imgBack)
        parcel.writeString(driverLicenseAddress)
        parcel.writeString(driverLicenseClass)
        parcel.writeString(driverLicenseDateBirth)
        parcel.writeString(driverLicenseDateOfFirstIssue)
        parcel.writeString(driverLicenseGender)
        parcel.writeString(driverLicenseIssuingAgency)
        parcel.writeString(driverLicenseName)
        parcel.writeString(driverLicenseNationality)
        parcel.writeString(driverLicenseNumber)
        parcel.writeString(driverLicenseValidPeriodEnd)
        parcel.writeString(driverLicenseValidPeriodStart)
        parcel.writeString(driverLicenseBackFileNumber)
        parcel.writeString(driverLicenseBackRecording)
        parcel.writeString(driverLicenseBackNumber)
    }

    class Creator : Parcelable.Creator<DrivingLicenseBean> {
        /**
         * Reads values strictly in the order writeToParcel wrote them. The !! checks hold for
         * parcels written by this class, but a null string from any other writer throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): DrivingLicenseBean {
            return DrivingLicenseBean(
                state = parcel.readString()!!,
                auditStatus = parcel.readInt(),
                checkMsg = parcel.readString()!!,
                img = parcel.readString()!!,
                imgBack = parcel.readString()!!,
                driverLicenseAddress = parcel.readString()!!,
                driverLicenseClass = parcel.readString()!!,
                driverLicenseDateBirth = parcel.readString()!!,
                driverLicenseDateOfFirstIssue = parcel.readString()!!,
                driverLicenseGender = parcel.readString()!!,
                driverLicenseIssuingAgency = parcel.readString()!!,
                driverLicenseName = parcel.readString()!!,
                driverLicenseNationality = parcel.readString()!!,
                driverLicenseNumber = parcel.readString()!!,
                driverLicenseValidPeriodEnd = parcel.readString()!!,
                driverLicenseValidPeriodStart = parcel.readString()!!,
                driverLicenseBackFileNumber = parcel.readString()!!,
                driverLicenseBackRecording = parcel.readString()!!,
                driverLicenseBackNumber = parcel.readString()!!,
            )
        }

        /**
         * Returns an array of nulls that the Parcel framework fills when unparcelling arrays.
         */
        override fun newArray(size: Int): Array<DrivingLicenseBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrivingLicenseBean> = Creator()
    }
}
