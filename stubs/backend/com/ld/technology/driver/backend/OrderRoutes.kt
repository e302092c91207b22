/*
 * Drives orders through the state values 0 to 4 by changing JSON objects in the shared State, and
 * sends driver messages as added records rather than pushes. Every transport step first checks
 * through carried() that the caller is the carrier. The deposit request is signed with MD5 over
 * its sorted fields, with no merchant key appended and with fixed app and partner IDs. WeChat
 * Pay's signing appends a key, so no payment client would accept this request, and no payment
 * result ever sets marginPaid.
 */
package com.ld.technology.driver.backend

// Stand-in for the backend's order routes: my orders (App/AppSelfOrder/*), quote ranking, the transport flow
// (App/AppSource/OrderTransportData, SignOrderAgreement, TunedUpWechat, DriverConfirmDeparture, DriverReceipt,
// DriverExceptionReporting, DriverUp*Address, DriverOrderTurnmatch, GetTransportOrder, site signing), BeiDou status and
// no-disturb (DataCenter/RealTimeControl/*), driver/car changes (app/appDriver/*) and order history with appeals
// and debts (App/AppMy/QueryMyOrderList, OrderInfoDetail, SubmitAppeal*, OweCompletion).
// Order state: 0 open goods source, 1 carrier waiting for departure, 2 in transport, 3 receipt uploaded, 4 settled.
// The deposit (marginValue) is never paid here: TunedUpWechat only records the request.

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.MessageDigest

