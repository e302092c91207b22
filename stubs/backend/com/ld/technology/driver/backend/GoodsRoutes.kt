package com.ld.technology.driver.backend

// Stand-in for the backend's goods-source and quoting routes (App/AppSource/List, ScreenData, OrderDetail,
// VerifyDriverOffer, OrderQuotation, OrderOffer, EditOrderOffer GET/POST). A goods source is an order in state 0;
// an offer adds the driver's quote, a proprietary driver's offer ("抢单") makes them the carrier at once.

import com.google.gson.JsonObject

object GoodsRoutes : RouteArea {
    override fun register(r: Router) {
        r.get("App/AppSource/ScreenData") { s ->
            jo("carTypeData" to s.list("carTypes"), "orderTypeData" to s.list("orderTypes"), "visibleTypeData" to s.list("visibleTypes"))
        }
        r.post("app/AppSource/List") { s ->
            val w = json.obj("list_where")
            val types = w.str("carType").split(',').map { it.trim() }.filter { it.isNotEmpty() }
            val all = s.all("orders").filter { o ->
                visible(s, o, me) &&
                    (types.isEmpty() || o.strs("carTypes").any { it in types }) &&
                    (w.str("visibleType").isEmpty() || o.str("visibleType") == w.str("visibleType")) &&
                    (w.str("orderType").isEmpty() || o.str("orderType") == w.str("orderType")) &&
                    (w.str("vehivleLine").isBlank() || OrderRoutes.line(s, o).contains(w.str("vehivleLine").trim())) &&
                    (w.str("orderNum").isBlank() || o.str("orderNum").contains(w.str("orderNum").trim(), true)) &&
                    inArea(s, o.str("start"), w.str("startCityID")) && inArea(s, o.str("end"), w.str("endCityID"))
            }.sortedByDescending { it.str("insertTime") }
            val page = all.page(json.int("page", 1), json.int("limit", 10)).map { o ->
                jo("id" to o.str("id"), "isSelfSupport" to o.bool("isSelfSupport"), "startCarLineSite" to OrderRoutes.siteName(s, o.str("start")),
                    "endCarLineSite" to OrderRoutes.siteName(s, o.str("end")), "orgText" to OrderRoutes.orgText(s, o),
                    "carTypeID" to OrderRoutes.carTypeNames(s, o), "plannedDepartureDate" to o.str("plannedDepartureDate"),
                    "tranTime" to OrderRoutes.tranTime(o), "insertTime" to o.str("insertTime"), "runningDistance" to o.str("runningDistance"))
            }
            jo("count" to all.size, "list" to page)
        }
        r.get("App/AppSource/OrderDetail") { s ->
            val o = s.need("orders", p("id"), "货源")
            jo("isProprietaryDriver" to me.bool("proprietary"), "orderData" to OrderRoutes.orderData(s, o))
        }
        r.get("App/AppSource/VerifyDriverOffer") { s ->
            val o = s.find("orders", p("id")) ?: throw Fail(200302, "货源不存在或已下架")
            if (o.int("state") != 0 || !visible(s, o, me)) throw Fail(200302, "该货源已停止报价")
            when (me.int("audit")) {
                -1 -> throw Fail(200102, "您的注册信息审核未通过，请修改证件后重新提交")
                0 -> throw Fail(200101, "您的注册信息正在审核中，审核通过后才能报价")
            }
            val hasLicence = me.obj("driverLicense").str("driverLicenseNumber").isNotEmpty() || me.obj("driverLicense").str("img").isNotEmpty()
            val hasCar = MineRoutes.cars(s, myId).isNotEmpty()
            if (hasLicence && !hasCar) throw Fail(200202, "检测到您已上传驾驶证，但未上传行驶证，请先添加车辆")
            if (!hasLicence && hasCar) throw Fail(200203, "检测到您已上传行驶证，但未上传驾驶证，请先上传驾驶证")
            if (!hasLicence) throw Fail(200201, "您还未上传证件")
            if (OrderRoutes.quoteOf(o, myId) != null) fail("您已报价，可在我的订单中修改报价")
            Ok(null, "可以报价")
        }
        r.get("App/AppSource/OrderQuotation") { s -> offerInfo(s, me, openOrder(s, p("id")), null) }
        r.get("App/AppSource/EditOrderOffer") { s ->
            val o = s.need("orders", p("id"), "订单")
            val q = OrderRoutes.quoteOf(o, myId) ?: fail("您还未报价")
            offerInfo(s, me, o, q)
        }
        r.post("App/AppSource/OrderOffer") { s ->
            val o = openOrder(s, json.str("orderID"))
            if (OrderRoutes.quoteOf(o, myId) != null) fail("您已报价，请勿重复报价")
            val q = checkOffer(s, me, o, json).put("driverID", myId).put("time", s.now()).put("modifyNumber", 0)
            o.arr("quotes").add(q)
            if (me.bool("proprietary")) {
                OrderRoutes.becomeCarrier(s, o, myId, q.str("carID"))
                Ok(null, "抢单成功")
            } else Ok(null, "报价成功")
        }
        r.post("App/AppSource/EditOrderOffer") { s ->
            val o = openOrder(s, json.str("orderID"))
            val old = OrderRoutes.quoteOf(o, myId) ?: fail("您还未报价")
            if (old.int("modifyNumber") >= MAX_MODIFY) fail("报价最多修改${MAX_MODIFY}次")
            val q = checkOffer(s, me, o, json)
            q.entrySet().forEach { old.add(it.key, it.value) }
            old.put("modifyNumber", old.int("modifyNumber") + 1).put("time", s.now())
            Ok(null, "修改报价成功")
        }
    }

