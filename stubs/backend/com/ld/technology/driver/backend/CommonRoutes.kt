package com.ld.technology.driver.backend

// Stand-in for the backend's common routes (app/AppCommon/*: config, upgrade check, push id, area tree,
// SDK error log; datacenter track upload), the picture uploads (app/appRegist/UploadImgs, UploadBank,
// App/AppMy/UploadTravelLicense, app/AppDriver/UploadImgForUpdating: each reads the text its photos carry, see read;
// App/AppMy/UpdateAvatar) and AMap's geocoder
// (GET /v3/geocode/geo?key=&address=, answered from the seeded area tree).

import com.google.gson.JsonObject
import java.nio.ByteBuffer
import java.util.zip.InflaterInputStream

object CommonRoutes : RouteArea {
    override fun register(r: Router) {
        r.get("App/AppCommon/GetConfig", auth = false) { s -> s.db.obj("config") }
        r.get("App/AppCommon/VersionRetrievalUpdate", auth = false) { s ->
            val latest = s.db.obj("latestVersion")
            val current = p("versionNum")
            if (current.isBlank()) fail("缺少版本号")
            if (compareVersions(latest.str("versionNumber"), current) <= 0) Ok(null, "当前版本为最新版本")
            else {
                val ver = latest.str("versionNumber")
                val url = s.files.keys.firstOrNull { it == "ld_driver$ver.apk" }?.let { s.fileRoot() + it }
                    ?: s.storeFile("ld_driver$ver.apk", "application/vnd.android.package-archive", "PK stand-in package $ver".toByteArray())
                latest.deepCopy().put("versionAddress", url)
            }
        }
        r.post("app/AppCommon/SetUserPushID") { s ->
            me.put("pushID", p("pushID"))
            s.record("pushID", jo("driverID" to myId, "pushID" to p("pushID")))
            null
        }
        r.get("app/AppCommon/GetAreaData", auth = false) { s -> areaTree(s, null) }
        r.post("app/AppCommon/AbnormalPosition", auth = false) { s ->
            s.record("sdkAbnormal", json.deepCopy().put("driverID", driver?.str("id") ?: ""))
            null
        }
        r.post("datacenter/RealTimeControl/ReceiveAppTrack") { s ->
            s.record("track", json.deepCopy().put("driverID", myId))
            me.put("lastTrackMs", System.currentTimeMillis()).put("lastLon", json.str("lon")).put("lastLat", json.str("lat"))
            null
        }
        r.post("app/appRegist/UploadImgs", auth = false) { s -> ocr(s, p("file"), p("type").toIntOrNull() ?: fail("缺少图片类型")) }
        r.post("app/appRegist/UploadBank", auth = false) { s ->
            read(s, jo("img" to s.storeImage(need(p("file")), "银行卡照片"), "bankName" to "", "num" to ""))
        }
        r.post("App/AppMy/UploadTravelLicense") { s ->
            when (p("type")) {
                "1" -> ocr(s, p("file"), 5)
                "2" -> ocr(s, p("file"), 6)
                else -> fail("图片类型错误")
            }
        }
        r.post("app/AppDriver/UploadImgForUpdating") { s ->
            val front = s.storeImage(need(p("file")))
            val back = s.storeImage(p("fileBack"))
            read(s, when (p("type")) {
                "1" -> jo("img" to front, "imgBack" to back, "personalCardName" to "", "personalCard" to "")
                "2" -> jo("img" to front, "imgBack" to back, "driverLicenseName" to "", "driverLicenseNumber" to "")
                else -> fail("图片类型错误")
            })
        }
        r.post("App/AppMy/UpdateAvatar") { s ->
            val url = s.storeImage(need(p("headPortrait")), "头像")
            me.put("Portrait", url)
            Ok(url, "头像修改成功")
        }
    }

    private fun need(file: String): String = file.ifBlank { fail("请选择图片") }

    /** Stores the photo and answers the licence bean of its type with the URL in img / imgBack / imgAudit. */
    fun ocr(s: State, file: String, type: Int): JsonObject {
        val slot = when (type) {
            1, 3, 5, 7, 11 -> "img"
            2, 4, 6, 8, 12 -> "imgBack"
            9, 10 -> "imgAudit"
            else -> fail("图片类型错误")
        }
        return read(s, jo(slot to s.storeImage(need(file))))
    }

