/*
 * Holds a nickname, an ID, and the province, city and area IDs and names, with hand-written
 * Parcelable support so the object can go through a Parcel.
 */
package com.ld.technology.driver.module.mine.bean

import android.os.Parcel
import android.os.Parcelable

data class ChooseCityBean (
    var lastName: String ="", // 昵称
    var id: String ="", // 用户ID
    var provinceID: String ="",//	省ID
    var cityID: String ="",// 市ID
    var areaID: String ="",//		区县ID

    var province: String ="",//	省名称
    var city: String ="",// 市名称
    var area: String ="",//		区县名称
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the eight fields in constructor order, and createFromParcel reads them back by
        // position, so both orders must change together.
        listOf(lastName, id, provinceID, cityID, areaID, province, city, area).forEach { parcel.writeString(it) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ChooseCityBean> {
        override fun createFromParcel(parcel: Parcel): ChooseCityBean {
            // Reads eight strings in write order and turns any null into an empty string for the
            // non-null parameters.
            val v = Array(8) { parcel.readString().orEmpty() }
            return ChooseCityBean(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7])
        }

        override fun newArray(size: Int): Array<ChooseCityBean?> = arrayOfNulls(size)
    }
}
