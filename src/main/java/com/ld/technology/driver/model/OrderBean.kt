/*
 * Holds one order's details as mutable properties and lets the whole object travel through an
 * Android Parcel. writeToParcel writes every property in constructor order, and
 * CREATOR.createFromParcel reads them back positionally into the constructor. The two sides must
 * stay in the same order and use the same types, or values land in the wrong properties.
 */
package com.ld.technology.driver.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a default, so OrderBean() builds an empty order; data-class equals and copy()
 * cover all twenty properties.
 */
data class OrderBean(
    var carTypeID: ArrayList<String> = ArrayList(),//车型
    var endAddress: String = "",//终点位置
    var endCarLineSite: String = "",//线路用车终点仓场
    var id: String = "",//主键
    var isSelfSupport: Boolean = false,//是否自营
    var orderState: String = "",//订单状态
    var orgText: String = "",//用车机构
    var plannedDepartureTime: String = "",//计划用车时间
    var plannedDepartureDate: String = "",//计划用车时间
    var startAddress: String = "",//起点位置
    var startCarLineSite: String = "",//线路用车起点仓场
    var tranTime: String = "",//途经时间
    var marginValue: String = "",//保证金额
    var marginValueState: Int = 0,//保证金状态
    var marginValueStateText: String = "",//保证金状态文字
    var isOrderCarrierDriver: Boolean = false,
    var runningDistance: String = "",//我的接单——总里程
    var dispatchMobilePhone: String = "",
    var transportSuccess: Boolean = false,
    var orderNum: String = "",//订单编号
) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The write order must match both the constructor order and the read order in
     * createFromParcel, so a new property has to be added at the same position in all three.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(carTypeID)
        dest.writeString(endAddress)
        dest.writeString(endCarLineSite)
        dest.writeString(id)
        // Booleans go in as 1 or 0; the reader treats any non-zero int as true.
        dest.writeInt(if (isSelfSupport) 1 else 0)
        dest.writeString(orderState)
        dest.writeString(orgText)
        dest.writeString(plannedDepartureTime)
        dest.writeString(plannedDepartureDate)
        dest.writeString(startAddress)
        dest.writeString(startCarLineSite)
        dest.writeString(tranTime)
        dest.writeString(marginValue)
        dest.writeInt(marginValueState)
        dest.writeString(marginValueStateText)
        dest.writeInt(if (isOrderCarrierDriver) 1 else 0)
        dest.writeString(runningDistance)
        dest.writeString(dispatchMobilePhone)
        dest.writeInt(if (transportSuccess) 1 else 0)
        dest.writeString(orderNum)
    }

    companion object CREATOR : Parcelable.Creator<OrderBean> {
        override fun createFromParcel(parcel: Parcel): OrderBean {
            // Arguments are positional, so each read fills the next constructor parameter; !!
            // throws if a string is null, which the writer avoids because every written property
            // is non-null.
            return OrderBean(
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        /**
         * Slots start as null; the framework fills them.
         */
        override fun newArray(size: Int): Array<OrderBean?> {
            return arrayOfNulls(size)
        }
    }
}