object OrderRoutes : RouteArea {
    override fun register(r: Router) {
        r.post("App/AppSelfOrder/List") { s ->
            val index = json.obj("list_where").int("index")
            s.all("orders").filter { o -> quoteOf(o, myId) != null || o.str("carrier") == myId }
                .map { it to status(it, myId) }
                .filter { (_, st) ->
                    when (index) { 1 -> st == "已报价"; 2 -> st == "确认承运" || st == "进行中"; 3 -> st == "待结算"; 4 -> st == "已结算"; else -> true }
                }
                .sortedByDescending { it.first.str("insertTime") }
                .page(json.int("page", 1), json.int("limit", 10))
                .map { (o, st) -> orderBean(s, o, myId, st) }
        }
        r.get("App/AppSelfOrder/OrderInfo") { s -> detail(s, carried(s, p("id"), myId), me) }
        r.get("App/AppSelfOrder/TransportOrderInfo") { s -> detail(s, carried(s, p("id"), myId), me) }
        r.get("App/AppSource/OrderTransportData") { s ->
            val o = carried(s, p("id"), myId)
            if (!o.bool("signed")) throw Fail(200100, "请先签署运输合同，签署后方可开始运输")
            if (o.dbl("marginValue") > 0 && !o.bool("marginPaid")) throw Fail(200200, "请缴纳保证金￥${money(o.dbl("marginValue"))}，缴纳后方可开始运输")
            detail(s, o, me)
        }
        r.post("App/AppSource/SignOrderAgreement") { s ->
            val o = carried(s, json.str("id"), myId)
            if (json.str("base64").isBlank()) fail("请先签名")
            o.put("signImg", s.storeImage(json.str("base64"), "签名")).put("signed", true).put("signTime", s.now())
            Ok(null, "合同签署成功")
        }
        r.get("App/AppSource/TunedUpWechat") { s ->
            val o = carried(s, p("id"), myId)
            if (o.dbl("marginValue") <= 0 || o.bool("marginPaid")) fail("该订单无需缴纳保证金")
            val ts = (System.currentTimeMillis() / 1000).toString()
            val req = jo("appId" to "wx0000000000000000", "partnerId" to "1900000109", "prepayId" to "wx${ts}${o.str("id")}",
                "packageValue" to "Sign=WXPay", "nonceStr" to s.nextId("n") + ts, "timeStamp" to ts)
            req.put("sign", md5(req.entrySet().sortedBy { it.key }.joinToString("&") { "${it.key}=${it.value.asString}" }).uppercase())
            s.record("payment", jo("kind" to "deposit", "orderID" to o.str("id"), "driverID" to myId, "amount" to o.dbl("marginValue"), "prepayId" to req.str("prepayId")))
            req
        }
        r.post("App/AppSource/DriverConfirmDeparture") { s ->
            val o = carried(s, json.str("id"), myId)
            if (o.int("state") != 1) fail("订单当前状态不能确认发车")
            if (json.str("departureImg").isBlank()) fail("请上传发车照片")
            val t = o.obj("transport")
            t.put("confirmDepartureImg", s.storeImage(json.str("departureImg"), "发车照片")).put("departureTime", s.now())
                .put("departureLon", json.str("lon")).put("departureLat", json.str("lat")).put("departureAddress", json.str("address"))
            t.put("tranNum", json.str("tranNum").ifBlank { t.str("tranNum").ifEmpty { "WB" + o.str("orderNum").drop(2) } })
            o.put("state", 2).put("dueMs", System.currentTimeMillis() + tranMinutes(o) * 60_000L)
            farFrom(s, o.str("start"), json, "装货地")
        }
        r.post("App/AppSource/DriverReceipt") { s ->
            val o = carried(s, json.str("id"), myId)
            if (o.int("state") != 2) fail("订单当前状态不能上传回单")
            if (json.str("receiptImg").isBlank()) fail("请上传回单照片")
            if (json.str("img").isBlank()) fail("请上传空车照片")
            o.obj("transport").put("receiptManagementImg", s.storeImage(json.str("receiptImg"), "回单照片"))
                .put("emptyImg", s.storeImage(json.str("img"), "空车照片")).put("confirmArrivalTime", s.now())
                .put("arrivalLon", json.str("lon")).put("arrivalLat", json.str("lat")).put("arrivalAddress", json.str("address"))
            o.put("state", 3)
            farFrom(s, o.str("end"), json, "卸货地")
        }
        r.post("App/AppSource/DriverExceptionReporting") { s ->
            val o = carried(s, json.str("id"), myId)
            if (o.int("state") !in 1..2) fail("订单当前状态不能上报异常")
            if (s.all("errorTypes").none { it.str("value") == json.str("exceptionType") }) fail("请选择异常类型")
            o.arr("abnormal").add(json.deepCopy().put("img", s.storeImage(json.str("img"), "异常照片")).put("time", s.now()))
            Ok(null, "异常上报成功")
        }
        r.post("app/AppSource/DriverUpBeginAddress") { s -> changeAddress(s, json, myId, "start"); Ok(null, "装货地址修改成功") }
        r.post("app/AppSource/DriverUpEndAddress") { s -> changeAddress(s, json, myId, "end"); Ok(null, "卸货地址修改成功") }
        r.get("App/AppSource/DriverOrderTurnmatch") { s ->
            val o = carried(s, p("id"), myId)
            if (o.int("state") !in 1..2) fail("订单当前状态不能转撮合")
            if (o.bool("matching")) fail("该订单已是撮合订单")
            o.put("matching", true)
            Ok(null, "已转为撮合订单")
        }
        r.post("DataCenter/RealTimeControl/SetNoDisturb") { s ->
            val o = carried(s, json.str("id"), myId)
            val minutes = json.int("minutes")
            if (minutes <= 0) fail("请选择免打扰时长")
            o.put("noDisturbUntil", s.fmt(System.currentTimeMillis() + minutes * 60_000L))
            Ok(null, "已设置${minutes / 60}小时免打扰")
        }
        r.get("DataCenter/RealTimeControl/GetLocationOnLineStatus") { s ->
            val o = carried(s, p("id"), myId)
            val car = s.find("cars", o.str("carID"))
            val interval = s.db.obj("config").int("appLocationUploadInterval", 60) * 3_000L
            val recent = System.currentTimeMillis() - (me.get("lastTrackMs")?.asLong ?: 0L) < interval
            jo("carState" to (if (car?.bool("beidou") != true) 2 else if (recent) 1 else 0), "appState" to (if (recent) 1 else 0))
        }
        r.get("App/AppSource/OrderOfferRank") { s ->
            val o = s.need("orders", p("id"), "订单")
            val mine = quoteOf(o, myId) ?: fail("您还未对该货源报价")
            val ranked = o.arr("quotes").objs().sortedBy { it.dbl("departureFee") }
            val due = s.started + o.int("quoteDueMin", 600) * 60_000L
            jo("index" to ranked.indexOf(mine) + 1, "isProprietaryDriver" to me.bool("proprietary"),
                "countDownData" to jo("handleSuccess" to (o.int("state") != 0 && o.str("carrier") != myId), "timespan" to due - System.currentTimeMillis()),
                "orderData" to orderData(s, o),
                "quotation" to jo("departureFee" to mine.dbl("departureFee"), "driver" to me.str("name"), "driverID" to myId,
                    "id" to o.str("id") + "-" + myId, "modifyNumber" to GoodsRoutes.MAX_MODIFY - mine.int("modifyNumber"), "plateNo" to MineRoutes.plate(s.find("cars", mine.str("carID")))),
                "rankData" to ranked.map { q ->
                    jo("departureFee" to q.dbl("departureFee"), "driver" to mask(s.find("drivers", q.str("driverID"))?.str("name") ?: ""),
                        "plateNo" to mask(MineRoutes.plate(s.find("cars", q.str("carID")))))
                })
        }
        r.get("App/AppSource/GetTransportOrder") { s ->
            val o = s.all("orders").firstOrNull { it.str("carrier") == myId && it.int("state") in 1..2 }
            if (o == null) Ok(null, "暂无运输中的订单")
            else jo("isCarrierOrder" to true, "orderStateData" to stateData(s, o), "orderInfo" to orderData(s, o))
        }
        r.get("app/AppSource/GetCarLineSiteSignData") { s -> signData(s, carried(s, p("id"), myId)) }
        r.post("App/AppSource/LineSiteSign") { s ->
            val o = carried(s, json.str("orderID"), myId)
            if (o.int("state") != 2) fail("运输中才能签到")
            if (signData(s, o).none { it.str("id") == json.str("id") }) fail("签到点不存在")
            if (json.str("img").isBlank()) fail("请上传签到照片")
            o.obj("signs").add(json.str("id"), jo("img" to s.storeImage(json.str("img"), "签到照片"), "lon" to json.str("lon"),
                "lat" to json.str("lat"), "address" to json.str("address"), "time" to s.now()))
            Ok(signData(s, o), "签到成功")
        }

        // ---- change driver / car ----
        r.get("app/appDriver/ChangeDriverListApp") { s ->
            val d = findDriver(s, p("driverName"), p("persenalcard"), myId)
            val bean = changeDriverBean(s, d)
            if (!d.bool("hasApp")) throw Fail(500, "该司机尚未安装司机端APP，请扫码或复制链接下载", bean)
            bean
        }
        r.get("app/appDriver/ChangeDriverCarList") { s ->
            carried(s, p("orderID"), myId)
            val d = findDriver(s, p("driverName"), p("persenalcard"), myId)
            val url = s.db.obj("download").str("android")
            val bean = jo("dataDriver" to changeDriverBean(s, d), "android" to s.fileRoot() + url.removePrefix("/files/"), "urlQrCode" to qr(s),
                "dataTravel" to MineRoutes.cars(s, d.str("id")).map { jo("plateNo" to MineRoutes.plate(it), "travelID" to it.str("id"), "isChecked" to "0") })
            if (!d.bool("hasApp")) throw Fail(500, "该司机尚未安装司机端APP，请扫码或复制链接下载", bean)
            bean
        }
        r.post("app/appDriver/ChangeDriverOrCarApp") { s ->
            val o = carried(s, json.str("orderID"), myId)
            if (o.int("state") !in 1..2) fail("订单当前状态不能更换司机或车辆")
            val type = json.str("typeID")
            if (type !in listOf("1", "2", "3")) fail("请选择更换类型")
            val next = if (type != "2") s.find("drivers", json.str("driverNextID")) ?: fail("请选择司机") else null
            val carNext = if (type != "1") s.find("cars", json.str("carNextID")) ?: fail("请选择车辆") else null
            if (carNext != null && carNext.str("driverID") != (next?.str("id") ?: myId)) fail("所选车辆不属于该司机")
            if (next == null) {
                o.put("carID", carNext!!.str("id"))
                quoteOf(o, myId)?.put("carID", carNext.str("id"))
                return@post Ok(null, "车辆已更换为${MineRoutes.plate(carNext)}")
            }
            o.put("change", jo("typeID" to type, "from" to myId, "driverNextID" to next.str("id"), "carNextID" to (carNext?.str("id") ?: ""), "state" to 0, "time" to s.now()))
            message(s, next.str("id"), 3, "换司机申请", "${me.str("name")}申请将订单${o.str("orderNum")}转由您承运", o, 24, type)
            Ok(null, "已提交申请，等待对方确认")
        }
        r.get("app/appDriver/DriverAggreeChange") { s ->
            val o = s.need("orders", p("id"), "订单")
            val c = o.obj("change")
            if (c.str("driverNextID") != myId) fail("没有待处理的更换申请")
            if (c.int("state") != 0) fail("该申请已处理")
            val agree = p("isAgree") == "1"
            c.put("state", if (agree) 1 else 2).put("handleTime", s.now())
            val from = c.str("from")
            if (agree) {
                val car = c.str("carNextID").ifEmpty { MineRoutes.cars(s, myId).firstOrNull { it.bool("isDefalut") }?.str("id") ?: "" }
                val old = quoteOf(o, from)
                o.arr("quotes").add((old?.deepCopy() ?: JsonObject()).put("driverID", myId).put("carID", car).put("bankID", ""))
                o.put("carrier", myId).put("carID", car)
            }
            message(s, from, 3, if (agree) "换司机已同意" else "换司机被拒绝", "订单${o.str("orderNum")}的更换申请${if (agree) "已同意" else "被拒绝"}",
                o, 26, c.str("typeID"))
            Ok(null, if (agree) "已同意，订单已转由您承运" else "已拒绝")
        }

        // ---- order history ----
        r.get("App/AppMy/QueryMyOrderList") { s ->
            val key = p("keyStr").trim()
            s.all("orders").filter { it.str("carrier") == myId }.filter { o ->
                key.isEmpty() || listOf(o.str("orderNum"), o.str("customer"), line(s, o), MineRoutes.plate(s.find("cars", o.str("carID")))).any { it.contains(key) }
            }.filter { o ->
                when (p("screenType")) {
                    "1" -> o.obj("penalty").dbl("fineMoney") > 0
                    "2" -> o.obj("penalty").dbl("lossMoney") > 0
                    "3" -> o.obj("debt").dbl("oweMoney") > 0
                    else -> true
                }
            }.sortedByDescending { it.str("insertTime") }.let { all ->
                jo("count" to all.size, "list" to all.page(p("page").toIntOrNull() ?: 1, p("limit").toIntOrNull() ?: 10).map { o ->
                    val q = quoteOf(o, myId) ?: JsonObject()
                    jo("id" to o.str("id"), "velhicle" to MineRoutes.plate(s.find("cars", o.str("carID"))),
                        "plannedDepartureDate" to o.str("plannedDepartureDate"), "plannedArrivalDate" to o.obj("transport").str("confirmArrivalTime"),
                        "disTime" to o.obj("transport").str("departureTime"), "advanceMoneyValue" to money(q.dbl("advanceMoneyValue")),
                        "advanceOilValue" to money(q.dbl("advanceOilValue")), "arriveMoneyValue" to money(q.dbl("arriveMoneyValue")),
                        "departureFee" to money(q.dbl("departureFee")), "lossMoney" to money(o.obj("penalty").dbl("lossMoney")),
                        "fineMoney" to money(o.obj("penalty").dbl("fineMoney")), "tranStatus" to status(o, myId),
                        "oweStatus" to debtText(o.obj("debt")), "cancelStatus" to (if (o.int("state") < 0) 1 else 0))
                })
            }
        }
        r.get("App/AppMy/OrderInfoDetail") { s ->
            val o = carried(s, p("id"), myId)
            jo("orderInfo" to transportData(s, o), "orderFeeInfo" to offerData(s, o, myId), "penaltyLossInfo" to appeal(o.obj("penalty")),
                "returnMoneyinfo" to debt(o.obj("debt")))
        }
        r.get("App/AppMy/SubmitAppeal") { s ->
            val pe = carried(s, p("orderID"), myId).obj("penalty")
            if (pe.int("appealStatus") != 1) fail("当前状态不能确认")
            pe.put("appealStatus", 3).put("appealHandleRemark", "司机已认可扣款").put("appealHandleTime", s.now())
            Ok(null, "已确认")
        }
        r.post("App/AppMy/SubmitAppealRemake") { s ->
            val pe = carried(s, json.str("orderID"), myId).obj("penalty")
            if (pe.int("appealStatus") != 1) fail("当前状态不能申诉")
            if (json.str("appealRemake").isBlank()) fail("请填写申诉说明")
            val imgs = json.strs("paentyImgList")
            if (imgs.size < 2) fail("请至少上传2张申诉凭证")
            pe.put("appealStatus", 2).put("appealRemark", json.str("appealRemake")).put("appealimgUrl", s.storeImages(imgs, "申诉凭证"))
                .put("appealTime", s.now())
            Ok(null, "申诉已提交")
        }
        r.post("App/AppMy/OweCompletion") { s ->
            val d = carried(s, json.str("orderID"), myId).obj("debt")
            if (d.dbl("oweMoney") <= 0 || d.int("oweStatus") == 2) fail("该订单无待处理欠款")
            val imgs = json.strs("returnImgList")
            if (imgs.size < 2) fail("请至少上传2张还款凭证")
            d.put("oweStatus", 1).put("returnMoneyRemark", json.str("returnRemake")).put("returnMoney_img", s.storeImages(imgs, "还款凭证"))
            Ok(null, "欠款证明已提交")
        }
    }

