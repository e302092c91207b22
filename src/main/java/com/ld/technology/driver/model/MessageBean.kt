/*
 * Holds one message with its key/value content items and optional push extras, and copies it to
 * and from an Android Parcel. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order: five scalar fields, then an item count followed by each item, then a 0/1 flag with
 * optional extras.
 */
package com.ld.technology.driver.model

import android.os.Parcel
import android.os.Parcelable

class MessageBean(
    var id: String = "",
    var title: String = "",
    var first: String = "",

    var checkedStatus: Int = 0,
    var insertTime: String = "",

    var items: ArrayList<MessageContentItemBean> = ArrayList(),
    var pars : PushExtrasBean? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nested items and extras are written into the same parcel, so the reader must read them back
     * in this exact order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(this@MessageBean.id)
            writeString(this@MessageBean.title)
            writeString(this@MessageBean.first)
            writeInt(this@MessageBean.checkedStatus)
            writeString(this@MessageBean.insertTime)
            // The count is written first so the reader knows how many items to read; for example,
            // two items write 2, then each item's key and value.
            with(items) {
                writeInt(this@with.size)
                this@with.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            // The 0 or 1 marker records whether extras follow, so the reader can return null
            // without reading any further.
            if (pars == null) {
                writeInt(0)
            } else {
                writeInt(1)
                pars?.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageBean> {
            override fun createFromParcel(parcel: Parcel): MessageBean {
                // The !! holds because these properties are non-null Strings, so writeString never
                // stored null for them.
                val id = parcel.readString()!!
                val title = parcel.readString()!!
                val first = parcel.readString()!!
                val checkedStatus = parcel.readInt()
                val insertTime = parcel.readString()!!

                val itemsSize = parcel.readInt()
                val items = ArrayList<MessageContentItemBean>(itemsSize)
                repeat(itemsSize) {
                    items.add(MessageContentItemBean.CREATOR.createFromParcel(parcel))
                }

                val pars = if (parcel.readInt() == 0) {
                    null
                } else {
                    PushExtrasBean.CREATOR.createFromParcel(parcel)
                }
                return MessageBean(id, title, first, checkedStatus, insertTime, items, pars)
            }

            override fun newArray(size: Int): Array<MessageBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
