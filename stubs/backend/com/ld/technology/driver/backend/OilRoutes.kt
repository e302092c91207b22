/*
 * Serves the oil-card and Sinopec-card routes from the shared in-memory State, and never calls a
 * payment or card service. Reads filter collections by the caller's driver ID and page or pick
 * fields from them. Writes first check amounts, cards or stations, then only add records or flip
 * flags. The payment code's picture is a pattern built from a string hash, so unlike a QR code it
 * encodes nothing that a scanner could read back.
 */
package com.ld.technology.driver.backend

// Stand-in for the backend's oil-card routes (App/AppMy/GetOilList, OilTypeDir, LardGasStation, Oil*RecordList,
// RecordsGSeven, SpendOilMoney, AccountTransferOut, SetThisDefault, GetOilDetial, GetLardInfo, GetLardCode) and
// Sinopec cards / recharge applications (app/AppMy/GetSinopecOilCardList, app/AppEnergyUseOilCard/*).
// A transfer out or a station payment code is recorded only; no money moves here.

import com.google.gson.JsonObject
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

object OilRoutes : RouteArea {
    override fun register(r: Router) {
        r.get("App/AppMy/GetOilList") { s ->
            jo("accountInfo" to jo("accountRemain" to money(me.dbl("oilRemain")), "lastAmount" to me.str("oilLast")),
                "oilCarList" to cards(s, myId).map { card(it) })
        }
        r.get("App/AppMy/OilTypeDir") { s -> s.list("oilTypes") }
        r.post("App/AppMy/LardGasStation") { s ->
            val lng = json.dbl("lng"); val lat = json.dbl("lat")
            val name = json.str("stationName").trim()
            val list = s.all("stations").filter { name.isEmpty() || it.str("stationName").contains(name) || it.str("address").contains(name) }
            val sorted = when (json.str("searchType").ifEmpty { "distance" }) {
                "distance" -> list.sortedBy { s.distanceKm(lng, lat, it.dbl("lng"), it.dbl("lat")) }
                "price" -> list.sortedBy { st -> st.arr("oilFee").objs().minOfOrNull { it.dbl("price") } ?: Double.MAX_VALUE }
                else -> fail("排序方式错误")
            }
            jo("result" to sorted.map { st ->
                pick(st, "ID", "address", "logo", "open_time", "stationId", "stationName", "updateTime").put("lat", st.dbl("lat")).put("lng", st.dbl("lng"))
                    .put("oilFee", st.arr("oilFee").objs().map { pick(it, "fuel_name", "price") })
            }, "sFields" to listOf(jo("title" to "距离最近", "fieldName" to "distance"), jo("title" to "价格最低", "fieldName" to "price")))
        }
        r.get("App/AppMy/OilCardInRecordList") { s -> inOut(s, myId, "in", this) }
        r.get("App/AppMy/OilCardOutRecordList") { s -> inOut(s, myId, "out", this) }
        r.post("App/AppMy/RecordsGSeven") { s -> records(s, myId, 1, json) }
        r.post("App/AppMy/SpendOilMoney") { s -> records(s, myId, 2, json) }
        r.post("App/AppMy/AccountTransferOut") { s ->
            val amount = json.str("transferMoney").toDoubleOrNull() ?: fail("请输入转出金额")
            if (amount <= 0) fail("请输入转出金额")
            if (amount > me.dbl("oilRemain")) fail("转出金额不能大于账户余额")
            val mine = cards(s, myId)
            val named = mine.firstOrNull { it.str("id") == json.str("oilType") }
            val type = s.all("oilTypes").firstOrNull { it.str("value") == json.str("oilType") }
                ?: named?.let { jo("text" to it.str("oilCardTypeName")) }
                ?: fail("请选择油卡类型")
            s.record("oilTransfer", json.deepCopy().put("driverID", myId))
            s.add("oilInOut", jo("driverID" to myId, "dir" to "out", "outAmount" to money(amount), "outOilAccount" to "油卡账户",
                "outOilCardNumber" to ((named ?: mine.firstOrNull { it.str("oilCardTypeID") == json.str("oilType") }
                    ?: mine.firstOrNull { it.bool("isDefault") })?.str("oilCardNumber") ?: ""),
                "outOilType" to (type.str("text")), "inTime" to s.now(), "remark" to "处理中 ${json.str("note")}".trim()))
            Ok(null, "转出申请已提交，等待处理")
        }
        r.post("App/AppMy/SetThisDefault") { s ->
            val c = myCard(s, myId, p("id"))
            cards(s, myId).forEach { it.put("isDefault", it === c) }
            Ok(null, "设置成功")
        }
        r.get("App/AppMy/GetOilDetial") { s -> card(myCard(s, myId, p("id"))) }
        r.post("App/AppMy/GetLardInfo") { s ->
            station(s, json.str("stationID")).arr("oilFee").objs().map { jo("text" to "${it.str("fuel_name")} ￥${it.str("price")}/L", "value" to it.str("id")) }
        }
        r.post("App/AppMy/GetLardCode") { s ->
            val st = station(s, json.str("stationID"))
            if (json.int("payType") == 1) {
                val m = json.str("money").toDoubleOrNull() ?: 0.0
                if (m <= 0) fail("请输入加油金额")
                if (st.arr("oilFee").objs().none { it.str("id") == json.str("fuelID") }) fail("请选择油品")
                if (m > (cards(s, myId).firstOrNull { it.bool("isDefault") }?.dbl("oilCardRemain") ?: 0.0)) fail("默认油卡余额不足")
            }
            val code = s.nextId("PAY")
            s.record("oilPayCode", json.deepCopy().put("driverID", myId).put("code", code))
            jo("img_url" to s.storeFile("$code.png", "image/png", png(code + st.str("stationId"))),
                "audio_url" to s.storeFile("$code.wav", "audio/wav", wav()), "time_out" to 120)
        }

        // ---- Sinopec ----
        r.get("app/AppMy/GetSinopecOilCardList") { s ->
            s.all("sinopecCards").filter { it.str("driverID") == myId }.map {
                pick(it, "sinopecOilCardName", "sinopecOilCardNo", "sinopecOilCardMoney", "sinopecOilCardTypeName", "importTime").put("type", it.int("type"))
            }
        }
        r.get("app/AppEnergyUseOilCard/ApplyDataFill") { s ->
            val c = sinopec(s, myId, "")
            jo("driverName" to me.str("name"), "driverOilCardNo" to c.str("sinopecOilCardNo"), "plateNo" to c.str("plateNo"),
                "travelLicenseID" to c.str("travelLicenseID"), "driverOilCardID" to c.str("id"))
        }
        r.post("app/AppEnergyUseOilCard/ApplyOilCardList") { s ->
            jo("list" to s.all("sinopecApplies").filter { it.str("driverID") == myId }.sortedByDescending { it.str("createTime") }
                .page(json.int("page", 1), json.int("limit", 10)).map { apply(it) })
        }
        r.post("app/AppEnergyUseOilCard/ApplyOilCardEdit") { s ->
            if (s.db.obj("config").int("isShowOilCardApply") != 1) fail("暂未开放油卡充值申请")
            val c = sinopec(s, myId, json.str("driverOilCardID"))
            val amount = json.dbl("applyAmount")
            if (amount <= 0) fail("请输入申请金额")
            s.add("sinopecApplies", jo("id" to s.nextId("sa"), "driverID" to myId, "applyAmount" to money(amount), "remark" to json.str("remark"),
                "examineState" to "待审核", "rechargeState" to "未充值", "createTime" to s.now(), "isSelf" to 1,
                "cardNo" to c.str("sinopecOilCardNo"), "travelLicenseID" to json.str("travelLicenseID")))
            Ok(null, "申请已提交")
        }
        r.get("app/AppEnergyUseOilCard/ApplyOilCardFill") { s ->
            apply(s.find("sinopecApplies", p("id"))?.takeIf { it.str("driverID") == myId } ?: fail("申请记录不存在"))
        }
    }