    // ---- views ----
    fun quoteOf(o: JsonObject, driverId: String): JsonObject? = o.arr("quotes").objs().firstOrNull { it.str("driverID") == driverId }

    fun carried(s: State, id: String, driverId: String): JsonObject {
        val o = s.need("orders", id, "订单")
        if (o.str("carrier") != driverId) fail("您不是该订单的承运司机")
        return o
    }

    fun status(o: JsonObject, driverId: String): String = when {
        o.int("state") < 0 -> "未承运"
        o.str("carrier") == driverId -> when (o.int("state")) { 1 -> "确认承运"; 2 -> "进行中"; 3 -> "待结算"; else -> "已结算" }
        o.int("state") == 0 -> "已报价"
        else -> "未承运"
    }

    fun siteName(s: State, code: String): String = s.area(code)?.let { (it.parent?.name ?: "") + it.name } ?: ""
    fun line(s: State, o: JsonObject): String = (s.area(o.str("start"))?.parent?.name ?: "") + "-" + (s.area(o.str("end"))?.parent?.name ?: "")
    fun orgText(s: State, o: JsonObject): String = s.find("companies", o.str("orgID"))?.str("orgName") ?: ""
    fun carTypeNames(s: State, o: JsonObject): List<String> = o.strs("carTypes").map { t -> s.all("carTypes").firstOrNull { it.str("value") == t }?.str("text") ?: t }
    fun tranTime(o: JsonObject): String = listOf("tranTimeDay" to "天", "tranTimeHour" to "小时", "tranTimeMin" to "分钟")
        .filter { (o.str(it.first).toIntOrNull() ?: 0) > 0 }.joinToString("") { o.str(it.first) + it.second }
    private fun tranMinutes(o: JsonObject): Int = o.int("tranTimeDay") * 1440 + o.int("tranTimeHour") * 60 + o.int("tranTimeMin")
    private fun mask(v: String): String = if (v.length <= 1) v else v.take(1) + "*".repeat(minOf(v.length - 1, 4))
    private fun md5(v: String): String = MessageDigest.getInstance("MD5").digest(v.toByteArray()).joinToString("") { "%02x".format(it) }

