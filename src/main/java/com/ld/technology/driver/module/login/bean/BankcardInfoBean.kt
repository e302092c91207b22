/*
 * Carries one bank card's details so they can pass through Android Parcels. writeToParcel and
 * Creator.createFromParcel must handle all sixteen fields in the same order, with both Booleans
 * stored as ints.
 */
package com.ld.technology.driver.module.login.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 银行卡信息
 */
data class BankcardInfoBean(

    var img: String = "",
    var bankName: String = "", // 银行名称
    var num: String = "",     // 卡号
    var nameKH: String = "",  // 开户人名称 或 持卡人
    var bankKH: String = "",  // 开户行
    var id: String = "", //id
    var isDefault: Boolean = false, //是否是默认卡
    var bankKHFixed: String = "", //开户支行
    var text: String = "", //银行卡名字
    var color: String = "", //颜色
    var value: String = "",
    var icon: String = "", //图片图标
    var isSelfBank: Boolean = false,      //是否是本人银行卡
    var isAgreedeal: Int =1,//是否签约， 0 = 未签约， 1 = 已签约
    var driverName: String = "",//司机姓名
    var driverPersonCard: String = "" //司机身份证

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankcardInfoBean> = Creator()
    }

    class Creator : Parcelable.Creator<BankcardInfoBean> {
        /**
         * Reads fields back in constructor argument order. Each readString is asserted non-null
         * with !!, so a null string in the parcel throws a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = BankcardInfoBean(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<BankcardInfoBean?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    /**
     * The write order here must match the read order in createFromParcel. Inserting or reordering
     * one write shifts every later read onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(img)
        writeString(bankName)
        writeString(num)
        writeString(nameKH)
        writeString(bankKH)
        writeString(id)
        // Booleans are written as 1 or 0 and read back as readInt() != 0, so true and false both
        // survive the round trip.
        writeInt(if (isDefault) 1 else 0)
        writeString(bankKHFixed)
        writeString(text)
        writeString(color)
        writeString(value)
        writeString(icon)
        writeInt(if (isSelfBank) 1 else 0)
        // isAgreedeal is written as a raw int, so any value, not just 0 or 1, round-trips
        // unchanged.
        writeInt(isAgreedeal)
        writeString(driverName)
        writeString(driverPersonCard)
    }
}
