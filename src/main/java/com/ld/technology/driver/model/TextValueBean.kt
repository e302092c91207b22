/*
 * Holds a display text paired with a value, gives the text to a wheel picker through provideText,
 * and can be passed between Android components as a Parcelable.
 */
package com.ld.technology.driver.model

import android.os.Parcel
import android.os.Parcelable
import com.github.gzuliyujiang.wheelview.contract.TextProvider

data class TextValueBean(
        var text: String = "",
        var value: String = ""
) : Parcelable, TextProvider {
    override fun provideText(): String {
        return text
    }

    /**
     * Reads the two strings in the order writeToParcel writes them, text then value; changing the
     * order on either side would swap the fields.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest)
        {
            writeString(text)
            writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextValueBean> = object : Parcelable.Creator<TextValueBean> {
            override fun createFromParcel(source: Parcel): TextValueBean = TextValueBean(source)
            override fun newArray(size: Int): Array<TextValueBean?> = arrayOfNulls(size)
        }
    }
}
