/*
 * Builds Intents for Activity classes given as reified type arguments, copies key-value pairs into
 * their extras, and starts them, optionally adding launch flags or finishing the caller. The
 * pair-based helpers route through Intent.putParams, which picks a putExtra overload by testing
 * each value's runtime type in order. The HashMap variant repeats that dispatch inline. The file
 * also holds result codes, flag combinations and lazy delegates that read extras back from the
 * Activity's own Intent.
 */
package com.ld.technology.driver.global

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * The reified T supplies the target class, so callers write intent<SomeActivity>() without passing
 * a Class.
 */
inline fun <reified T : Activity> Activity.intent(): Intent = Intent(this, T::class.java)

inline fun <reified T : Activity> Activity.intent(
    params: () -> Array<Pair<String, *>>
): Intent {
    val intent = Intent(this, T::class.java)

    // Pairs are added in array order, so a repeated key ends up with the value of its last pair.
    params().forEach { intent.putParams(it) }

    return intent
}

inline fun <reified T : Activity> Activity.intentOf(vararg params: Pair<String, *>): Intent = intent<T> { arrayOf(*params) }

inline fun <reified T : Activity> Context.startActivity(flag: Int = -1) {
    Intent(this, T::class.java).run {
        // Only positive flags are added, so both the default -1 and 0 mean no extra flags.
        if (flag > 0) {
            addFlags(flag)
        }
        startActivity(this)
    }
}

inline fun <reified T : Activity> Activity.startActivityNeedFinish() {
    Intent(this, T::class.java).run {
        // startActivity is called before finish, so the launch request is made while this Activity
        // is still live.
        startActivity(this)
        finish()
    }
}

inline fun <reified T : Activity> Activity.startActivity(
    flag: Int = -1, params: () -> Array<Pair<String, *>>
) {
    val intent: Intent = Intent(this, T::class.java)
    intent.run {
        if (flag > 0) {
            addFlags(flag)
        }
    }
    val array = params()
    for (pair in array) {
        intent.putParams(pair)
    }
    startActivity(intent)
}

inline fun <reified T : Activity> Context.startActivityFormPush(
    params: () -> Array<Pair<String, *>>
) {
    val intent: Intent = Intent(this, T::class.java)
    // NEW_TASK lets this start from a Context that is not an Activity, and CLEAR_TOP removes
    // Activities above an existing instance of T.
    intent.addFlags(INTENT_FLAG_NEW_TASK_CLEAR_TOP);
    val array = params()
    for (pair in array) {
        intent.putParams(pair)
    }
    startActivity(intent)
}

/**
 * Branches are tested top to bottom, so a value matching several types, such as a String that is
 * also a CharSequence, takes the first matching putExtra overload.
 */
inline fun <reified T : Activity> Activity.startActivity(hashMap: kotlin.collections.HashMap<String, Any>) {
    val intent: Intent = Intent(this, T::class.java)
    for ((key, value) in hashMap) {
        when (value) {
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is CharSequence -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is Char -> intent.putExtra(key, value)
            is Short -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            is Bundle -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            is Array<*> -> {
                val componentType = value.javaClass.componentType
                when {
                    CharSequence::class.java.isAssignableFrom(componentType) -> intent.putExtra(
                        key,
                        value as Serializable
                    )
                    componentType === String::class.java -> intent.putExtra(key, value as Serializable)
                    Parcelable::class.java.isAssignableFrom(componentType) -> intent.putExtra(
                        key,
                        value as Serializable
                    )
                    else -> throw IllegalArgumentException("Intent extra " + key + " has wrong type " + value.javaClass.name)
                }
            }
            is IntArray -> intent.putExtra(key, value)
            is LongArray -> intent.putExtra(key, value)
            is FloatArray -> intent.putExtra(key, value)
            is DoubleArray -> intent.putExtra(key, value)
            is CharArray -> intent.putExtra(key, value)
            is ShortArray -> intent.putExtra(key, value)
            is BooleanArray -> intent.putExtra(key, value)
            else -> {
                // Unlike putParams, an unsupported value type here throws instead of being stored
                // as text.
                throw IllegalArgumentException("Intent extra " + key + " has wrong type " +


                        value.javaClass.name)
            }
        }
    }
    startActivity(intent)
}

