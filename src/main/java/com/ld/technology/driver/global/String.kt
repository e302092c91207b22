/*
 * String and number helpers shared across the driver app. Validation properties wrap Android
 * pattern matchers or the ID-card regexes. Null and blank handling falls back to "--" or to a
 * default the caller gives. Parsing rounds to two decimals, formatters turn seconds, metres and
 * milliseconds into Chinese display text, and RSAEncode encrypts with an embedded public key. The
 * @JvmName wrappers give Java callers static functions that delegate to the extension forms.
 */
package com.ld.technology.driver.global

import android.text.format.Formatter
import android.util.Base64
import android.util.Patterns
import androidx.core.util.PatternsCompat
import com.ld.technology.driver.LDApplication
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.UUID
import javax.crypto.Cipher
import kotlin.math.roundToInt
import org.json.JSONObject

const val RESPONSE_ERROR_API_DATA = "~接口数据异常,请重试~"
const val RESPONSE_ERROR_CONNECT = "~连接异常,请重试~"
const val RESPONSE_ERROR_NETWORK = "~网络错误,请重试~"
const val RESPONSE_ERROR_TIMEOUT = "~请求网络超时,请重试~"
const val RESPONSE_ERROR_PARSE_DATA = "~数据解析错误~"

/**
 * 获取随机UUID
 */
fun getRandomUUIDString(): String {
    return UUID.randomUUID().toString()
}

/**
 * 字节长度转文件长度字符串
 */
fun Long.toFileSizeString(): String {
    // formatFileSize needs a Context for its locale-aware unit strings, so it uses the one held by
    // LDApplication.instance.
    return Formatter.formatFileSize(LDApplication.instance, this)
}

/**
 * 字节长度转短的文件长度字符串
 */
fun Long.toShortFileSizeString(): String {
    return Formatter.formatShortFileSize(LDApplication.instance, this)
}

/**
 * 限制字符串长度
 */
fun String.limitLength(length: Int): String {
    // Keeps the first length characters, e.g. "abcdef" with 4 gives "abcd"; a string at or under
    // the limit comes back unchanged, and a negative length makes substring throw.
    var result = this
    return if (result.length > length) {
        result = result.substring(0, length)
        result
    } else {
        result
    }
}

/**
 * matches() requires the whole string to fit the pattern, not just a part of it.
 */
val String.isPhone: Boolean
    get() = Patterns.PHONE.matcher(this).matches()


val String.isDomainName: Boolean
    get() = PatternsCompat.DOMAIN_NAME.matcher(this).matches()

val String.isEmail: Boolean
    get() = PatternsCompat.EMAIL_ADDRESS.matcher(this).matches()

val String.isIP: Boolean
    get() = PatternsCompat.IP_ADDRESS.matcher(this).matches()

val String.isWebUrl: Boolean
    get() = PatternsCompat.WEB_URL.matcher(this).matches()


//身份证15位编码规则：dddddd yymmdd xx p
//dddddd：6位地区编码
//yymmdd: 出生年(两位年)月日
//xx: 顺序编码，系统产生，无法确定
//p: 性别，奇数为男，偶数为女


//18位编码规则：dddddd yyyymmdd xx p y
//dddddd：6位地区编码
//yyyymmdd: 出生年(四位年)月日
//xx: 顺序编码，系统产生，无法确定
//p: 性别，奇数为男，偶数为女
//y: 校验码，该位数值可通过前17位计算获得

/**
 * 匹配15位身份证号
 */
const val REGEX_ID_CARD_15 =
    "^[1-9]\\d{7}((0[1-9])|(1[0-2]))((0[1-9])|([12]\\d)|3[0-1])\\d{3}$"

/**
 * 匹配18位身份证号
 */
const val REGEX_ID_CARD_18 =
    "^[1-9]\\d{5}[1-9]\\d{3}((0[1-9])|(1[0-2]))((0[1-9])|([12]\\d)|3[0-1])\\d{3}([0-9Xx])$"

/**
 * The pattern string is compiled into a new Regex on every access.
 */
val String.isIDCard15: Boolean
    get() = REGEX_ID_CARD_15.toRegex().matches(this)

val String.isIDCard18: Boolean
    get() = REGEX_ID_CARD_18.toRegex().matches(this)

/**
 * 是否是json格式
 */
