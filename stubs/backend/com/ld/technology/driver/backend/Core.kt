package com.ld.technology.driver.backend

// Stand-in plumbing for the freight backend: the route table, the {code, msg, data} envelope, the request reader,
// and the in-memory state (seeded from seed.json) with tokens, SMS codes, uploaded files and record helpers.

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Random
import java.util.UUID
import javax.crypto.Cipher

/** A refusal: answered as HTTP 200 with this code and msg. */
class Fail(val code: Int, msg: String, val data: Any? = null) : RuntimeException(msg)

/** A success with its own msg. */
class Ok(val data: Any?, val msg: String)

fun envelope(code: Int, msg: String, data: Any?): JsonObject =
    JsonObject().apply { addProperty("code", code); addProperty("msg", msg); add("data", tree(data)) }

fun fail(msg: String, code: Int = 500): Nothing = throw Fail(code, msg)

class Route(val auth: Boolean, val handler: Req.(State) -> Any?)

class Router(val backend: StubBackend) {
    private val table = HashMap<String, Route>()
    val state: State get() = backend.state

    fun get(path: String, auth: Boolean = true, h: Req.(State) -> Any?) = add("GET", path, auth, h)
    fun post(path: String, auth: Boolean = true, h: Req.(State) -> Any?) = add("POST", path, auth, h)
    private fun add(m: String, path: String, auth: Boolean, h: Req.(State) -> Any?) {
        table["$m ${path.lowercase()}"] = Route(auth, h)
    }

    fun dispatch(req: Req): JsonObject {
        val p = req.path.lowercase()
        val route = table["${req.method} $p"]
            ?: table.entries.firstOrNull { it.key.endsWith("/*") && "${req.method} $p".startsWith(it.key.dropLast(1)) }?.value
            ?: return envelope(404, "接口不存在:${req.path}", null)
        req.driver = state.driverByToken(req.token)
        if (route.auth && req.driver == null) return envelope(403, "登录过期，请重新登录", null)
        return try {
            when (val r = route.handler(req, state)) {
                is Ok -> envelope(200, r.msg, r.data)
                else -> envelope(200, "操作成功", r)
            }
        } catch (f: Fail) {
            envelope(f.code, f.message ?: "", f.data)
        }
    }
}

class Req(val method: String, val path: String, val query: Map<String, String>, val body: String,
          val contentType: String, val token: String) {
    var driver: JsonObject? = null
    val me: JsonObject get() = driver ?: fail("登录过期，请重新登录", 403)
    val myId: String get() = me.str("id")
    val form: Map<String, String> by lazy {
        if (contentType.contains("form", true)) StubBackend.parseForm(body) else emptyMap()
    }
    val json: JsonObject by lazy {
        if (contentType.contains("json", true) && body.isNotBlank())
            runCatching { JsonParser.parseString(body).asJsonObject }.getOrElse { fail("数据格式错误") }
        else JsonObject()
    }

    /** A query, form or JSON value as text ("" when absent). */
    fun p(k: String): String = query[k] ?: form[k] ?: json.str(k)
}

// ---- JSON helpers ----

fun tree(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is Pair<*, *> -> tree(mapOf(v))
    else -> StubBackend.GSON.toJsonTree(v)
}

fun jo(vararg p: Pair<String, Any?>): JsonObject = JsonObject().apply { p.forEach { add(it.first, tree(it.second)) } }
fun ja(items: Iterable<Any?>): JsonArray = JsonArray().apply { items.forEach { add(tree(it)) } }

fun JsonObject.str(k: String): String {
    val e = get(k) ?: return ""
    return when {
        e.isJsonNull -> ""
        e.isJsonPrimitive -> e.asString
        else -> e.toString()
    }
}

fun JsonObject.int(k: String, def: Int = 0): Int {
    val e = get(k)
    if (e == null || !e.isJsonPrimitive) return def
    return runCatching { e.asString.trim().toDouble().toInt() }.getOrDefault(if (e.asJsonPrimitive.isBoolean) (if (e.asBoolean) 1 else 0) else def)
}

fun JsonObject.dbl(k: String): Double =
    get(k)?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asString.trim().toDouble() }.getOrNull() } ?: 0.0

fun JsonObject.bool(k: String): Boolean = get(k)?.takeIf { it.isJsonPrimitive }?.let {
    if (it.asJsonPrimitive.isBoolean) it.asBoolean else it.asString == "1" || it.asString == "true"
} ?: false

fun JsonObject.obj(k: String): JsonObject =
    get(k)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject().also { add(k, it) }

fun JsonObject.arr(k: String): JsonArray =
    get(k)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray().also { add(k, it) }

fun JsonObject.strs(k: String): List<String> =
    get(k)?.takeIf { it.isJsonArray }?.asJsonArray?.map { if (it.isJsonPrimitive) it.asString else it.toString() } ?: emptyList()

fun JsonObject.put(k: String, v: Any?): JsonObject = apply { add(k, tree(v)) }

fun JsonArray.objs(): List<JsonObject> = filter { it.isJsonObject }.map { it.asJsonObject }

/** A copy of [src] holding exactly [keys], "" for the ones it lacks (beans want every declared string). */
fun pick(src: JsonObject, vararg keys: String): JsonObject = JsonObject().apply {
    keys.forEach { k -> add(k, src.get(k)?.takeUnless { it.isJsonNull }?.deepCopy() ?: JsonPrimitive("")) }
}

fun <T> List<T>.page(page: Int, limit: Int): List<T> {
    val l = if (limit <= 0) 10 else limit
    val from = (maxOf(page, 1) - 1) * l
    return if (from >= size) emptyList() else subList(from, minOf(size, from + l))
}

