/*
 * Carries ID card details, plus an audit status and a rejection message, between Android
 * components as a Parcelable. writeToParcel writes one Int and then thirteen strings. The Creator
 * passes them back to the constructor by position, so the write order, the read order and the
 * parameter order must stay the same.
 */
package com.ld.technology.driver.module.login.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 身份证信息
 */
data class PersonalCardBean(
    /**
     * 审核状态
     */
    var auditStatus: Int = 0,
    /**
     * 未通过原因
     */
    var checkMsg: String = "",
    var img: String = "",
    var imgBack: String = "",
    var imgPathServer: String = "",
    /**
     *  身份证号
     */
    var personalCard: String = "",
    /**
     *  地址
     */
    var personalCardAddress: String = "",
    /**
     * 出生日期
     */
    var personalCardDateBirth: String = "",

    /**
     *  性别
     */
    var personalCardGender: String = "",
    /**
     *  姓名
     */
    var personalCardName: String = "",
    /**
     *  民族
     */
    var personalCardNation: String = "",
    /**
     *  签发机构
     */
    var personalCardIssuingAuthority: String = "",
    /**
     *  身份证有效日期截止
     */
    var personalCardValidityEnd: String = "",

    /**
     *  身份证有效日期起始
     */
    var personalCardValidityStart: String = "",
) : Parcelable {
    class Creator : Parcelable.Creator<PersonalCardBean> {
        override fun createFromParcel(parcel: Parcel): PersonalCardBean {
            // The arguments are positional. The Int becomes auditStatus, and the strings fill
            // checkMsg through personalCardValidityStart in declaration order. A null string read
            // from the parcel trips !! and throws.
            return PersonalCardBean(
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
                parcel.readString()!!
            )
        }

        /**
         * The framework calls this when it unparcels arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<PersonalCardBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because no field is a file descriptor.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(auditStatus)
        out.writeString(checkMsg)
        out.writeString(img)
        out.writeString(imgBack)
        out.writeString(imgPathServer)
        out.writeString(personalCard)
        out.writeString(personalCardAddress)
        out.writeString(personalCardDateBirth)

        out.writeString(personalCardGender)
        out.writeString(personalCardName)
        out.writeString(personalCardNation)
        out.writeString(personalCardIssuingAuthority)
        // The end date is written before the start date because that is their constructor order,
        // which createFromParcel follows. Swapping only these two writes would silently exchange
        // the two dates.
        out.writeString(personalCardValidityEnd)
        out.writeString(personalCardValidityStart)
    }

    companion object {
        /**
         * Made a static field so the framework can find CREATOR by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalCardBean> = Creator()
    }
}
