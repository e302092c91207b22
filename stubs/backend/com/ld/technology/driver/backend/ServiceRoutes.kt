/*
 * Serves the vehicle-service screens from the shared State: one loop registers the same list,
 * detail and three step handlers for each of the three Family entries, and the tyre, drop-down,
 * payment and factory routes follow it. Each lookup of a single record by id goes through record,
 * which accepts it only when its driverID and kind match the caller, so a wrong id, owner or kind
 * all end in the same 记录不存在 failure. Step one (begin, through stepOne or tyreStepOne) creates a
 * record or reopens a rejected one, stepTwo and stepThree each refuse unless approvalState holds
 * the one value they expect, and the tyre routes reuse stepTwo and stepThree with kind 4. List and
 * detail replies are built at read time, with plate, factory, account, item names and state label
 * looked up afresh instead of being stored on the record.
 */
package com.ld.technology.driver.backend

// Stand-in for the backend's vehicle-service routes: maintenance (app/AppMaintain/*), repair (app/AppRepair/*),
// major repair (app/AppThreeItems/*), tyres (app/AppTire/*), their drop-downs, photos and opinions
// (app/AppDropDownData/*), bill payment (app/AppPay/Pay, TyrePay: recorded only, never paid) and repair factories
// (app/AppRepairFactory/*). Record kinds: 1 保养, 2 维修, 3 大件维修, 4 tyre. approvalState: step one -> 1;
// step two from 2 (major: 4) -> 3 (major: 5); step three from 4 (major: 6) -> 5 (major: 7); 0 = rejected, editable;
// 7 with isReview 0 = bill to pay (repair, tyre), a payment request sets isReview 1.

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object ServiceRoutes : RouteArea {
    private val WORK = mapOf(1 to "保养", 2 to "维修", 3 to "大件维修", 4 to "轮胎维修")
    private val TYRE_TYPES = mapOf(0 to "补胎", 1 to "换胎", 2 to "调胎")
    private val POSITION = arrayOf("repairPosition", "needChangePosition", "needChangeTyreNum", "positionName", "oldPositionName", "targetPositionName",
        "carID", "carNumber", "targetCarID", "targetCarNumber", "targetTyreID", "oldTyreID", "tyreID", "oldTyrePosition", "targetTyrePosition",
        "newTyreID", "newTyreNum", "text", "value")

    override fun register(r: Router) {
        // ---- maintenance / repair / major repair ----
        for ((kind, base, list, fill, one, two, three) in listOf(
            Family(1, "app/AppMaintain", "MaintenanceList", "MaintainFill", "MaintainOneEdit", "MaintainTwoEdit", "MaintainThreeEdit"),
            Family(2, "app/AppRepair", "RepairList", "RepairFill", "RepairOneEdit", "RepairTwoEdit", "RepairThreeEdit"),
            Family(3, "app/AppThreeItems", "MajorMaintenanceList", "ThreeItemsFill", "MaintainOneEdit", "MaintainTwoEdit", "MaintainThreeEdit"))) {
            r.post("$base/$list") { s ->
                val w = json.obj("list_where")
                jo("list" to mine(s, myId, kind).filter { rec ->
                    (w.str("carNumber_custom").isBlank() || plateOf(s, rec).contains(w.str("carNumber_custom").trim(), true)) &&
                        (w.str("repairerID_custom").isBlank() || rec.str("repairerID") == w.str("repairerID_custom") ||
                            factoryOf(s, rec).str("title").contains(w.str("repairerID_custom").trim()))
                }.page(json.int("page", 1), json.int("limit", 10)).map { listBean(s, it) })
            }
            r.get("$base/$fill") { s -> detail(s, record(s, myId, p("id"), kind)) }
            r.post("$base/$one") { s -> stepOne(s, me, kind, json); Ok(null, "提交成功，等待审核") }
            r.post("$base/$two") { s -> stepTwo(s, myId, kind, json); Ok(null, "提交成功，等待审核") }
            r.post("$base/$three") { s -> stepThree(s, myId, kind, json); Ok(null, "提交成功，等待审核") }
        }
        r.get("app/AppMaintain/OpinionList") { s ->
            val rec = record(s, myId, p("recordId"), p("type").toIntOrNull() ?: 1)
            val ops = rec.arr("opinions").objs()
            ops.mapIndexed { i, o ->
                pick(o, "approvalOpinion", "approveTime", "approveUser").put("ID", rec.str("id") + "-" + i)
                    .put("approvalResult", o.int("approvalResult")).put("isBottom", i == ops.size - 1)
            }
        }
        r.get("app/AppDropDownData/GetFiles") { s ->
            val rec = record(s, myId, p("recordId"), p("type").toIntOrNull() ?: 1)
            val f = rec.obj("files")
            jo("fileZero" to urls(f.arr("fileZero")), "fileOne" to urls(f.arr("fileOne")), "fileTwo" to urls(f.arr("fileTwo")), "fileThree" to urls(f.arr("fileThree")))
        }
        r.get("app/AppDropDownData/MaintainDropBox") { s -> items(s, "1") }
        r.get("app/AppDropDownData/RepairDropBox") { s -> items(s, "2") }
        r.get("app/AppDropDownData/ThreeBigDropBoxApp") { s -> items(s, "3") }
        r.get("app/AppDropDownData/VehicleDropBox") { s ->
            jo("vehiclelist" to MineRoutes.cars(s, myId).map { jo("text" to MineRoutes.plate(it), "value" to it.str("id")) })
        }
        r.get("app/AppDropDownData/PayBankInfoDropBox") { s -> s.list("payBanks") }
        r.get("app/AppPay/Pay") { s -> pay(s, myId, p("recordID"), p("bankID"), 2) }
        r.get("app/AppPay/TyrePay") { s -> pay(s, myId, p("recordID"), p("bankID"), 4) }

        // ---- tyres ----
        r.post("app/AppTire/MajorTireList") { s ->
            val w = json.obj("list_where")
            jo("list" to mine(s, myId, 4).filter { rec ->
                (w.str("carNumber_custom").isBlank() || plateOf(s, rec).contains(w.str("carNumber_custom").trim(), true)) &&
                    (w.str("repairer_custom").isBlank() || factoryOf(s, rec).str("title").contains(w.str("repairer_custom").trim())) &&
                    (w.str("tyreChangeType").isBlank() || rec.int("tyreChangeType").toString() == w.str("tyreChangeType").trim())
            }.page(json.int("page", 1), json.int("limit", 10)).map { listBean(s, it) })
        }
        r.get("app/AppTire/TyreFill") { s -> tyreDetail(s, record(s, myId, p("id"), 4)) }
        r.get("app/AppDropDownData/GetVehicleTirePosition") { s ->
            positions(s, s.find("cars", p("carId")) ?: fail("车辆不存在"))
        }
        r.get("app/AppDropDownData/ListOfUnusedTires") { s ->
            val used = s.all("records").flatMap { it.arr("changeList").objs() }.map { it.str("newTyreID") }.toSet()
            s.all("unusedTires").filter { it.str("value") !in used }
        }
        r.post("app/AppTire/FirstRepairFetus") { s -> tyreStepOne(s, me, 0, json); Ok(null, "提交成功，等待审核") }
        r.post("app/AppTire/FirstChangeTire") { s -> tyreStepOne(s, me, 1, json); Ok(null, "提交成功，等待审核") }
        r.post("app/AppTire/FirstTireAdjustment") { s -> tyreStepOne(s, me, 2, json); Ok(null, "提交成功，等待审核") }
        r.post("app/AppTire/SecondTyreApplication") { s ->
            val rec = stepTwo(s, myId, 4, json)
            rec.put("kilometreList", json.arr("kilometreList"))
            Ok(null, "提交成功，等待审核")
        }
        r.post("app/AppTire/ThirdTyreApplication") { s -> tyreStepThree(s, myId, 0, json); Ok(null, "提交成功，等待审核") }
        r.post("app/AppTire/ThirdChangeTire") { s -> tyreStepThree(s, myId, 1, json); Ok(null, "提交成功，等待审核") }
        r.post("app/AppTire/ThirdExChangeTyre") { s -> tyreStepThree(s, myId, 2, json); Ok(null, "提交成功，等待审核") }
        r.get("app/AppTire/TyreChangeRecordInfo") { s ->
            val rec = record(s, myId, p("recordID"), 4)
            val kilos = rec.arr("kilometreList").objs()
            jo("targetList" to rec.arr("exchangeList").objs().map { it.str("targetCarID") }.filter { it.isNotEmpty() }.distinct().map { id ->
                jo("targetCarID" to id, "targetPlateNo" to MineRoutes.plate(s.find("cars", id)),
                    "targetKilo" to (kilos.firstOrNull { it.str("targetCarID") == id }?.str("targetKilo") ?: ""))
            })
        }

        // ---- repair factories ----
        r.post("app/AppRepairFactory/RepairerList") { s ->
            val w = json.obj("list_where")
            jo("list" to s.all("factories").filter {
                (w.str("title").isBlank() || it.str("title").contains(w.str("title").trim())) &&
                    (w.str("contacts").isBlank() || it.str("contacts").contains(w.str("contacts").trim()))
            }.page(json.int("page", 1), json.int("limit", 10)).map {
                pick(it, "id", "title", "contactsAddress", "contacts", "contactsPhone").put("typeID", it.str("repairerTypeID"))
            })
        }
        r.get("app/AppRepairFactory/GetRepairerInfo") { s ->
            val f = s.need("factories", p("id"), "维修厂")
            val parent = s.find("factories", f.str("parentID"))
            val acc = f.arr("accounts").objs().firstOrNull() ?: JsonObject()
            jo("licenseImg" to f.str("img"), "parentID" to f.str("parentID"), "parentTitle" to (parent?.str("title") ?: ""),
                "data" to pick(f, "title", "contacts", "contactsPhone", "contactsAddress", "parentID", "repairerTypeID", "aloneSettlement",
                    "officeTel", "personalCard", "companyCode", "remark", "img").put("actionType", "Edit").put("editID", f.str("id"))
                    .put("bankCardAccount", acc.str("bankCardAccount")).put("bankName", acc.str("bankCardName"))
                    .put("parentTitle", parent?.str("title") ?: ""))
        }
        r.get("app/AppRepairFactory/RepairerDropBox") { s -> s.all("factories").map { jo("text" to it.str("title"), "value" to it.str("id")) } }
        r.get("app/AppRepairFactory/BankDropBox") { s ->
            s.need("factories", p("id"), "维修厂").arr("accounts").objs().map { pick(it, "text", "value") }
        }
        r.post("app/AppRepairFactory/Edit") { s ->
            val b = json
            if (b.str("title").isBlank()) fail("请输入维修厂名称")
            if (b.str("contacts").isBlank()) fail("请输入联系人")
            if (!Regex("1\\d{10}").matches(b.str("contactsPhone").trim())) fail("请输入正确的联系电话")
            if (b.str("repairerTypeID") !in listOf("340", "341")) fail("请选择维修厂类型")
            if (b.str("parentID").isNotEmpty() && s.find("factories", b.str("parentID")) == null) fail("上级维修厂不存在")
            val f = when (b.str("actionType")) {
                "Add" -> s.add("factories", jo("id" to s.nextId("f"), "createdBy" to myId))
                "Edit" -> s.need("factories", b.str("editID"), "维修厂")
                else -> fail("操作类型错误")
            }
            listOf("title", "contacts", "contactsPhone", "contactsAddress", "parentID", "repairerTypeID", "aloneSettlement", "officeTel",
                "personalCard", "companyCode", "remark").forEach { f.put(it, b.str(it).trim()) }
            f.put("img", s.storeImage(b.str("img"), "营业执照"))
            if (b.str("bankCardAccount").isNotBlank()) {
                val accs = f.arr("accounts")
                val acc = accs.objs().firstOrNull() ?: jo("value" to s.nextId("fb")).also { accs.add(it) }
                val num = b.str("bankCardAccount").trim()
                acc.put("bankCardAccount", num).put("bankCardName", b.str("bankName")).put("payee", b.str("title"))
                    .put("text", "${b.str("bankName")}(尾号${num.takeLast(4)})")
            }
            Ok(f.str("id"), if (b.str("actionType") == "Add") "添加成功" else "修改成功")
        }
    }

    private data class Family(val kind: Int, val base: String, val list: String, val fill: String, val one: String, val two: String, val three: String)

    // ---- records ----
    private fun mine(s: State, driverId: String, kind: Int) =
        s.all("records").filter { it.str("driverID") == driverId && it.int("kind") == kind }.sortedByDescending { it.str("insertTime") }

    private fun record(s: State, driverId: String, id: String, kind: Int): JsonObject =
        s.find("records", id)?.takeIf { it.str("driverID") == driverId && it.int("kind") == kind } ?: fail("记录不存在")

    private fun plateOf(s: State, rec: JsonObject) = MineRoutes.plate(s.find("cars", rec.str("carID")))
    private fun factoryOf(s: State, rec: JsonObject) = s.find("factories", rec.str("repairerID")) ?: JsonObject()
    private fun accountOf(s: State, rec: JsonObject) = factoryOf(s, rec).arr("accounts").objs().firstOrNull { it.str("value") == rec.str("repairBankID") } ?: JsonObject()
    private fun urls(a: JsonArray) = a.map { jo("fileUrl" to it.asString) }

    private fun stateName(kind: Int, st: Int, isReview: Int): String {
        val work = WORK[kind] ?: ""
        return when (st) {
            0 -> "已驳回，待修改"
            1 -> "申请审核中"
            2 -> if (kind == 3) "二级审核中" else "审核通过，待开始$work"
            3 -> "${work}过程审核中"
            4 -> if (kind == 3) "审核通过，待开始$work" else "待提交${work}信息"
            5 -> if (kind == 3) "${work}过程审核中" else "结算审核中"
            6 -> "待提交${work}信息"
            7 -> if (kind == 3 || kind == 1) "结算审核中" else if (isReview == 0) "待支付" else "支付审核中"
            else -> "已完成"
        }
    }

    private fun itemNames(s: State, rec: JsonObject): String {
        if (rec.int("kind") == 4) {
            val positions = (rec.arr("tirePosit").map { it.asString } + rec.arr("changeList").objs().map { it.str("positionName") } +
                rec.arr("exchangeList").objs().map { it.str("oldPositionName") }).filter { it.isNotEmpty() }
            return (TYRE_TYPES[rec.int("tyreChangeType")] ?: "") + positions.joinToString("、", "(", ")").takeIf { positions.isNotEmpty() }.orEmpty()
        }
        val all = HashMap<String, String>()
        fun walk(a: JsonArray) { a.objs().forEach { all[it.str("value")] = it.str("text"); walk(it.arr("haveChildList")) } }
        walk(s.db.obj("serviceItems").arr(rec.int("kind").toString()))
        return rec.strs("maintainType").map { all[it] ?: it }.joinToString("、")
    }

    private fun listBean(s: State, rec: JsonObject) = jo("approvalState" to rec.int("approvalState"), "id" to rec.str("id"),
        "isReview" to rec.int("isReview"), "itemName" to itemNames(s, rec), "carNumber" to plateOf(s, rec),
        "estimatedTime" to rec.str("estimatedTime"), "repairerName" to factoryOf(s, rec).str("title"),
        "approvalStateName" to stateName(rec.int("kind"), rec.int("approvalState"), rec.int("isReview")), "insertTime" to rec.str("insertTime"))

    /** The fields MaintenanceDetailBean and TireDetailBean share. */
    private fun common(s: State, rec: JsonObject): JsonObject {
        val acc = accountOf(s, rec)
        val d = s.find("drivers", rec.str("driverID")) ?: JsonObject()
        return pick(rec, "estimatedTime", "realTime", "remark", "orderNum", "repairerID", "repairBankID")
            .put("id", rec.str("id")).put("editID", rec.str("id")).put("recordID", rec.str("id")).put("actionType", "Edit")
            .put("approvalState", rec.int("approvalState")).put("isReview", rec.int("isReview"))
            .put("approvalStateName", stateName(rec.int("kind"), rec.int("approvalState"), rec.int("isReview")))
            .put("carNumber", plateOf(s, rec)).put("itemName", itemNames(s, rec)).put("handler", d.str("name"))
            .put("repairerName", factoryOf(s, rec).str("title")).put("repairerIDText", factoryOf(s, rec).str("title"))
            .put("payee", acc.str("payee")).put("bankCardName", acc.str("bankCardName")).put("bankCardAccount", acc.str("bankCardAccount"))
            .put("repairBankIDText", acc.str("text")).put("travelLisenceID", rec.str("carID")).put("travelLisenceIDText", plateOf(s, rec))
            .put("taxes", rec.get("taxes")).put("maintenFee", rec.get("maintenFee")).put("actualFee", rec.get("actualFee"))
    }

    private fun detail(s: State, rec: JsonObject): JsonObject = common(s, rec)
        .put("maintenanceKilo", rec.str("maintenanceKilo")).put("maintainType", rec.arr("maintainType"))
        .put("maintainTypeText", "已选择${rec.arr("maintainType").size()}条").put("carServiceList", rec.arr("maintainType"))
        .put("threeBigImgList", if (rec.int("kind") == 3) rec.obj("files").arr("fileZero") else null)

    private fun tyreDetail(s: State, rec: JsonObject): JsonObject {
        val car = s.find("cars", rec.str("carID"))
        val all = if (car != null) positions(s, car) else emptyList()
        val repairList = rec.arr("tirePosit").map { id -> all.firstOrNull { it.str("value") == id.asString } ?: position(jo("value" to id.asString)) }
        val type = rec.int("tyreChangeType")
        // no repairFetusImgList / changeTyreImgList / ExchangeTyreImgList: the edit screen builds them from GetFiles' photos
        return common(s, rec).put("kilometre", rec.str("maintenanceKilo")).put("repairPositionText", repairList.joinToString("、") { it.str("text") })
            .put("repairList", repairList).put("changeList", rec.arr("changeList").objs().map { position(it) })
            .put("exchangeList", rec.arr("exchangeList").objs().map { position(it) }).put("tirePosit", rec.arr("tirePosit"))
            .put("tyreChangeTypeName", TYRE_TYPES[type] ?: "").put("tyreChangeType", type).put("isTransfer", rec.int("isTransfer"))
            .put("lat", rec.dbl("lat")).put("lon", rec.dbl("lon"))
    }

    private fun position(src: JsonObject): JsonObject = pick(src, *POSITION).put("isSameVehicle", src.int("isSameVehicle", 1)).put("checked", src.bool("checked"))

    /** Wheel positions of a car: axle 1 two wheels, further axles four (ids carId-1, carId-2, ...). */
    private fun positions(s: State, car: JsonObject): List<JsonObject> {
        val names = mutableListOf("左前", "右前")
        for (a in 2..maxOf(car.int("axles", 2), 2)) names += listOf("第${a}轴左外", "第${a}轴左内", "第${a}轴右内", "第${a}轴右外")
        return names.mapIndexed { i, n ->
            val id = car.str("id") + "-" + (i + 1)
            position(jo("text" to n, "value" to id, "positionName" to n, "tyreID" to id, "repairPosition" to id, "carID" to car.str("id"),
                "carNumber" to MineRoutes.plate(car)))
        }
    }

    private fun items(s: State, kind: String): List<JsonObject> {
        fun conv(a: JsonArray, deep: Int): List<JsonObject> = a.objs().map {
            jo("text" to it.str("text"), "value" to it.str("value"), "checked" to false, "expand" to true, "deep" to deep,
                "haveChildList" to conv(it.arr("haveChildList"), deep + 1))
        }
        return conv(s.db.obj("serviceItems").arr(kind), 0)
    }

    /** Step one, new (actionType Add) or a rejected record edited (Edit). */
    private fun begin(s: State, d: JsonObject, kind: Int, b: JsonObject): JsonObject {
        val car = MineRoutes.myCar(s, d.str("id"), b.str("travelLisenceID"))
        if (b.str("estimatedTime").isBlank()) fail("请选择预计时间")
        // 大件维修 names its repairer at step three (step one sends three quotations instead)
        val f = s.find("factories", b.str("repairerID")) ?: if (kind == 3 && b.str("repairerID").isBlank()) JsonObject() else fail("请选择维修厂")
        if (f.size() > 0 && f.arr("accounts").objs().none { it.str("value") == b.str("repairBankID") }) fail("请选择收款账户")
        val rec = when (b.str("actionType")) {
            "Add" -> s.add("records", jo("id" to s.nextId(if (kind == 4) "t" else "r"), "kind" to kind, "driverID" to d.str("id"), "insertTime" to s.now()))
            "Edit" -> record(s, d.str("id"), b.str("editID").ifEmpty { b.str("id") }, kind).also { if (it.int("approvalState") != 0) fail("当前状态不能修改") }
            else -> fail("操作类型错误")
        }
        return rec.put("carID", car.str("id")).put("estimatedTime", b.str("estimatedTime")).put("realTime", b.str("realTime").ifEmpty { s.today() })
            .put("remark", b.str("remark")).put("repairerID", f.str("id")).put("repairBankID", b.str("repairBankID"))
            .put("approvalState", 1).put("isReview", 0).put("lat", b.dbl("lat")).put("lon", b.dbl("lon"))
    }

    private fun stepOne(s: State, d: JsonObject, kind: Int, b: JsonObject) {
        val chosen = b.strs("maintainType")
        if (chosen.isEmpty()) fail("请选择${WORK[kind]}项目")
        val known = HashSet<String>()
        fun walk(a: JsonArray) { a.objs().forEach { known += it.str("value"); walk(it.arr("haveChildList")) } }
        walk(s.db.obj("serviceItems").arr(kind.toString()))
        if (chosen.any { it !in known }) fail("${WORK[kind]}项目不存在")
        val imgs = b.strs("threeBigImgList")
        if (kind == 3 && imgs.size < 3) fail("请至少上传3张图片")
        val rec = begin(s, d, kind, b)
        rec.put("maintainType", chosen).put("maintenanceKilo", b.str("maintenanceKilo"))
        if (kind == 3) rec.obj("files").put("fileZero", s.storeImages(imgs))
    }

    private fun stepTwo(s: State, driverId: String, kind: Int, b: JsonObject): JsonObject {
        val rec = record(s, driverId, b.str("recordID"), kind)
        if (rec.int("approvalState") != (if (kind == 3) 4 else 2)) fail("当前状态不能提交")
        if (b.str("maintenanceKilo").isBlank()) fail("请输入当前里程")
        val imgs = b.strs("contractImgList")
        if (imgs.isEmpty()) fail("请上传${WORK[kind]}前照片")
        rec.obj("files").put("fileOne", s.storeImages(imgs))
        return rec.put("maintenanceKilo", b.str("maintenanceKilo")).put("approvalState", if (kind == 3) 5 else 3)
            .put("lat", b.dbl("lat")).put("lon", b.dbl("lon"))
    }

    private fun stepThree(s: State, driverId: String, kind: Int, b: JsonObject): JsonObject {
        val rec = record(s, driverId, b.str("recordID"), kind)
        if (rec.int("approvalState") != (if (kind == 3) 6 else 4)) fail("当前状态不能提交")
        val f = s.find("factories", b.str("repairerID")) ?: fail("请选择维修厂")
        if (f.arr("accounts").objs().none { it.str("value") == b.str("repairBankID") }) fail("请选择收款账户")
        val fee = b.get("maintenFee")?.takeIf { !it.isJsonNull }?.asDouble ?: fail("请输入${WORK[kind]}费用")
        if (fee < 0) fail("费用不能为负数")
        val first = b.strs("contractFirstImgList")
        val second = b.strs("contractTwoImgList")
        if (first.isEmpty() || second.isEmpty()) fail("请上传${WORK[kind]}中和${WORK[kind]}后照片")
        rec.obj("files").put("fileTwo", s.storeImages(first)).put("fileThree", s.storeImages(second))
        val taxes = b.get("taxes")?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0
        val actual = b.get("actualFee")?.takeIf { !it.isJsonNull }?.asDouble ?: (fee + taxes)
        return rec.put("repairerID", f.str("id")).put("repairBankID", b.str("repairBankID")).put("taxes", taxes).put("maintenFee", fee)
            .put("actualFee", actual).put("approvalState", if (kind == 3) 7 else 5).put("lat", b.dbl("lat")).put("lon", b.dbl("lon"))
            .put("orderNum", rec.str("orderNum").ifEmpty { (if (kind == 4) "LT" else "WX") + s.nextId("") + System.currentTimeMillis() % 100000 })
    }

    private fun tyreStepOne(s: State, d: JsonObject, type: Int, b: JsonObject) {
        val carId = b.str("travelLisenceID")
        val tirePosit = b.strs("tirePosit")
        val changeList = b.arr("changeList").objs()
        val exchangeList = b.arr("exchangeList").objs()
        val imgs = when (type) { 0 -> b.strs("repairFetusImgList"); 1 -> b.strs("changeTyreImgList"); else -> b.strs("ExchangeTyreImgList") }
        when (type) {
            0 -> if (tirePosit.isEmpty()) fail("请选择补胎位置")
            1 -> if (changeList.isEmpty()) fail("请选择换胎位置")
            else -> if (exchangeList.isEmpty() || exchangeList.any { it.str("targetCarID").isEmpty() }) fail("请选择调胎目标位置")
        }
        if (imgs.isEmpty()) fail("请上传轮胎照片")
        val rec = begin(s, d, 4, b)
        // 调胎 rows come as ids (target car, old and target wheel); the names are filled in from them
        val car = s.find("cars", carId)!!
        fun wheel(c: JsonObject?, id: String) = c?.let { positions(s, it) }?.firstOrNull { it.str("value") == id }?.str("text") ?: ""
        val exchanges = exchangeList.map { x ->
            val target = s.find("cars", x.str("targetCarID"))
            x.deepCopy().put("carID", carId).put("carNumber", MineRoutes.plate(car)).put("targetCarNumber", target?.let { MineRoutes.plate(it) } ?: "")
                .put("oldTyreID", x.str("oldTyrePosition")).put("oldPositionName", wheel(car, x.str("oldTyrePosition")))
                .put("targetTyreID", x.str("targetTyrePosition")).put("targetPositionName", wheel(target, x.str("targetTyrePosition")))
        }
        rec.put("tyreChangeType", type).put("tirePosit", tirePosit).put("changeList", changeList).put("exchangeList", exchanges)
            .put("isTransfer", if (exchangeList.any { it.str("targetCarID") != carId }) 1 else 0)
            .put("maintenanceKilo", b.str("kilometre"))
        rec.obj("files").put("fileZero", s.storeImages(imgs))
    }

    private fun tyreStepThree(s: State, driverId: String, type: Int, b: JsonObject) {
        val rec = record(s, driverId, b.str("recordID"), 4)
        if (rec.int("tyreChangeType") != type) fail("轮胎维修类型不符")
        // 换胎: the new tyres are picked at step three, from the unused ones
        val free = s.all("unusedTires").map { it.str("value") }.toSet()
        if (type == 1 && b.arr("changeList").objs().let { l -> l.isEmpty() || l.any { it.str("newTyreID") !in free } }) fail("请选择新轮胎")
        stepThree(s, driverId, 4, b)
        if (b.arr("changeList").size() > 0) rec.put("changeList", b.arr("changeList"))
    }

    private fun pay(s: State, driverId: String, id: String, bankId: String, kind: Int): Ok {
        val rec = record(s, driverId, id, kind)
        if (rec.int("approvalState") != 7 || rec.int("isReview") != 0) fail("当前状态不能支付")
        if (s.all("payBanks").none { it.str("value") == bankId }) fail("请选择付款账户")
        s.record("payment", jo("kind" to if (kind == 4) "tyre" else "repair", "recordID" to id, "driverID" to driverId, "bankID" to bankId,
            "amount" to rec.dbl("actualFee")))
        rec.put("isReview", 1)
        return Ok(null, "支付申请已提交，等待审核")
    }
}