fun money(d: Double): String = String.format("%.2f", d)

// ---- state ----

class State(private val seed: JsonObject) {
    var db: JsonObject = seed.deepCopy()
    val tokens = HashMap<String, String>()
    val sms = HashMap<String, String>()
    val files = HashMap<String, Pair<String, ByteArray>>()
    var fileRoot: () -> String = { "/files/" }
    private var seq = 1000
    private val random = Random()
    val started = System.currentTimeMillis()

    init { staticFiles() }

    fun reload() {
        db = seed.deepCopy(); tokens.clear(); sms.clear(); files.clear(); staticFiles()
    }

    /** Pages and downloads the seed links to under /files/. */
    private fun staticFiles() {
        files["notice.html"] = "text/html;charset=UTF-8" to "<html><body><h3>平台公告</h3><p>请注意行车安全</p></body></html>".toByteArray()
        files["ld_driver.apk"] = "application/vnd.android.package-archive" to "PK stand-in package".toByteArray()
    }

    fun nextId(prefix: String) = prefix + (++seq)
    fun now(): String = fmt(System.currentTimeMillis())
    fun today(): String = SimpleDateFormat("yyyy-MM-dd").format(Date())
    fun fmt(ms: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(ms))

    fun list(name: String): JsonArray = db.arr(name)
    fun all(name: String): List<JsonObject> = list(name).objs()
    fun find(name: String, id: String): JsonObject? = all(name).firstOrNull { it.str("id") == id }
    fun need(name: String, id: String, what: String): JsonObject =
        find(name, id) ?: fail(if (id.isBlank()) "缺少${what}编号" else "${what}不存在")

    fun add(name: String, o: JsonObject): JsonObject = o.also { list(name).add(it) }
    fun records(kind: String): JsonArray = db.obj("recorded").arr(kind)
    fun record(kind: String, o: JsonObject): JsonObject = o.also { it.put("recordTime", now()); records(kind).add(it) }

    // --- accounts ---
    fun driverByPhone(phone: String): JsonObject? = all("drivers").firstOrNull { it.str("mobilePhone") == phone.trim() }
    fun driverByToken(token: String): JsonObject? = tokens[token.trim()]?.let { find("drivers", it) }
    fun issueToken(d: JsonObject): String = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = d.str("id") }

    fun sendSms(phone: String): String {
        if (!Regex("1\\d{10}").matches(phone.trim())) fail("请输入正确的手机号")
        return String.format("%06d", random.nextInt(1000000)).also { sms[phone.trim()] = it }
    }

    fun checkSms(phone: String, code: String) {
        val sent = sms[phone.trim()] ?: fail("请先获取验证码")
        if (sent != code.trim()) fail("验证码错误")
        sms.remove(phone.trim())
    }

    fun rsaDecrypt(text: String): String {
        if (text.isBlank()) return ""
        return runCatching {
            val key = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.getDecoder().decode(db.str("rsaPrivateKey"))))
            val c = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, key) }
            String(c.doFinal(Base64.getMimeDecoder().decode(text.replace(' ', '+'))), Charsets.UTF_8)
        }.getOrElse { fail("加密数据无法解析") }
    }

    // --- uploads ---
    /** A data URI is stored and its URL returned; a URL is kept; "" stays "". */
    fun storeImage(s: String?, what: String = "图片"): String {
        val v = s?.trim() ?: return ""
        if (v.isEmpty() || v.startsWith("http://") || v.startsWith("https://")) return v
        val m = Regex("^data:([\\w/.+-]+);base64,(.*)$", RegexOption.DOT_MATCHES_ALL).find(v) ?: fail("${what}格式错误")
        val bytes = runCatching { Base64.getMimeDecoder().decode(m.groupValues[2].replace(Regex("\\s"), "")) }.getOrNull()
        if (bytes == null || bytes.isEmpty()) fail("${what}数据错误")
        val mime = m.groupValues[1].let { if (it == "image/jpg") "image/jpeg" else it }
        val name = nextId("f") + "." + mime.substringAfter('/').replace("jpeg", "jpg")
        files[name] = mime to bytes
        return fileRoot() + name
    }

    fun storeImages(list: List<String>, what: String = "图片"): JsonArray = ja(list.map { storeImage(it, what) }.filter { it.isNotEmpty() })

    fun storeFile(name: String, mime: String, bytes: ByteArray): String {
        files[name] = mime to bytes
        return fileRoot() + name
    }

    // --- area tree: [code, name, lng, lat, children?] ---
    data class Area(val code: String, val name: String, val lng: Double, val lat: Double, val parent: Area?) {
        val province: Area get() = parent?.province ?: this
        val fullName: String get() = (parent?.fullName ?: "") + name
    }

    val areas: Map<String, Area> by lazy {
        val m = LinkedHashMap<String, Area>()
        fun walk(a: JsonArray, parent: Area?) {
            a.forEach { n ->
                val x = n.asJsonArray
                val area = Area(x[0].asString, x[1].asString, x[2].asDouble, x[3].asDouble, parent)
                m[area.code] = area
                if (x.size() > 4) walk(x[4].asJsonArray, area)
            }
        }
        walk(seed.arr("areas"), null)
        m
    }

    fun area(code: String): Area? = areas[code.trim()]

    fun distanceKm(lng1: Double, lat1: Double, lng2: Double, lat2: Double): Double {
        val r = Math.toRadians(1.0)
        val a = Math.sin((lat2 - lat1) * r / 2).let { it * it } +
            Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.sin((lng2 - lng1) * r / 2).let { it * it }
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    }
}