    private fun cards(s: State, driverId: String) = s.all("oilCards").filter { it.str("driverID") == driverId }
    private fun myCard(s: State, driverId: String, id: String) = cards(s, driverId).firstOrNull { it.str("id") == id } ?: fail("油卡不存在")
    private fun card(c: JsonObject) = pick(c, "id", "oilCardName", "oilCardNumber", "oilCardRemain", "oilCarIcon", "oilCardTypeID", "oilCardTypeName")
        .put("isDefault", c.bool("isDefault"))
    private fun station(s: State, id: String) = s.all("stations").firstOrNull { it.str("ID") == id || it.str("stationId") == id } ?: fail("加油站不存在")
    private fun sinopec(s: State, driverId: String, id: String) = s.all("sinopecCards")
        .firstOrNull { it.str("driverID") == driverId && (id.isEmpty() || it.str("id") == id) } ?: fail("您还没有中石化油卡")
    private fun apply(a: JsonObject) = pick(a, "id", "applyAmount", "remark", "examineState", "rechargeState", "examineTime", "examineRemark",
        "rechargeAmount", "createTime", "rechargeTime").put("isSelf", a.int("isSelf"))

    private fun inOut(s: State, driverId: String, dir: String, req: Req): JsonObject {
        val all = s.all("oilInOut").filter { it.str("driverID") == driverId && it.str("dir") == dir }.sortedByDescending { it.str("inTime") }
        return jo("count" to all.size, "list" to all.page(req.p("page").toIntOrNull() ?: 1, req.p("limit").toIntOrNull() ?: 10).map {
            pick(it, "inAmount", "inOilAccount", "inOrderNumber", "inTime", "outAmount", "outOilAccount", "outOilCardNumber", "outOilType", "remark")
        })
    }

    private fun records(s: State, driverId: String, type: Int, p: JsonObject): JsonObject {
        val all = s.all("oilRecords").filter { it.str("driverID") == driverId && it.int("type") == type && (p.str("typeID").isEmpty() || it.str("typeID") == p.str("typeID")) }
            .sortedByDescending { it.str("time") }
        return jo("count" to all.size, "list" to all.page(p.int("page", 1), p.int("limit", 10)).map {
            pick(it, "assign_id", "balanceorplace", "conpanyName", "money", "oiltrade_num", "time").put("type", it.int("type"))
        })
    }

    /** A 21x21-module picture derived from [text] (a stand-in for a payment / download QR code). */
    fun png(text: String): ByteArray {
        System.setProperty("java.awt.headless", "true")
        val n = 21; val scale = 8
        val img = BufferedImage(n * scale, n * scale, BufferedImage.TYPE_INT_RGB)
        val h = text.hashCode()
        for (y in 0 until n * scale) for (x in 0 until n * scale) {
            val mx = x / scale; val my = y / scale
            val on = ((mx * 31 + my * 17 + h) xor (h ushr (mx % 16))) and 1 == 1
            img.setRGB(x, y, if (on) 0x000000 else 0xFFFFFF)
        }
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    /** 0.1 s of silence as a WAV file. */
    private fun wav(): ByteArray {
        val data = 800
        val b = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(8000).putShort(1).putShort(8).put("data".toByteArray()).putInt(data)
        repeat(data) { b.put(0x80.toByte()) }
        return b.array()
    }
}