    fun becomeCarrier(s: State, o: JsonObject, driverId: String, carId: String) {
        o.put("carrier", driverId).put("carID", carId).put("state", 1).put("signed", false).put("dueMs", System.currentTimeMillis() + 240 * 60_000L)
        message(s, driverId, 1, "承运成功", "您已成为订单${o.str("orderNum")}的承运司机", o, 3, "")
    }

    fun message(s: State, driverId: String, cat: Int, title: String, first: String, o: JsonObject, type: Int, typeID: String) {
        s.add("messages", jo("id" to s.nextId("m"), "driverID" to driverId, "cat" to cat, "title" to title, "first" to first,
            "checkedStatus" to 0, "insertTime" to s.now(), "items" to listOf(jo("key" to "订单号", "value" to o.str("orderNum"))),
            "jump" to jo("type" to type, "pars" to jo("id" to o.str("id"), "typeID" to typeID))))
    }

    fun orderData(s: State, o: JsonObject): JsonObject {
        val sites = mutableListOf(jo("address" to o.str("startAddress"), "city" to siteName(s, o.str("start")), "typeID" to 198))
        o.arr("via").forEach { v -> sites.add(jo("address" to v.asJsonArray[1].asString, "city" to siteName(s, v.asJsonArray[0].asString), "typeID" to 0)) }
        sites.add(jo("address" to o.str("endAddress"), "city" to siteName(s, o.str("end")), "typeID" to 202))
        val carrier = s.find("drivers", o.str("carrier"))
        return jo("id" to o.str("id"), "customer" to o.str("customer"), "orgText" to orgText(s, o), "carLineSiteList" to sites,
            "orderRemark" to o.str("orderRemark"), "carTypeList" to carTypeNames(s, o), "plannedDepartureDate" to o.str("plannedDepartureDate"),
            "plannedDepartureTime" to o.str("plannedDepartureTime"), "runningDistance" to o.str("runningDistance"),
            "tranTimeDay" to o.str("tranTimeDay"), "tranTimeHour" to o.str("tranTimeHour"), "tranTimeMin" to o.str("tranTimeMin"),
            "dispatchMobilePhone" to o.str("dispatchMobilePhone"), "vehivleLine" to line(s, o), "orderNum" to o.str("orderNum"),
            "driverName" to (carrier?.str("name") ?: ""), "plateNo" to MineRoutes.plate(s.find("cars", o.str("carID"))),
            "signAgreementStatus" to (if (o.bool("signed")) 1 else 0), "driverMobilePhone" to (carrier?.str("mobilePhone") ?: ""))
    }

