/*
 * Holds one key/value pair and copies it to and from an Android Parcel; MessageBean writes and
 * reads these pairs inline inside its own parcel.
 */
package com.ld.technology.driver.model

import android.os.Parcel
import android.os.Parcelable

class MessageContentItemBean(
    var key: String = "",
    var value: String = ""
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The key is written before the value, and createFromParcel reads them back in that same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(this@MessageContentItemBean.key)
            writeString(this@MessageContentItemBean.value)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageContentItemBean> {
            override fun createFromParcel(parcel: Parcel): MessageContentItemBean {
                // The !! holds because both properties are non-null Strings, so neither was
                // written as null.
                val key = parcel.readString()!!
                val value = parcel.readString()!!
                return MessageContentItemBean(key, value)
            }

            override fun newArray(size: Int): Array<MessageContentItemBean?> {
                return arrayOfNulls(size)
            }
        }

    }
}