/**
 * Applies each pair in turn and returns the same Intent, so calls can be chained.
 */
fun Intent.putParams(vararg pairs: Pair<String, *>): Intent = apply { pairs.forEach { putParams(it) } }

/**
 * The JVM name keeps this from clashing with the extension above, which compiles to a static
 * method with the same parameters.
 */
@JvmName("putParamsOf")
fun putParams(intent: Intent, vararg pairs: Pair<String, *>): Intent = intent.putParams(*pairs)

fun Intent.putParams(pair: Pair<String, *>): Intent = apply {
    val key = pair.first
    val value = pair.second

    when (value) {
        is Int -> putExtra(key, value)
        is Long -> putExtra(key, value)
        is CharSequence -> putExtra(key, value)
        is String -> putExtra(key, value)
        is Float -> putExtra(key, value)
        is Double -> putExtra(key, value)
        is Char -> putExtra(key, value)
        is Short -> putExtra(key, value)
        is Boolean -> putExtra(key, value)
        is Serializable -> putExtra(key, value)
        is Bundle -> putExtra(key, value)
        is Parcelable -> putExtra(key, value)
        is Array<*> -> {
            val componentType = value.javaClass.componentType
            when {
                CharSequence::class.java.isAssignableFrom(componentType) -> putExtra(
                    key,
                    value as Serializable
                )
                componentType === String::class.java -> putExtra(key, value as Serializable)
                Parcelable::class.java.isAssignableFrom(componentType) -> putExtra(
                    key,
                    value as Serializable
                )
                else -> throw IllegalArgumentException("Intent extra " + key + " has wrong type " + value.javaClass.name)
            }
        }
        is IntArray -> putExtra(key, value)
        is LongArray -> putExtra(key, value)
        is FloatArray -> putExtra(key, value)
        is DoubleArray -> putExtra(key, value)
        is CharArray -> putExtra(key, value)
        is ShortArray -> putExtra(key, value)
        is BooleanArray -> putExtra(key, value)
        else -> {
            // Any other value, including null, is stored as its toString() text, so a null second
            // element becomes the string "null".
            putExtra(key, value.toString())
        }
    }
}

fun Activity.openBrowser(url: String) {
    val uri: Uri = Uri.parse(url)
    val intent: Intent = Intent()
    // An implicit ACTION_VIEW Intent lets an installed app that handles the URI scheme open it. If
    // none does, startActivity throws ActivityNotFoundException.
    intent.action = Intent.ACTION_VIEW
    intent.data = uri
    startActivity(intent)
}

const val RESULT_CODE_GOODS_SOURCE_WHERE: Int = 1000001

const val RESULT_CODE_CHOOSE_CITY: Int = 1000002

const val RESULT_CODE_CHOOSE_PHOTO: Int = 1000003

const val RESULT_CODE_CANCEL: Int = 3000000

const val RESULT_CODE_OK: Int = 2000000

const val RESULT_SCAN_SUCCESS: Int = 1000005

const val INTENT_FLAG_NEW_TASK_CLEAR_TASK: Int = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

const val INTENT_FLAG_CLEAR_TOP_SINGLE_TOP: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

const val INTENT_FLAG_NEW_TASK_CLEAR_TOP: Int = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

// Reads an extra lazily, falling back to defaultValue when it is missing or of another type
inline fun <reified T> Activity.intent(key: String, crossinline defaultValue: () -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        // Lazy evaluation reads the Intent on first use rather than when the Activity object is
        // built. The safe calls give null when there are no extras. Mode NONE adds no locking.
        val value = intent?.extras?.get(key)
        // Example: with T = String and an Int stored under key, the is check fails and
        // defaultValue() is returned.
        if (value is T) value else defaultValue()
    }

inline fun <reified T> Activity.intent(key: String) =
    lazy(LazyThreadSafetyMode.NONE) {
        // When key has no value, the cast of null succeeds only if T is nullable. Otherwise the
        // first access throws.
        intent?.extras?.get(key) as T
    }