    private fun orderBean(s: State, o: JsonObject, driverId: String, st: String): JsonObject {
        val margin = o.dbl("marginValue")
        val carrier = o.str("carrier") == driverId
        return jo("carTypeID" to carTypeNames(s, o), "endAddress" to o.str("endAddress"), "endCarLineSite" to siteName(s, o.str("end")),
            "id" to o.str("id"), "isSelfSupport" to o.bool("isSelfSupport"), "orderState" to st, "orgText" to orgText(s, o),
            "plannedDepartureTime" to o.str("plannedDepartureTime"), "plannedDepartureDate" to o.str("plannedDepartureDate"),
            "startAddress" to o.str("startAddress"), "startCarLineSite" to siteName(s, o.str("start")), "tranTime" to tranTime(o),
            "marginValue" to money(margin), "marginValueState" to (if (margin <= 0) -1 else if (o.bool("marginPaid")) 1 else 0),
            "marginValueStateText" to (if (margin <= 0) "" else if (o.bool("marginPaid")) "已缴纳" else "未缴纳"),
            "isOrderCarrierDriver" to carrier, "runningDistance" to o.str("runningDistance"), "dispatchMobilePhone" to o.str("dispatchMobilePhone"),
            "transportSuccess" to (carrier && o.int("state") >= 3), "orderNum" to o.str("orderNum"))
    }

