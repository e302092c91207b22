/*
 * Wraps four optional lists of MaintenancePhotoBean so they can travel as one Android Parcelable.
 * writeToParcel stores each list in turn as a presence flag, then a count, then each bean's own
 * parcel data. The Parcel constructor reads them back in the same order through
 * MaintenancePhotoBean.CREATOR. Both sides must handle the lists in the same order, fileZero
 * through fileThree, or later lists will read misaligned data.
 */
package com.ld.technology.driver.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class MaintenancePhotoListBean(
    var fileZero: ArrayList<MaintenancePhotoBean>? = null,
    var fileOne: ArrayList<MaintenancePhotoBean>? = null,
    var fileTwo: ArrayList<MaintenancePhotoBean>? = null,
    var fileThree: ArrayList<MaintenancePhotoBean>? = null,

    ) : Parcelable {

    /**
     * Each of the four blocks consumes a flag, then a size and that many beans, in the order that
     * writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().run {
            // A flag of 0 restores null. Any other flag builds a list, so an empty list written as
            // 1, 0 comes back empty rather than null.
            if (this == 0) {
                null
            } else {
                arrayListOf<MaintenancePhotoBean>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(MaintenancePhotoBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readInt().run {
            if (this == 0) {
                null
            } else {
                arrayListOf<MaintenancePhotoBean>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(MaintenancePhotoBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readInt().run {
            if (this == 0) {
                null
            } else {
                arrayListOf<MaintenancePhotoBean>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(MaintenancePhotoBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readInt().run {
            if (this == 0) {
                null
            } else {
                arrayListOf<MaintenancePhotoBean>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(MaintenancePhotoBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        }
    ) {
    }

    /**
     * For example, if fileZero is null and fileOne holds two beans, the parcel starts with 0, then
     * 1, 2, followed by both beans' data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (fileZero == null) {
            parcel.writeInt(0)
        } else {
            // The 1 written here is the nonzero flag the constructor checks before it reads a
            // size.
            parcel.writeInt(1)
            parcel.writeInt(fileZero!!.size)
            fileZero!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (fileOne == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fileOne!!.size)
            fileOne!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (fileTwo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fileTwo!!.size)
            fileTwo!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (fileThree == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fileThree!!.size)
            fileThree!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, which is the factory name that Android's Parcelable contract
     * looks up when it rebuilds objects.
     */
    companion object CREATOR : Parcelable.Creator<MaintenancePhotoListBean> {
        override fun createFromParcel(parcel: Parcel): MaintenancePhotoListBean {

            return MaintenancePhotoListBean(parcel)
        }

        override fun newArray(size: Int): Array<MaintenancePhotoListBean?> {
            return arrayOfNulls(size)
        }
    }
}
