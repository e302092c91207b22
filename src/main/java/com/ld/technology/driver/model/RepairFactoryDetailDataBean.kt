/*
 * Holds one repair factory's editable details as seventeen non-null strings that default to empty,
 * and makes them Parcelable. writeToParcel writes every property in constructor order.
 * CREATOR.createFromParcel reads them back one by one into the constructor's positional arguments,
 * so both sides must keep the same count and order.
 */
package com.ld.technology.driver.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is a var with an empty default, so an instance can be built with no arguments and
 * filled in field by field; as a data class, equality and copy cover all of these properties.
 */
data class RepairFactoryDetailDataBean(var actionType : String = "", //	String	类型
                                       var editID : String = "", //	String	修改ID
                                       var title : String = "", //	String	修理厂名称
                                       var contacts : String = "", //	String	联系人
                                       var contactsPhone : String = "", //	String	联系方式
                                       var contactsAddress : String = "", //	String	地址
                                       var bankCardAccount : String = "", //	String	银行账号
                                       var bankName: String = "", //	String	银行名称
                                       var parentID: String = "", //	String	基地ID 父ID
                                       var repairerTypeID: String = "", //	String	类型 字典数据ID
                                       var aloneSettlement: String = "", //	String	是否独立结算
                                       var officeTel: String = "", //	String	办公电话
                                       var personalCard: String = "", //	String	个人身份证号
                                       var companyCode: String = "", //	String	统一社会信用号
                                       var remark: String = "", //	String	备注 描述
                                       var img: String = "", //	String	执照照片
                                       var parentTitle: String = "",): Parcelable {
    /**
     * Writes the properties in declaration order; adding, removing or reordering a line here
     * without the same change in createFromParcel shifts every later value into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType)
        parcel.writeString(editID)
        parcel.writeString(title)
        parcel.writeString(contacts)
        parcel.writeString(contactsPhone)
        parcel.writeString(contactsAddress)
        parcel.writeString(bankCardAccount)
        parcel.writeString(bankName)
        parcel.writeString(parentID)
        parcel.writeString(repairerTypeID)
        parcel.writeString(aloneSettlement)
        parcel.writeString(officeTel)
        parcel.writeString(personalCard)
        parcel.writeString(companyCode)
        parcel.writeString(remark)
        parcel.writeString(img)
        parcel.writeString(parentTitle)
    }

    /**
     * Zero declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<RepairFactoryDetailDataBean> {
        override fun createFromParcel(parcel: Parcel): RepairFactoryDetailDataBean {
            // Each readString takes the next string in write order; the !! throws if a null is
            // read, which writeToParcel never writes since every property is a non-null String.
            return RepairFactoryDetailDataBean(parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,
                parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,
                parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,)
        }

        override fun newArray(size: Int): Array<RepairFactoryDetailDataBean?> {
            return arrayOfNulls(size)
        }
    }

}