    fun stateData(s: State, o: JsonObject): JsonObject {
        val st = o.int("state").coerceIn(1, 3)
        val due = o.get("dueMs")?.asLong ?: (s.started + o.int("stateDueMin", 240) * 60_000L)
        return jo("state" to st, "stateTitle" to (when (o.int("state")) { 1 -> "待发车"; 2 -> "运输中"; 3 -> "已送达，待结算"; else -> "已结算" }),
            "timespan" to (if (st == 3) 0L else due - System.currentTimeMillis()), "transportSuccess" to (o.int("state") >= 3))
    }

    private fun offerData(s: State, o: JsonObject, driverId: String): JsonObject {
        val q = quoteOf(o, driverId) ?: JsonObject()
        val d = s.find("drivers", driverId) ?: JsonObject()
        val b = s.find("banks", q.str("bankID"))
        return jo("name" to d.str("name"), "mobilePhone" to d.str("mobilePhone"), "copilot" to q.str("copilot"), "copilotPhone" to q.str("copilotPhone"),
            "carNo" to MineRoutes.plate(s.find("cars", o.str("carID"))), "trailerBrand" to q.str("trailerBrand"), "nameKH" to (b?.str("nameKH") ?: ""),
            "bankNo" to (b?.let { it.str("bankName") + " " + it.str("num") } ?: ""), "departureFee" to money(q.dbl("departureFee")),
            "advanceMoneyValue" to money(q.dbl("advanceMoneyValue")), "advanceOilValue" to money(q.dbl("advanceOilValue")),
            "arriveMoneyValue" to money(q.dbl("arriveMoneyValue")))
    }