    const val MAX_MODIFY = 3

    /** Org-only goods (visibleType 2) are seen by that org's drivers only. */
    fun visible(s: State, o: JsonObject, d: JsonObject): Boolean =
        o.int("state") == 0 && (o.str("visibleType") != "2" || o.str("orgID") == d.str("orgID"))

    private fun inArea(s: State, code: String, want: String): Boolean {
        if (want.isBlank()) return true
        var a = s.area(code)
        while (a != null) { if (a.code == want.trim()) return true; a = a.parent }
        return false
    }

    private fun openOrder(s: State, id: String): JsonObject {
        val o = s.need("orders", id, "货源")
        if (o.int("state") != 0) fail("该货源已停止报价")
        return o
    }

    private fun offerInfo(s: State, d: JsonObject, o: JsonObject, q: JsonObject?): JsonObject {
        val myId = d.str("id")
        val cars = MineRoutes.cars(s, myId).map { c ->
            val ok = c.str("carTypeID") in o.strs("carTypes")
            jo("disabled" to !ok, "errMsg" to (if (ok) "" else "该车辆车型不符合货源要求"), "isDefault" to c.bool("isDefalut"),
                "text" to MineRoutes.plate(c), "value" to c.str("id"), "isSelected" to (q?.str("carID") == c.str("id")))
        }
        val quote = jo("orderID" to o.str("id"))
        listOf("advanceMoneyValue", "advanceOilValue", "arriveMoneyValue", "departureFee", "bankID", "carID", "copilot", "copilotPhone",
            "trailerBrand").forEach { quote.put(it, q?.let { x -> if (x.get(it)?.asJsonPrimitive?.isNumber == true) money(x.dbl(it)) else x.str(it) } ?: "") }
        quote.put("travelLicenseID", q?.str("carID") ?: "")
        // modifyNumber: the edits left (the app shows the offer read-only at 0); a quote counts the edits made
        return jo("isProprietaryDriver" to d.bool("proprietary"), "modifyNumber" to (q?.let { MAX_MODIFY - it.int("modifyNumber") } ?: 0),
            "advanceOilProportion" to o.dbl("advanceOilProportion"), "arriveMoneyProportion" to o.dbl("arriveMoneyProportion"),
            "bankData" to MineRoutes.banks(s, myId).map { MineRoutes.bankBean(it, d) }, "travelLicenseData" to cars,
            "orderQuotationData" to quote)
    }

    /** Validates an OrderOfferParams and answers the quote to store. */
    private fun checkOffer(s: State, d: JsonObject, o: JsonObject, p: JsonObject): JsonObject {
        val car = MineRoutes.myCar(s, d.str("id"), p.str("travelLicenseID"))
        if (car.str("carTypeID") !in o.strs("carTypes")) fail("该车辆车型不符合货源要求")
        val total = p.dbl("departureFee")
        val oil = p.dbl("advanceOilValue")
        val arrive = p.dbl("arriveMoneyValue")
        val bank = p.str("bankID")
        if (!d.bool("proprietary")) {
            if (total <= 0) fail("请输入总运费")
            if (o.dbl("advanceOilProportion") > 0 && oil > total * o.dbl("advanceOilProportion") + 0.001)
                fail("预付油卡不能超过总运费的${(o.dbl("advanceOilProportion") * 100).toInt()}%")
            if (o.dbl("arriveMoneyProportion") > 0 && arrive + 0.001 < total * o.dbl("arriveMoneyProportion"))
                fail("尾款现金不能低于总运费的${(o.dbl("arriveMoneyProportion") * 100).toInt()}%")
            if (MineRoutes.banks(s, d.str("id")).none { it.str("id") == bank }) fail("请选择收款银行卡")
        }
        val phone = p.str("copilotPhone").trim()
        if (phone.isNotEmpty() && phone.length < 11) fail("请输入正确的押运员电话")
        return jo("carID" to car.str("id"), "bankID" to (if (bank == "null") "" else bank), "departureFee" to total,
            "advanceMoneyValue" to p.dbl("advanceMoneyValue"), "advanceOilValue" to oil, "arriveMoneyValue" to arrive,
            "copilot" to p.str("copilot"), "copilotPhone" to phone, "trailerBrand" to p.str("trailerBrand").uppercase())
    }
}
