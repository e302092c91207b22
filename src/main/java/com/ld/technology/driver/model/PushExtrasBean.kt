/*
 * Moves an optional PushInfoBean through a Parcel by hand. writeToParcel writes a presence flag,
 * then lets PushInfoBean write itself after it. Creator reads them back in that same order, so
 * both sides must change together.
 */
package com.ld.technology.driver.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

class PushExtrasBean(
    val jump: PushInfoBean? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether a jump target follows
        if (jump == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            jump.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PushExtrasBean> {
        override fun createFromParcel(parcel: Parcel): PushExtrasBean {
            // Any nonzero flag counts as present, and a 0 flag yields a bean whose jump is null.
            return PushExtrasBean(
                jump = if (parcel.readInt() == 0) null else PushInfoBean.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PushExtrasBean?> {
            return arrayOfNulls(size)
        }
    }

    @SuppressLint("ParcelCreator")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushExtrasBean> = Creator()
    }
}