    private fun transportData(s: State, o: JsonObject): JsonObject {
        val t = o.obj("transport")
        return pick(t, "confirmDepartureImg", "emptyImg", "receiptManagementImg", "tranNum", "confirmArrivalTime")
            .put("startAddress", o.str("startAddress")).put("startCarLineSite", siteName(s, o.str("start")))
            .put("endAddress", o.str("endAddress")).put("endCarLineSite", siteName(s, o.str("end")))
            .put("marginValue", money(o.dbl("marginValue"))).put("orgName", orgText(s, o)).put("orderNum", o.str("orderNum"))
            .put("plateNo", MineRoutes.plate(s.find("cars", o.str("carID")))).put("vehivleLine", line(s, o)).put("transportLimitation", tranTime(o))
    }

    fun detail(s: State, o: JsonObject, d: JsonObject): JsonObject {
        val org = s.find("companies", o.str("orgID")) ?: JsonObject()
        return jo("orderData" to orderData(s, o), "orderOfferData" to offerData(s, o, d.str("id")), "orderStateData" to stateData(s, o),
            "orgReceiptData" to jo("receiptAddressee" to org.str("orgName"), "receiptAddresseeAddress" to siteName(s, o.str("start")) + o.str("startAddress"),
                "receiptAddresseePhone" to org.str("servicePhone")),
            "transportData" to transportData(s, o), "errorTypeData" to s.list("errorTypes"),
            "serviceTel" to s.db.obj("config").str("serviceTel"), "dispatchTel" to o.str("dispatchMobilePhone"), "isProprietaryDriver" to d.bool("proprietary"))
    }

