/*
 * Wraps one lazily created default MMKV store behind typed read and write helpers, with the string
 * constants above serving as its keys. Writes go through encode, which picks the typed overload by
 * the value's runtime type and returns the manager so calls can be chained. Reads return a fixed
 * default (0, 0.0, false, empty string or empty set) when a key is absent, unless the caller
 * passes its own default.
 */
package com.ld.technology.driver.util

import android.os.Parcelable
import com.tencent.mmkv.MMKV

const val MMKV_KEY_AGREE_PERMISSION = "agree_permission"
const val MMKV_KEY_CS_PHONENO = "CS_PHONENO"
const val MMKV_KEY_DRIVER_PHONENO = "driver_phoneno"
const val MMKV_KEY_JPUSH_ID = "jpush_id"
const val MMKV_KEY_LOCATION_UPLOAD_INTERVAL = "location_upload_interval"
const val MMKV_KEY_SEND_INTERVAL = "send_interval"
const val MMKV_KEY_SHOW_BACKGROUND_PERMISSION_SETTING_DIALOG = "show_background_permission_setting_dialog"
const val MMKV_KEY_SHOW_SERVICE_TAB = "SHOW_SERVICE_TAB"
const val MMKV_KEY_SINOPEC_APPLY_PERMISSION = "sinopec_apply_permission"
const val MMKV_KEY_TOKEN = "token"
const val MMKV_KEY_USER_NAME = "user_name"

object MMKVManager {

    /**
     * Created once, on first access from any thread, so MMKV must already be initialized before
     * any member here is used.
     */
    val mmkv: MMKV by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        MMKV.defaultMMKV()
    }


    /**
     * Branches are checked in order, so an Int is stored as an Int and not a Long. Types with no
     * branch, such as Short, Char or a null value, fall to else and are stored as text; for
     * example, null becomes the string "null".
     */
    fun encode(key: String, value: Any?): MMKVManager {
        when (value) {
            is String    -> mmkv.encode(key, value)
            is Int       -> mmkv.encode(key, value)
            is Boolean   -> mmkv.encode(key, value)
            is Float     -> mmkv.encode(key, value)
            is Long      -> mmkv.encode(key, value)
            is Double    -> mmkv.encode(key, value)
            is ByteArray -> mmkv.encode(key, value)
            else         -> mmkv.encode(key, value.toString())
        }
        return this
    }

    fun decodeInt(key: String?): Int {
        return mmkv.decodeInt(key, 0)
    }

    fun decodeInt(key: String?, defVal: Int): Int {
        return mmkv.decodeInt(key, defVal)
    }

    fun decodeDouble(key: String?): Double {
        return mmkv.decodeDouble(key, 0.0)
    }

    fun decodeLong(key: String?): Long {
        return mmkv.decodeLong(key, 0)
    }

    fun decodeLong(key: String?, defValue: Long): Long {
        return mmkv.decodeLong(key, defValue)
    }

    fun decodeBool(key: String?): Boolean {
        return mmkv.decodeBool(key, false)
    }

    fun decodeBool(key: String?, defValue: Boolean): Boolean {
        return mmkv.decodeBool(key, defValue)
    }

    fun decodeFloat(key: String?): Float {
        return mmkv.decodeFloat(key, 0f)
    }

    fun decodeBytes(key: String): ByteArray? {
        return mmkv.decodeBytes(key)
    }

    fun decodeString(key: String, defValue: String): String? {
        return mmkv.decodeString(key, defValue)
    }

    /**
     * An absent key yields the empty string instead of null.
     */
    fun decodeString(key: String): String {
        return mmkv.decodeString(key, "")!!
    }

    fun decodeStringSet(key: String?): MutableSet<String>? {
        return mmkv.decodeStringSet(key, setOf())
    }

    fun <T : Parcelable> decodeParcelable(key: String?, tClass: Class<T>): T? {
        return mmkv.decodeParcelable(key, tClass)
    }

    fun removeKey(key: String?) {
        mmkv.removeValueForKey(key)
    }

    fun clearAll() {
        mmkv.clearAll()
    }
}
