/*
 * Top-level Android helpers used across the app: process and package lookups, device and version
 * strings, Base64 image encoding, masking and spacing of card and phone numbers, plate-format
 * checks, two-decimal numeric helpers, reflective field merging, dp conversion, and stream copying
 * with progress. The functions share no state. Those that take no Context read the package manager
 * or resources through LDApplication.instance or the system Resources, so they need the
 * application to have started.
 */
package com.ld.technology.driver.global

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager

import com.ld.technology.driver.LDApplication

import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.lang.reflect.Modifier
import java.math.BigDecimal
import java.net.URLEncoder
import java.util.regex.Pattern

import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Retries every 100 ms until this pid appears in the running-process list with a non-empty name.
 * There is no timeout, so the call blocks until that happens.
 */
fun getCurrentProcessName(context: Context): String? {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    var processName: String? = null
    do {
        for (info in manager.runningAppProcesses) {
            if (info.pid == Process.myPid()) {
                processName = info.processName
                break
            }
        }
        if (!TextUtils.isEmpty(processName)) break
        try {
            Thread.sleep(100)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    } while (true)
    return processName
}

/**
 * 获取app版本号
 */
fun getVersionName(): String {
    val versionName: String
    try {
        // Returns "" when the package lookup throws NameNotFoundException.
        versionName =
            LDApplication.instance.packageManager.getPackageInfo(LDApplication.instance.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        return ""
    }
    return versionName
}

/**
 * The JvmName stops the getter from compiling to getVersionName(), which the function above
 * already uses on the JVM.
 */
val versionName: String
    @JvmName("versionName") get() = getVersionName()

/**
 * 获取设备信息
 */
fun getDeviceInfo(): String {
    // The model and release parts come URL-encoded from the two functions below, so a space shows
    // as '+'.
    return "手机型号:" + getDeviceType() + ";Android版本:" + getDeviceVersion() + ";app版本号:" + getVersionName()
}

/**
 * 获取设备型号
 */
fun getDeviceType(): String {
    return try {
        URLEncoder.encode(Build.MODEL, "utf-8")
    } catch (e: UnsupportedEncodingException) {
        ""
    }
}

/**
 * 获取系统版本
 */
fun getDeviceVersion(): String {
    return try {
        URLEncoder.encode(Build.VERSION.RELEASE, "utf-8")
    } catch (e: UnsupportedEncodingException) {
        ""
    }
}

/**
 * 将bitmap 转 base64
 * @param bitmap
 */
fun bitmapToBase64(bitmap: Bitmap?): String? {
    var result: String? = null
    var baos: ByteArrayOutputStream? = null
    try {
        if (bitmap != null) {
            baos = ByteArrayOutputStream()
            // Encodes as JPEG at quality 100, and Base64.DEFAULT breaks the output into lines. A
            // null bitmap yields null.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            baos.flush()
            baos.close()
            val bitmapBytes: ByteArray = baos.toByteArray()
            result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT)
        }
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        try {
            if (baos != null) {
                baos.flush()
                baos.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return result
}

/**
 * Builds a data URI such as "data:image/png;base64,...". It makes a single read sized by
 * available(), and any IOException, including a missing file, gives "".
 */
fun imageToBase64(imgPath: String?, fileType: String): String {
    try {
        var data: ByteArray? = null
        var `in`: InputStream? = null
        //读取图片字节数组
        `in` = FileInputStream(imgPath)
        try {
            data = ByteArray(`in`.available())
            `in`.read(data)
        } finally {
            `in`.close()
        }
        //对字节数组Base64编码
        return "data:image/$fileType;base64,${Base64.encodeToString(data, Base64.DEFAULT)}"
    } catch (e: IOException) {
        return ""
    }
}

/**
 * @Description: 预留卡号后四位处理
 */
fun formatBankcardNo2(bankcardNo: String): String? {
    if (!isEmpty(bankcardNo) && bankcardNo.length >= 4) {
        return try {
            // Keeps only the last four characters, so "6222021234" becomes "****1234". Input
            // shorter than four characters is returned unchanged.
            val lastStr = bankcardNo.substring(bankcardNo.length - 4)
            "****$lastStr"
        } catch (e: Exception) {
            bankcardNo
        }
    }
    return bankcardNo
}

/**
 * @Description: 预留手机号 前三位 以及后四位处理
 */
fun formatPhoneNo(phoneNo: String): String? {
    if (!isEmpty(phoneNo) && phoneNo.length >= 11) {
        return try {
            // "13800001234" becomes "138**** 1234", with a space before the last four digits.
            val startStr = phoneNo.substring(0, 3)
            val lastStr = phoneNo.substring(phoneNo.length - 4)
            "$startStr**** $lastStr"
        } catch (e: Exception) {
            phoneNo
        }
    }
    return phoneNo
}

/**
 * 挂车车牌验证
 * @param trailerNo
 */
fun checkTrailerNo(trailerNo: String): Boolean {
    // The whole string must match: a first character from the first set, one letter, an optional
    // character from the second set, four letters or digits, then the final 挂.
    val flag = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[警京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{0,1}" +
            "[A-Z0-9]{4}[挂]{1}\$"
    return Pattern.matches(flag, trailerNo)
}

fun parseStringToDouble(str: String): Double {
    try {
        var number: Double = 0.00
        if (!str.isEmpty()) {
            val doubleValue: Double = str.toDouble()
            // Rounds half-up to two decimals, so "3.14159" gives 314.159, then 314, then 3.14. A
            // string that does not parse, or NaN, ends up in the catch and gives 0.0.
            number = (doubleValue * 100).roundToLong() / 100.0
        }
        return number
    } catch (e: Exception) {
        return 0.00
    }
}

fun Double.add(value: Double): Double {
    // Going through toString makes 0.1.add(0.2) give exactly 0.3, where plain Double addition
    // gives 0.30000000000000004.
    val v1 = BigDecimal(this.toString())
    val v2 = BigDecimal(value.toString())
    return v1.add(v2).toDouble()
}

/**
 * 隐藏键盘
 * @param activity
 */
fun hideShowKeyboard(activity: Activity) {
    try {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
        // Uses the decor view's window token, so it works whatever view has focus. Failures are
        // silently ignored.
        inputMethodManager.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0);
    } catch (e: Exception) {
    }
}

fun formatBankcardNo(bankcardNo: String): String? {
    // Puts two spaces after every group of four digits that is not at the end, so "123456789"
    // becomes "1234  5678  9".
    return if (isEmpty(bankcardNo)) "" else bankcardNo.replace("\\d{4}(?!$)".toRegex(), "$0  ")
}


/**
 * 将sourceBean中非空的属性值覆盖到targetBean对应属性
 * @param sourceBean
 * @param targetBean
 */
fun <T : Any> combine(sourceBean: T, targetBean: T) {
    val fieldArr1 = sourceBean.javaClass.declaredFields
    val fieldArr2 = targetBean.javaClass.declaredFields
    val length = fieldArr1.size
    // Pairs fields by their index in declaredFields, so the source and target classes must declare
    // their fields in the same order.
    for (index in 0 until length) {
        val field1 = fieldArr1[index]
        if (Modifier.isStatic(field1.modifiers))
            continue
        val field2 = fieldArr2[index]
        if (Modifier.isStatic(field2.modifiers))
            continue

        field1.isAccessible = true
        field2.isAccessible = true
        try {
            // Null values and serialVersionUID are never copied. Strings are copied only when
            // non-empty, and any other non-null value overwrites the target.
            if (field1.get(sourceBean) == null || "serialVersionUID" == field1.name)
                continue
            if (field1.get(sourceBean) is String) {
                val value = field1.get(sourceBean) as String
                if (!value.isNullOrEmpty()) {
                    field2.set(targetBean, field1.get(sourceBean))
                }
            } else {
                field2.set(targetBean, field1.get(sourceBean))
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }
}

//获取dp值
val Int.dp get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()
/**
 * Truncates toward zero. At density 1.5, 3.dp is 4.5, which becomes 4. Use getDp when the fraction
 * matters.
 */
val Float.dp get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics).toInt()

// dp 的函数写法，结果为 Float（圆角等）；整数像素用 dp
fun getDp(value: Number): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), Resources.getSystem().displayMetrics)
/**
 * Without the JvmName, this extension and the function above would both compile to a static
 * getDp(Number).
 */
@JvmName("getDpOf")
fun Number.getDp(): Float = getDp(this)

//1: 首个任务的顶部界面属于该包，2: 其他任务的顶部界面属于该包，0: 均不属于
fun isAppAlive(context: Context, packageName: String): Int {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val appTask = activityManager.getRunningTasks(20)
    // Only the first 20 tasks are examined. The loop below checks index 0 again, but that task has
    // already failed the test, so 2 can only come from a later task.
    if (appTask[0].topActivity!!.packageName == packageName) {
        return 1
    }
    for (info in appTask) {
        if (info.topActivity!!.packageName == packageName) {
            return 2
        }
    }
    return 0
}

/**
 * Reads until read returns -1 and writes each chunk. After each write, progress gets the running
 * byte total, and the final total is returned.
 */
fun InputStream.copyTo(out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE, progress: (Long) -> Unit): Long {
    var bytesCopied: Long = 0
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
        progress.invoke(bytesCopied)
    }
    return bytesCopied
}


fun isPackageInstalled(mContext: Context, packageName: String?): Boolean {
    try {
        val packageManager = mContext.packageManager
        val info: PackageInfo?
        info = packageManager.getPackageInfo(packageName!!, 0)
        return info != null
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        return false
    }

}
