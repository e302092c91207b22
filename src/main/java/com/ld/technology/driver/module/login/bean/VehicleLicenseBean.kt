/*
 * Holds a vehicle license's image strings and registration fields and carries them across Android
 * Parcels. writeToParcel writes all 25 fields as strings in declaration order. CREATOR builds a
 * fresh VehicleLicenseBean and assigns each field from the parcel in that same order. Because
 * values are read by position, adding, removing or reordering a field means changing both lists
 * together. The class is open, but CREATOR always constructs the base type.
 */
package com.ld.technology.driver.module.login.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 行驶证。open：VehicleLicenseDetailBean 继承它。
 * 字段都是 String，combine() 只按反射复制 String 字段。
 */
open class VehicleLicenseBean : Parcelable {
    /**
     * Only ID and the 20 fields from plateNo onward are nullable; img, imgBack, imgAudit and
     * carThrough default to empty and cannot hold null.
     */
    var ID: String? = null
    var img: String = ""//主页
    var imgBack: String = ""//副页
    var imgAudit: String = ""//年审页
    var carThrough: String = ""//车籍地
    var plateNo: String? = null//车牌号
    var vehicleType: String? = null//车辆类型
    var owner: String? = null//所有人
    var useCharacter: String? = null//使用性质
    var issueDate: String? = null//发证日期
    var carHanging: String? = null//车头/车挂
    var carImage: String? = null//车辆照片
    var model: String? = null//品牌型号
    var vin: String? = null//车辆识别代码
    var engineNo: String? = null//发动机号码
    var commanderPositions: String? = null//车型
    var backEquipmentQuality: String? = null//整备质量
    var backTractionTotalMass: String? = null//准牵引总质量
    var backApproveMannedNumber: String? = null//核定载人数
    var backOutsideDimensions: String? = null//外廓尺寸
    var backTotalMass: String? = null//总质量
    var backFileNumber: String? = null//档案编号
    var backTestRecord: String? = null//检验记录
    var backOilType: String? = null//燃油类型
    var backApprovedLoadQuality: String? = null//核定载质量

    // The read order in CREATOR must match this write order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so the nullable fields round-trip as null.
        parcel.writeString(ID)
        parcel.writeString(img)
        parcel.writeString(imgBack)
        parcel.writeString(imgAudit)
        parcel.writeString(carThrough)
        parcel.writeString(plateNo)
        parcel.writeString(vehicleType)
        parcel.writeString(owner)
        parcel.writeString(useCharacter)
        parcel.writeString(issueDate)
        parcel.writeString(carHanging)
        parcel.writeString(carImage)
        parcel.writeString(model)
        parcel.writeString(vin)
        parcel.writeString(engineNo)
        parcel.writeString(commanderPositions)
        parcel.writeString(backEquipmentQuality)
        parcel.writeString(backTractionTotalMass)
        parcel.writeString(backApproveMannedNumber)
        parcel.writeString(backOutsideDimensions)
        parcel.writeString(backTotalMass)
        parcel.writeString(backFileNumber)
        parcel.writeString(backTestRecord)
        parcel.writeString(backOilType)
        parcel.writeString(backApprovedLoadQuality)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field on the class, the place Android's unparceling
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleLicenseBean> = object : Parcelable.Creator<VehicleLicenseBean> {
            override fun createFromParcel(parcel: Parcel): VehicleLicenseBean {
                // apply assigns into the newly built object and returns it, so each assignment
                // below consumes the next string in the parcel.
                return VehicleLicenseBean().apply {
                    ID = parcel.readString()
                    // readString is typed nullable; the elvis keeps these four non-null fields at
                    // empty if a null was read.
                    img = parcel.readString() ?: ""
                    imgBack = parcel.readString() ?: ""
                    imgAudit = parcel.readString() ?: ""
                    carThrough = parcel.readString() ?: ""
                    // From here on null is kept as read, matching the nullable declarations.
                    plateNo = parcel.readString()
                    vehicleType = parcel.readString()
                    owner = parcel.readString()
                    useCharacter = parcel.readString()
                    issueDate = parcel.readString()
                    carHanging = parcel.readString()
                    carImage = parcel.readString()
                    model = parcel.readString()
                    vin = parcel.readString()
                    engineNo = parcel.readString()
                    commanderPositions = parcel.readString()
                    backEquipmentQuality = parcel.readString()
                    backTractionTotalMass = parcel.readString()
                    backApproveMannedNumber = parcel.readString()
                    backOutsideDimensions = parcel.readString()
                    backTotalMass = parcel.readString()
                    backFileNumber = parcel.readString()
                    backTestRecord = parcel.readString()
                    backOilType = parcel.readString()
                    backApprovedLoadQuality = parcel.readString()
                }
            }

            // Gives an array of the requested size filled with nulls, which the caller fills in
            // afterwards.
            override fun newArray(size: Int): Array<VehicleLicenseBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