    private fun appeal(p: JsonObject): JsonObject = pick(p, "appealHandleRemark", "appealRemark", "appealTime", "appealHandleTime", "lossRemark",
        "lossInsertTime", "fineRemark", "fineInsertTime").put("appealStatus", p.int("appealStatus", 2)).put("lossMoney", p.dbl("lossMoney"))
        .put("fineMoney", p.dbl("fineMoney")).put("appealimgUrl", p.arr("appealimgUrl")).put("Loss_img", p.arr("Loss_img")).put("fine_img", p.arr("fine_img"))

    private fun debt(d: JsonObject): JsonObject = pick(d, "oweTime", "oweHandleTime", "oweHandleRemark", "returnMoneyRemark")
        .put("oweMoney", d.dbl("oweMoney")).put("oweStatus", d.int("oweStatus")).put("returnMoney_img", d.arr("returnMoney_img"))

    private fun debtText(d: JsonObject): String = if (d.dbl("oweMoney") <= 0) "" else when (d.int("oweStatus")) { 2 -> "已处理"; 1 -> "处理中"; else -> "欠款" }

    /** TransportResultBean: isChangeAddress when the fix is over 50 km from the order's site. */
    private fun farFrom(s: State, code: String, p: JsonObject, what: String): JsonObject {
        val a = s.area(code)
        val lon = p.str("lon").toDoubleOrNull()
        val lat = p.str("lat").toDoubleOrNull()
        if (a == null || lon == null || lat == null) return jo("isChangeAddress" to false, "tipMsg" to "")
        val km = s.distanceKm(lon, lat, a.lng, a.lat)
        return if (km <= 50) jo("isChangeAddress" to false, "tipMsg" to "")
        else jo("isChangeAddress" to true, "tipMsg" to "您当前位置距${what}约${km.toInt()}公里，是否更换地址？")
    }

    private fun changeAddress(s: State, p: JsonObject, driverId: String, which: String) {
        val o = carried(s, p.str("id"), driverId)
        if (o.int("state") !in 1..3) fail("订单当前状态不能修改地址")
        val a = s.area(p.str("areaID")) ?: s.area(p.str("cityID")) ?: fail("请选择省市区")
        if (p.str("address").isBlank()) fail("请输入详细地址")
        o.arr("addressChanges").add(jo("which" to which, "from" to o.str(which), "to" to a.code, "address" to p.str("address"), "time" to s.now()))
        o.put(which, a.code).put(which + "Address", p.str("address"))
    }

    private fun findDriver(s: State, name: String, card: String, self: String): JsonObject {
        if (name.isBlank() || card.isBlank()) fail("请输入司机姓名和身份证号")
        val d = s.all("drivers").firstOrNull { it.str("name") == name.trim() && it.obj("personalCard").str("personalCard").equals(card.trim(), true) }
            ?: fail("未找到该司机，请核对姓名和身份证号")
        if (d.str("id") == self) fail("不能选择自己")
        return d
    }

    private fun qr(s: State): String = s.files.keys.firstOrNull { it == "download_qr.png" }?.let { s.fileRoot() + it }
        ?: s.storeFile("download_qr.png", "image/png", OilRoutes.png(s.db.obj("download").str("android")))

    private fun changeDriverBean(s: State, d: JsonObject): JsonObject =
        jo("id" to d.str("id"), "driverID" to d.str("id"), "isChecked" to "0", "name" to d.str("name"), "typeID" to "1",
            "android" to s.fileRoot() + s.db.obj("download").str("android").removePrefix("/files/"), "urlQrCode" to qr(s))

    private fun signData(s: State, o: JsonObject): List<JsonObject> {
        val sites = orderData(s, o).arr("carLineSiteList").objs()
        return sites.mapIndexed { i, site ->
            val id = o.str("id") + "-" + i
            val sign = o.obj("signs").obj(id)
            jo("id" to id, "address" to site.str("address"), "city" to site.str("city"), "img" to sign.str("img"),
                "typeID" to site.int("typeID"), "uploadImg" to (if (sign.str("img").isEmpty()) "" else sign.str("time")))
        }
    }
}
