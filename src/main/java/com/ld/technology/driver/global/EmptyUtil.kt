/*
 * Overloaded checks that treat null, zero-length text, bytes, lists, arrays and maps, a Uri with
 * an empty string form, and numeric zero as empty. The non-null numeric overloads only compare
 * against zero, and the View overload only tests for null.
 */
package com.ld.technology.driver.global

import android.net.Uri
import android.view.View

/*---------------------------------------------------------------------------
 |  Purpose: 判空处理
 +-------------------------------------------------------------------------*/
fun isEmpty(text: CharSequence?): Boolean {
    return text.let { (it?.length ?: 0) == 0 }
}

fun isEmpty(byteArray: ByteArray?): Boolean {
    return byteArray.let { (it?.size ?: 0) == 0 }
}

fun isEmpty(uri: Uri?): Boolean {
    // A non-null Uri counts as empty only when its string form has no characters.
    return uri == null || uri.toString().isEmpty()
}

fun isEmpty(obj: Long?): Boolean {
    return obj == null || obj == 0L
}

fun isEmpty(obj: Int?): Boolean {
    return obj == null || obj == 0
}

fun isEmpty(obj: List<*>?): Boolean {
    return obj == null || obj.isEmpty()
}

fun isEmpty(obj: Array<String>?): Boolean {
    return obj == null || obj.isEmpty()
}

fun isEmpty(obj: HashMap<*, *>?): Boolean {
    return obj == null || obj.isEmpty()
}

/**
 * Exact comparison, so 0.0 and -0.0 count as empty but any tiny non-zero value, such as 1e-9, does
 * not.
 */
fun isEmpty(obj: Double): Boolean {
    return obj == 0.0
}

fun isEmpty(obj: Int): Boolean {
    return obj == 0
}

fun isEmpty(obj: Long): Boolean {
    return obj == 0L
}

fun isEmpty(obj: View?): Boolean {
    return obj == null
}