val String.isJson
    get() = run {
        // Only JSON objects pass: a top-level array such as "[1]" or any invalid text makes the
        // constructor throw, which yields false.
        try {
            JSONObject(this)
            true
        } catch (e: Exception) {
            false
        }
    }

/**
 * 字符串为空或者空字符串都判定为空字符串
 */
val String?.isNullOrEmpty
    get() = this == null || this.isEmpty()

/**
 * 字符串为空或者空字符串 返回占位符
 */
fun String?.placeholder(): String = run {
    // Blank covers whitespace too, so "  " also becomes "--".
    if (this.isNullOrBlank()) {
        "--"
    } else {
        this
    }
}

@JvmName("placeholderOf")
fun placeholder(value: String?): String = value.placeholder()

/**
 * 字符串为空或者空字符串 返回默认值
 */
fun String?.default(default: String): String = if (this.isNullOrBlank()) {
    default
} else {
    this
}

fun String?.orDefault(default: String): String = default(default)

@JvmName("orDefaultOf")
fun orDefault(value: String?, default: String): String = value.default(default)

/**
 * String 转 Double，保留两位小数
 */
fun String?.double(): Double {
    return run {
        // Blank or unparseable input gives 0.0. Otherwise the value is scaled by 100, rounded to
        // an Int and divided back, e.g. "3.14159" → 314.159 → 314 → 3.14.
        if (this.isNullOrBlank()) {
            0.0
        } else {
            try {
                this.toDouble().let {
                    (it * 100).roundToInt() / 100.0
                }
            } catch (e: Exception) {
                0.0
            }
        }
    }
}

fun String?.double_(): Double = double()

/**
 * RSA 公钥（X.509，Base64）
 */
private const val RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDG5p/8MbA9LFxt2iHZ+FiqMqSfI4Rcwq6O0JhZiQtnSAnN9fTO/JIh6ROWSA2KLMaNozUKbd4CaiOXJtj2EppGIjvyLbqJwaJnNsnVaXcTTgaEwV55Bbdgfq99/6UhAroP3qS2WYLhpjRWkVO/VxtBPmLUfEYYvLdVUlP3Vpb1QQIDAQAB"

/**
 * RSA 公钥加密（RSA/ECB/PKCS1Padding），返回 Base64 密文
 */
fun String.RSAEncode(): String {
    // A new KeyFactory and Cipher are built on each call from the Base64 X.509 key text.
    val publicKey = KeyFactory.getInstance("RSA")
        .generatePublic(X509EncodedKeySpec(Base64.decode(RSA_PUBLIC_KEY, Base64.NO_WRAP)))
    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    cipher.init(Cipher.ENCRYPT_MODE, publicKey)
    // PKCS#1 v1.5 padding limits the plaintext to the key size in bytes minus 11, so longer UTF-8
    // input makes doFinal throw. The random padding gives different ciphertext each call.
    return Base64.encodeToString(cipher.doFinal(toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
}

/**
 * 导航时间，秒 → "X小时X分钟"
 */
fun formatNaviTime(seconds: Int): String {
    // e.g. 3725 s → 1 hour, 125 s left → 2 minutes, giving "1小时2分钟"; leftover seconds are dropped.
    val hours = seconds / 3600
    val minutes = seconds % 3600 / 60
    return if (hours > 0) "${hours}小时${minutes}分钟" else "${minutes}分钟"
}

@JvmName("formatNaviTimeOf")
fun Int.formatNaviTime(): String = formatNaviTime(this)

/**
 * 导航距离，米 → "X米" / "X.X公里"
 */
fun formatNaviDistance(metres: Int): String =
    if (metres < 1000) "${metres}米" else String.format("%.1f公里", metres / 1000.0)

@JvmName("formatNaviDistanceOf")
fun Int.formatNaviDistance(): String = formatNaviDistance(this)

/**
 * 倒计时，毫秒 → "HH:mm:ss"
 */
fun countDownDate(millisUntilFinished: Long): String {
    // The sub-second part is truncated and hours are not capped at 24, e.g. 3,725,999 ms → 3725 s
    // → "01:02:05".
    val seconds = millisUntilFinished / 1000
    return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
}

var string1 = "fwoefjwiejfowejfiwefjoewi"

// 将 a、b、c、d 替换为 1、2、3、4
var string2 = string1.replace(Regex("[abcd]")) {
    when (it.value) {
        "a" -> "1"
        "b" -> "2"
        "c" -> "3"
        "d" -> "4"
        else -> it.value
    }
}
