package com.ld.technology.driver.backend

// Stand-in for the backend's common routes (app/AppCommon/*: config, upgrade check, push id, area tree,
// SDK error log; datacenter track upload), the picture uploads with "OCR" (app/appRegist/UploadImgs, UploadBank,
// App/AppMy/UploadTravelLicense, app/AppDriver/UploadImgForUpdating, App/AppMy/UpdateAvatar) and AMap's geocoder
// (GET /v3/geocode/geo?key=&address=, answered from the seeded area tree).

import com.google.gson.JsonObject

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
            jo("img" to s.storeImage(need(p("file")), "银行卡照片"), "bankName" to "", "num" to "")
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
            when (p("type")) {
                "1" -> jo("img" to front, "imgBack" to back, "personalCardName" to "", "personalCard" to "")
                "2" -> jo("img" to front, "imgBack" to back, "driverLicenseName" to "", "driverLicenseNumber" to "")
                else -> fail("图片类型错误")
            }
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
        return AuthRoutes.readIdCard(s, type, jo(slot to s.storeImage(need(file))))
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

    /** AMap-style reply: the most specific seeded place whose name the address contains. */
    fun geocode(s: State, address: String, key: String = "k"): JsonObject {
        if (key.isBlank()) return jo("status" to 0, "info" to "INVALID_USER_KEY", "infocode" to "10001", "count" to "0", "geocodes" to emptyList<Any>())
        val hit = s.areas.values.filter { address.contains(it.name) }.maxByOrNull { a ->
            var depth = 0; var p = a.parent; while (p != null) { depth++; p = p.parent }
            depth * 10 + (if (a.parent != null && address.contains(a.parent.name)) 5 else 0)
        }
        val geocodes = if (hit == null) emptyList() else listOf(jo(
            "formatted_address" to hit.fullName + address.substringAfter(hit.name, ""),
            "province" to hit.province.name, "adcode" to hit.code,
            "location" to String.format("%.6f,%.6f", hit.lng, hit.lat)))
        return jo("status" to 1, "info" to "OK", "infocode" to "10000", "count" to geocodes.size.toString(), "geocodes" to geocodes)
    }
}