    /**
     * The reader: [reply] holds the stored photos' URLs (img / imgBack / imgAudit); each text a photo carries as a PNG
     * text chunk (tEXt, or iTXt for text beyond Latin-1) is read as the field its keyword names, e.g. personalCardName,
     * plateNo, num, bankName. A photo without such chunks reads no text.
     */
    private fun read(s: State, reply: JsonObject): JsonObject {
        val photos = listOf("img", "imgBack", "imgAudit").filter { reply.has(it) }
        photos.mapNotNull { s.files[reply.str(it).substringAfterLast('/')]?.second }.forEach { png ->
            pngText(png).forEach { (k, v) -> if (k !in photos) reply.put(k, v) }
        }
        return reply
    }

    private fun pngText(png: ByteArray): Map<String, String> {
        val out = LinkedHashMap<String, String>()
        if (png.size < 8 || String(png, 1, 3, Charsets.ISO_8859_1) != "PNG") return out
        var at = 8
        while (at + 12 <= png.size) {
            val len = ByteBuffer.wrap(png, at, 4).int
            if (len < 0 || at + 12 + len > png.size) break
            val type = String(png, at + 4, 4, Charsets.ISO_8859_1)
            val data = png.copyOfRange(at + 8, at + 8 + len)
            val key = data.indexOf(0)
            if (key > 0 && type == "tEXt") out[String(data, 0, key, Charsets.ISO_8859_1)] = String(data, key + 1, len - key - 1, Charsets.ISO_8859_1)
            if (key > 0 && type == "iTXt" && len > key + 2) {
                // keyword, 0, compressed flag, method, language tag, 0, translated keyword, 0, UTF-8 text
                var text = key + 3
                repeat(2) { while (text < len && data[text] != 0.toByte()) text++; text++ }
                val bytes = data.copyOfRange(minOf(text, len), len)
                out[String(data, 0, key, Charsets.ISO_8859_1)] =
                    String(if (data[key + 1] == 1.toByte()) InflaterInputStream(bytes.inputStream()).readBytes() else bytes, Charsets.UTF_8)
            }
            at += 12 + len
        }
        return out
    }

    fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    private fun areaTree(s: State, parent: State.Area?): List<JsonObject> =
        s.areas.values.filter { it.parent == parent }.map { a ->
            val children = areaTree(s, a)
            jo("text" to a.name, "value" to a.code, "children" to children.takeIf { it.isNotEmpty() })
        }

    /** AMap-style reply: the most specific seeded places whose names the address contains (several when they tie). */
    fun geocode(s: State, address: String, key: String = "k"): JsonObject {
        // Only a blank key is refused here, while AMap's geocoder also refuses any key it does not
        // know. This stub sends status as a number (0 or 1), whereas AMap sends it as a string
        // such as "0" or "1".
        if (key.isBlank()) return jo("status" to 0, "info" to "INVALID_USER_KEY", "infocode" to "10001", "count" to "0", "geocodes" to emptyList<Any>())
        val scored = s.areas.values.filter { address.contains(it.name) }.map { a ->
            var depth = 0; var p = a.parent; while (p != null) { depth++; p = p.parent }
            a to depth * 10 + (if (a.parent != null && address.contains(a.parent.name)) 5 else 0)
        }
        val best = scored.maxOfOrNull { it.second }
        // Each geocode here carries only formatted_address, province, adcode and location. AMap's
        // geocoder also returns fields such as city, district and level.
        val geocodes = scored.filter { it.second == best }.map { (hit, _) -> jo(
            "formatted_address" to hit.fullName + address.substringAfter(hit.name, ""),
            "province" to hit.province.name, "adcode" to hit.code,
            "location" to String.format("%.6f,%.6f", hit.lng, hit.lat)) }
        return jo("status" to 1, "info" to "OK", "infocode" to "10000", "count" to geocodes.size.toString(), "geocodes" to geocodes)
    }
}
