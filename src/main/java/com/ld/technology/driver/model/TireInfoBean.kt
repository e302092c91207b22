/*
 * Moves a title, a tire action string and a list of tire positions between Android components as a
 * Parcelable. The Parcel constructor must read fields in the same order that writeToParcel writes
 * them: two strings, then the list.
 */
package com.ld.technology.driver.model

import android.os.Parcel
import android.os.Parcelable

data class TireInfoBean(
        var title: String = "",
        var tireAction: String = "",
        var list: ArrayList<TirePositionBean> = ArrayList()
) : Parcelable {
    // The list is stored as its size followed by each element written in place
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readInt().let { count ->
                ArrayList<TirePositionBean>(count).apply {
                    repeat(count) { add(TirePositionBean.CREATOR.createFromParcel(source)) }
                }
            }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest)
        {
            writeString(title)
            writeString(tireAction)
            // The size goes first so the reader knows how many beans follow; an empty list writes
            // 0 and reads back as an empty list.
            writeInt(list.size)
            for (bean in list) {
                bean.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TireInfoBean> = object : Parcelable.Creator<TireInfoBean> {
            override fun createFromParcel(source: Parcel): TireInfoBean = TireInfoBean(source)
            override fun newArray(size: Int): Array<TireInfoBean?> = arrayOfNulls(size)
        }
    }
}
