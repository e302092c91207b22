/*
 * Holds one tire repair, change or exchange record, with bank, repairer, fee, location and
 * image-list fields, and makes it Parcelable so it can travel between Android components.
 * writeToParcel writes every property in one fixed sequence, and Creator.createFromParcel reads
 * them back in the same sequence, passing them positionally to the constructor. Nullable doubles
 * and nullable position lists carry an int presence flag. Position items are delegated to
 * TirePositionBean's own writeToParcel and CREATOR. The static CREATOR field exposes the Creator
 * to the platform.
 */
package com.ld.technology.driver.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Constructor parameter order matters beyond readability, because createFromParcel passes values
 * positionally, so reordering or inserting a parameter must be mirrored there and in
 * writeToParcel.
 */
data class TireDetailBean(
    var actionType: String = "",
    var id: String = "",
    var editID: String = "",
    var approvalState: Int = 0,
    var carNumber: String = "",
    var itemName: String = "",
    var estimatedTime: String = "",
    var handler: String = "",
    var approvalStateName: String = "",
    var remark: String = "",
    var repairerName: String = "",//账户名称
    var payee: String = "",//收款人
    var bankCardName: String = "",//银行名称
    var bankCardAccount: String = "",//银行账户
    var kilometre: String = "",//轮胎公里数
    var realTime: String = "",//申请时间,
    var taxes: Double? = null,
    var maintenFee: Double? = null,
    var actualFee: Double? = null,
    var repairBankIDText: String = "",
    var repairBankID: String = "",
    var repairerIDText: String = "",
    var repairerID: String = "",
    var travelLisenceIDText: String = "",
    var travelLisenceID: String = "",
    var repairPositionText: String = "",
    var repairList: ArrayList<TirePositionBean>? = null,
    var changeList: ArrayList<TirePositionBean>? = null,
    var exchangeList: ArrayList<TirePositionBean>? = null,
    var repairFetusImgList: ArrayList<String> = ArrayList(),
    var changeTyreImgList: ArrayList<String> = ArrayList(),
    var ExchangeTyreImgList: ArrayList<String> = ArrayList(),
    var tirePosit: ArrayList<String> = ArrayList(),
    var recordID: String = "",
    var tyreChangeTypeName: String = "",
    var lat: Double =0.0,
    var isReview: Int = 0,
    var lon: Double = 0.0,
    var orderNum: String = "",
    var tyreChangeType: Int = 0,
    var isTransfer:Int=0
) : Parcelable {

    // The write order here is the wire format, and any mismatch with createFromParcel shifts every
    // later read onto the wrong field.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType)
        parcel.writeString(id)
        parcel.writeString(editID)
        parcel.writeInt(approvalState)
        parcel.writeString(carNumber)
        parcel.writeString(itemName)
        parcel.writeString(estimatedTime)
        parcel.writeString(handler)
        parcel.writeString(approvalStateName)
        parcel.writeString(remark)
        parcel.writeString(repairerName)
        parcel.writeString(payee)
        parcel.writeString(bankCardName)
        parcel.writeString(bankCardAccount)
        parcel.writeString(kilometre)
        parcel.writeString(realTime)
        // Each nullable double becomes a flag followed by an optional value, so taxes = null
        // writes only 0, while taxes = 12.5 writes 1 and then 12.5.
        if (taxes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(taxes!!)
        }
        if (maintenFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maintenFee!!)
        }
        if (actualFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(actualFee!!)
        }
        parcel.writeString(repairBankIDText)
        parcel.writeString(repairBankID)
        parcel.writeString(repairerIDText)
        parcel.writeString(repairerID)
        parcel.writeString(travelLisenceIDText)
        parcel.writeString(travelLisenceID)
        parcel.writeString(repairPositionText)
        // Each nullable list is written as a flag, then a size, then the items back to back, so
        // two items give 1, 2, item, item. An empty list gives 1, 0 and is read back as an empty
        // list, not null.
        if (repairList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(repairList!!.size)
            for (item in repairList!!) {
                item.writeToParcel(parcel, flags)
            }
        }

        if (changeList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(changeList!!.size)
            for (item in changeList!!) {
                item.writeToParcel(parcel, flags)
            }
        }

        if (exchangeList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(exchangeList!!.size)
            for (item in exchangeList!!) {
                item.writeToParcel(parcel, flags)
            }
        }
        // These lists are non-null properties, so no presence flag is written, and
        // createStringArrayList reads them straight back.
        parcel.writeStringList(repairFetusImgList)
        parcel.writeStringList(changeTyreImgList)
        parcel.writeStringList(ExchangeTyreImgList)
        parcel.writeStringList(tirePosit)
        parcel.writeString(recordID)
        parcel.writeString(tyreChangeTypeName)
        // isReview sits between lat and lon, and the reader expects exactly this double, int,
        // double sequence.
        parcel.writeDouble(lat)
        parcel.writeInt(isReview)
        parcel.writeDouble(lon)
        parcel.writeString(orderNum)
        parcel.writeInt(tyreChangeType)
        parcel.writeInt(isTransfer)
    }

    // Zero means no special contents such as file descriptors are reported.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TireDetailBean> {
        /**
         * The readString()!! calls rely on every string property being non-null when written,
         * which the non-null property types guarantee. Each let reads the double or list only when
         * its flag is non-zero, otherwise it consumes nothing more and yields null.
         */
        override fun createFromParcel(parcel: Parcel): TireDetailBean {
            return TireDetailBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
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
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { if (it == 0) null else readPositionList(parcel) },
                parcel.readInt().let { if (it == 0) null else readPositionList(parcel) },
                parcel.readInt().let { if (it == 0) null else readPositionList(parcel) },
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        /**
         * Array factory required by Parcelable.Creator, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<TireDetailBean?> {
            return arrayOfNulls(size)
        }

        // Items are written without a per-item null marker, so they are read back directly with the creator.
        private fun readPositionList(parcel: Parcel): ArrayList<TirePositionBean> {
            // The count was written just before the items, and presizing the list avoids regrowth
            // while it fills.
            val size = parcel.readInt()
            val list = ArrayList<TirePositionBean>(size)
            for (i in 0 until size) {
                // This only stays aligned if TirePositionBean.CREATOR consumes exactly what
                // TirePositionBean.writeToParcel produced for each item.
                list.add(TirePositionBean.CREATOR.createFromParcel(parcel))
            }
            return list
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TireDetailBean> = Creator()
    }
}
