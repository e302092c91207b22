/*
 * Bundles six optional nested beans (ID card, driving license, qualification license, bank card,
 * car and driver photo info) with push and device details into one Parcelable. writeToParcel
 * emits, for each bean in turn, an int flag and then that bean's own fields when present, followed
 * by the four scalar fields. Creator.createFromParcel consumes the same sequence, so both methods
 * must keep identical ordering.
 */
package com.ld.technology.driver.module.login.bean

import android.os.Parcel
import android.os.Parcelable

data class RegisterInfoParams(
    var personalCard: PersonalCardBean? = null,      //人员身份证
    var driverLicense: DrivingLicenseBean? = null,       //驾驶证
    var occuDriver: QualificationLicenseBean? = null,//从业资格证
    var driverBank: BankcardInfoBean? = null,       //银行卡信息
    var cars: CarBean? = null,          //车辆信息
    var driverInfo: DriverPhotoInfoBean? = null, //司机基本信息
    var pushID: String? = null,
    var deviceType: Int = 1,
    var deviceInfo: String = "",
    var version: String = ""
):Parcelable {

    // Each nullable bean is preceded by a flag: 0 = null, 1 = present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, with only driverLicense set the stream begins 0, 1, the license fields,
        // then 0, 0, 0, 0.
        if (personalCard==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The nested bean writes straight into this parcel with no length prefix, so reading
            // relies on its Creator consuming exactly what it wrote.
            personalCard!!.writeToParcel(parcel, flags)
        }
        if (driverLicense==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
           driverLicense!!.writeToParcel(parcel, flags)
        }
        if (occuDriver==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            occuDriver!!.writeToParcel(parcel, flags)
        }
        if (driverBank==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            driverBank!!.writeToParcel(parcel, flags)
        }
        if (cars==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            cars!!.writeToParcel(parcel, flags)
        }
        if (driverInfo==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            driverInfo!!.writeToParcel(parcel, flags)
        }
        // pushID is the only nullable string here and is read back without !!, so a null value
        // round-trips.
        parcel.writeString(pushID)
        parcel.writeInt(deviceType)
        parcel.writeString(deviceInfo)
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RegisterInfoParams> {
        override fun createFromParcel(parcel: Parcel): RegisterInfoParams {
            // Arguments are evaluated left to right, so each readInt() flag is consumed just
            // before the bean it guards; reordering the arguments would misalign the stream.
            val params = RegisterInfoParams(
                if (parcel.readInt()==0) null else PersonalCardBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0) null else DrivingLicenseBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0) null else QualificationLicenseBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0) null else BankcardInfoBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0) null else CarBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0) null else DriverPhotoInfoBean.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
            return params
        }

        override fun newArray(size: Int): Array<RegisterInfoParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Published as a static field so the platform can find the Creator when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterInfoParams> = Creator()
    }
}
