/*
 * Holds a push message's numeric type, url and optional Params, and flattens them to and from an
 * Android Parcel. writeToParcel and the Parcel constructors must stay in step: an int type, the
 * url string, an int presence flag, then, only when the flag is 1, the three Params strings. The
 * companion CREATOR objects let Android rebuild both classes from that byte order.
 */
package com.ld.technology.driver.model

import android.os.Parcel
import android.os.Parcelable

data class PushInfoBean(

    var type: Int = -1,
    var url: String = "",
    var pars: Params? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else Params.CREATOR.createFromParcel(parcel)
    )

    data class Params(
        var id: String = "",
        var typeID: String = ""
        , var isAgree: String = ""
    ) : Parcelable {

        // Reads id, typeID and isAgree in exactly the order writeToParcel writes them.
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(typeID)
            parcel.writeString(isAgree)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Params> {
            override fun createFromParcel(parcel: Parcel): Params {
                return Params(parcel)
            }

            override fun newArray(size: Int): Array<Params?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(url)
        // With pars null, only the type, the url and a 0 are written.
        if (pars == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pars?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushInfoBean> {
        override fun createFromParcel(parcel: Parcel): PushInfoBean {
            return PushInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<PushInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
