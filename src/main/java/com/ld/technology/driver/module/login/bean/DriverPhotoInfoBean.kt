/*
 * Holds a mobile phone number and an SMS code and passes them between Android components as a
 * Parcelable. writeToParcel writes the two strings in field order, and the Creator exposed through
 * CREATOR reads them back in that same order to rebuild the bean.
 */
package com.ld.technology.driver.module.login.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 司机上传照片信息
 */

data class DriverPhotoInfoBean(
    /**
     * 手机号
     */
    var mobilePhone: String = "",
    /**
     * 短信验证码
     */
    var smsCode: String = "",


) : Parcelable {
    class Creator : Parcelable.Creator<DriverPhotoInfoBean> {
        /**
         * Each read uses !!, so a parcel that holds a null in either string slot throws a
         * NullPointerException instead of giving an empty field.
         */
        override fun createFromParcel(parcel: Parcel): DriverPhotoInfoBean =
            DriverPhotoInfoBean(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<DriverPhotoInfoBean?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mobilePhone)
        out.writeString(smsCode)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriverPhotoInfoBean> = Creator()
    }
}
