package com.ld.technology.driver.backend

// Stand-in for the backend's "mine" routes: driver profile (App/AppMy/My, InfoData, BasicInfoData), licences and
// their edits / rejections (App/AppMy/*License*, Qualification*, app/AppEditCard/*, App/AppDriver/*PersonalCard*),
// company unbinding, cars (App/AppMy/TravelLicense*, SetDefaultCar, AddTravelLicense, UserCenter/Car*) and bank cards
// (App/AppMy/BankInfo, BankDetail, SetDefaultBank, EditBank, AddBank, IsHaveOnwerBank).

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date

object MineRoutes : RouteArea {
    private val PERSONAL = arrayOf("auditStatus", "checkMsg", "img", "imgBack", "imgPathServer", "personalCard", "personalCardAddress",
        "personalCardDateBirth", "personalCardGender", "personalCardName", "personalCardNation", "personalCardIssuingAuthority",
        "personalCardValidityEnd", "personalCardValidityStart")
    private val DRIVING = arrayOf("state", "auditStatus", "checkMsg", "img", "imgBack", "driverLicenseAddress", "driverLicenseClass",
        "driverLicenseDateBirth", "driverLicenseDateOfFirstIssue", "driverLicenseGender", "driverLicenseIssuingAgency", "driverLicenseName",
        "driverLicenseNationality", "driverLicenseNumber", "driverLicenseValidPeriodEnd", "driverLicenseValidPeriodStart",
        "driverLicenseBackFileNumber", "driverLicenseBackRecording", "driverLicenseBackNumber")
    private val QUALIFICATION = arrayOf("img", "imgBack", "licenseIssueOrganName", "staffName", "certificateDate", "state", "back_img",
        "paca_img", "paca_id", "back_id")
    private val VEHICLE = arrayOf("ID", "img", "imgBack", "imgAudit", "carThrough", "plateNo", "vehicleType", "owner", "useCharacter",
        "issueDate", "carHanging", "carImage", "model", "vin", "engineNo", "commanderPositions", "backEquipmentQuality",
        "backTractionTotalMass", "backApproveMannedNumber", "backOutsideDimensions", "backTotalMass", "backFileNumber", "backTestRecord",
        "backOilType", "backApprovedLoadQuality")
    private val TRANSPORT = arrayOf("ID", "img", "imgBack", "imgAudit", "transportRoadNum", "transportBusinessLicense",
        "transportEstablishmentname", "transportPlateNo", "transportCartype", "transportExpireDate")
    private val BANK = arrayOf("img", "bankName", "num", "nameKH", "bankKH", "id", "isDefault", "isSelfBank")

    override fun register(r: Router) {
        // ---- profile ----
        r.get("App/AppMy/My") { s ->
            val carried = s.all("orders").filter { it.str("carrier") == myId }
            val lic = me.obj("driverLicense")
            val steps = listOf(me.obj("personalCard").str("personalCard"), lic.str("driverLicenseNumber"), me.obj("occuDriver").str("staffName"),
                cars(s, myId).firstOrNull()?.str("id") ?: "", banks(s, myId).firstOrNull()?.str("id") ?: "")
            jo("completeCardSatae" to (if (me.int("audit") == 1) 1 else 0), "name" to me.str("name"), "mobilePhone" to me.str("mobilePhone"),
                "freight" to money(carried.filter { it.int("state") == 4 }.sumOf { OrderRoutes.quoteOf(it, myId)?.dbl("departureFee") ?: 0.0 }),
                "orderCount" to carried.size.toString(), "photoUrl" to me.str("Portrait"), "progress" to steps.count { it.isNotEmpty() } * 20,
                "start" to lic.str("driverLicenseValidPeriodStart"), "end" to lic.str("driverLicenseValidPeriodEnd"),
                "star" to (me.get("star")?.asDouble ?: 5.0))
        }
        r.post("App/AppMy/InfoData") { s ->
            pick(me.obj("driverLicense"), "driverLicenseClass", "driverLicenseName", "driverLicenseNumber", "driverLicenseValidPeriodEnd",
                "driverLicenseValidPeriodStart").put("driverLicenseName", me.obj("driverLicense").str("driverLicenseName").ifEmpty { me.str("name") })
                .put("mobilePhone", me.str("mobilePhone")).put("name", me.str("name")).put("orgName", org(s, me).str("orgName"))
                .put("servicePhone", servicePhone(s, me)).put("photoUrl", me.str("Portrait"))
        }
        r.get("App/AppMy/BasicInfoData") { s ->
            val pc = me.obj("personalCard")
            jo("accountName" to me.str("mobilePhone"), "userName" to me.str("name"), "mobilePhone" to me.str("mobilePhone"),
                "orgName" to org(s, me).str("orgName"), "personalCard" to pc.str("personalCard"), "pcName" to pc.str("personalCardName"),
                "pcGender" to pc.str("personalCardGender"), "pcDateBirt" to pc.str("personalCardDateBirth"), "Portrait" to me.str("Portrait"),
                "userInsertTime" to me.str("userInsertTime"), "driverInsertTime" to me.str("insertTime"), "servicePhone" to servicePhone(s, me))
        }
        r.get("App/AppMy/UnbindOrgData") { s ->
            val org = org(s, me)
            if (me.str("orgID").isEmpty()) fail("您当前未绑定公司")
            if (s.all("orders").any { it.str("carrier") == myId && it.int("state") in 1..2 }) fail("您有进行中的运单，暂不能解绑")
            me.put("orgID", "")
            Ok(null, "已解除与${org.str("orgName")}的绑定")
        }

        // ---- licences ----
        r.get("App/AppMy/QualificationList") { _ -> qualification(me) }
        r.post("App/AppMy/DriverEmpolyeesList") { _ -> listOf(qualification(me)) }
        r.get("App/AppMy/DriverLicenseInfoData") { _ -> driving(me) }
        r.get("App/AppMy/DrivingTime") { _ -> listOf(driving(me)) }
        r.post("App/AppMy/AddQualification") { s ->
            if (json.str("paca").isEmpty() || json.str("back").isEmpty()) fail("请上传从业资格证正反面")
            val q = me.obj("occuDriver")
            q.put("paca_img", s.storeImage(json.str("paca"))).put("back_img", s.storeImage(json.str("back")))
                .put("paca_id", json.str("paca_id").ifEmpty { s.nextId("q") }).put("back_id", json.str("back_id").ifEmpty { s.nextId("q") })
                .put("auditStatus", 0)
            clearRejects(me, "5")
            Ok(null, "提交成功，等待审核")
        }
        r.get("App/AppDriver/GetPersonalCardInfo") { _ -> pick(me.obj("personalCard"), *PERSONAL) }
        r.get("app/AppEditCard/EditPersonalCard") { _ -> pick(me.obj("personalCard"), *PERSONAL) }
        r.post("app/AppEditCard/EditPersonalCard") { s -> editLicence(s, me, "personalCard", json, "1"); Ok(null, "提交成功，等待审核") }
        r.post("App/AppDriver/ReCheckPersonalCardInfo") { s -> editLicence(s, me, "personalCard", json, "1"); Ok(null, "提交成功，等待审核") }
        r.get("app/AppEditCard/EditDriverLicense") { _ -> pick(me.obj("driverLicense"), *DRIVING) }
        r.post("app/AppEditCard/EditDriverLicense") { s -> editLicence(s, me, "driverLicense", json, "2"); Ok(null, "提交成功，等待审核") }
        r.get("app/AppEditCard/EditOccuDriver") { _ -> qualification(me) }
        r.post("app/AppEditCard/EditOccuDriver") { s ->
            val q = json.deepCopy()
            if (q.str("img").isNotEmpty()) q.put("paca_img", q.str("img"))
            if (q.str("imgBack").isNotEmpty()) q.put("back_img", q.str("imgBack"))
            editLicence(s, me, "occuDriver", q, "5"); Ok(null, "提交成功，等待审核")
        }
        r.post("app/appEditCard/RejectCardList") { _ ->
            me.arr("rejects").objs().map { pick(it, "cardType", "rejectRemark", "number", "insertTime", "tableID", "typeID") }
        }
        r.post("app/appEditCard/VerifyDriverCardReject") { _ ->
            val n = me.arr("rejects").size()
            if (n > 0) throw Fail(2001001, "您有${n}项证件被驳回，请重新上传")
            Ok(null, "证件正常")
        }
        r.get("app/AppEditCard/EditCar") { s ->
            val car = s.find("cars", p("id"))?.takeIf { it.str("driverID") == myId } ?: fail("车辆不存在")
            jo("cars" to jo("travelLicense" to vehicle(car), "transportCard" to transport(car)))
        }
        r.post("app/AppEditCard/EditCar") { s ->
            val tl = json.obj("travelLicense")
            val tc = json.obj("transportCard")
            val id = tl.str("ID").ifEmpty { tc.str("ID") }.ifEmpty {
                me.arr("rejects").objs().firstOrNull { it.str("typeID") == "3" || it.str("typeID") == "4" }?.str("tableID") ?: ""
            }
            val car = s.find("cars", id)?.takeIf { it.str("driverID") == myId } ?: fail("车辆不存在")
            mergeImages(s, car.obj("travelLicense"), tl, "img", "imgBack", "imgAudit", "carImage")
            mergeImages(s, car.obj("transportCard"), tc, "img", "imgBack", "imgAudit")
            car.put("auditStatus", 0)
            me.arr("rejects").removeAll { it.asJsonObject.str("tableID") == car.str("id") }
            afterRejectsChanged(me)
            Ok(null, "提交成功，等待审核")
        }

        // ---- cars ----
        r.get("App/AppMy/TravelLicensesData") { s -> cars(s, myId).map { carInfo(it) } }
        r.get("App/AppMy/TravelLicense") { s -> vehicle(myCar(s, myId, p("id"))) }
        r.get("App/AppMy/SetDefaultCar") { s ->
            val car = myCar(s, myId, p("id"))
            cars(s, myId).forEach { it.put("isDefalut", it === car) }
            Ok(null, "已将${car.obj("travelLicense").str("plateNo")}设为默认车辆")
        }
        r.post("App/AppMy/AddTravelLicense") { s ->
            val tl = json.obj("TravelLicense").deepCopy()
            if (json.str("paca").isNotEmpty()) tl.put("img", json.str("paca"))
            if (json.str("back").isNotEmpty()) tl.put("imgBack", json.str("back"))
            if (json.str("audit").isNotEmpty()) tl.put("imgAudit", json.str("audit"))
            if (tl.str("img").isEmpty()) fail("请上传行驶证主页")
            val plate = tl.str("plateNo").trim()
            if (plate.isNotEmpty() && s.all("cars").any { it.str("driverID") == myId && it.obj("travelLicense").str("plateNo") == plate }) fail("该车辆已添加")
            val tc = jo("img" to json.str("licenePaca"), "imgBack" to json.str("liceneBack"), "imgAudit" to json.str("liceneAudit"))
            val car = newCar(s, myId, tl, tc)
            Ok(car.str("id"), "车辆添加成功，等待审核")
        }
        r.post("App/AppCar/EditCarImage") { s ->
            val car = myCar(s, myId, json.str("id").ifEmpty { json.str("carID") })
            car.obj("travelLicense").put("carImage", s.storeImage(json.str("carImage").ifEmpty { json.str("img") }))
            Ok(null, "修改成功")
        }
        r.post("UserCenter/CarAnnual/CarAnnualList") { s ->
            val car = myCar(s, myId, p("id"))
            val type = p("annualType").toIntOrNull() ?: 1
            jo("list" to car.arr("annuals").objs().filter { it.int("annualType") == type })
        }
        r.post("UserCenter/CarAnnual/CarAnnualEdit") { s ->
            val car = myCar(s, myId, json.str("carID"))
            val a = json.deepCopy().put("annualPage", s.storeImage(json.str("annualPage"))).put("auditStatus", 0)
            val old = car.arr("annuals").objs().firstOrNull { it.str("id") == json.str("editID") }
            if (old != null) a.entrySet().forEach { old.add(it.key, it.value) } else car.arr("annuals").add(a.put("id", s.nextId("an")))
            Ok(null, "提交成功，等待审核")
        }
        r.get("UserCenter/CarTransportLicense/CarTransportInfo/*") { s ->
            val car = myCar(s, myId, path.substringAfterLast('/'))
            pick(car.obj("transportCard"), *TRANSPORT).put("id", car.str("id")).put("carID", car.str("id"))
                .put("auditStatus", car.int("auditStatus", 1)).put("checkStatus", if (car.int("auditStatus", 1) == 1) "已审核" else "待审核")
        }
        r.post("UserCenter/CarInsurance/CarInsuranceList") { s ->
            val car = myCar(s, myId, p("id"))
            jo("list" to car.arr("insurances").objs().page(p("page").toIntOrNull() ?: 1, p("limit").toIntOrNull() ?: 10))
        }
        r.post("UserCenter/CarInsurance/EditCarInsurance") { s ->
            val car = myCar(s, myId, json.str("carID"))
            val url = s.storeImage(json.str("img"))
            val a = json.deepCopy().put("imgUrl", url.ifEmpty { json.str("imgUrl") }).put("img", null as String?).put("auditStatus", 0)
                .put("plateNo", car.obj("travelLicense").str("plateNo"))
            val old = car.arr("insurances").objs().firstOrNull { it.str("id") == json.str("editID") }
            if (old != null) a.entrySet().forEach { old.add(it.key, it.value) } else car.arr("insurances").add(a.put("id", s.nextId("in")))
            Ok(null, "提交成功，等待审核")
        }

        // ---- bank cards ----
        r.get("App/AppMy/BankInfo") { s -> banks(s, myId).map { bankBean(it, me) } }
        r.get("App/AppMy/BankDetail") { s -> bankBean(myBank(s, myId, p("id")), me) }
        r.post("App/AppMy/SetDefaultBank") { s ->
            val b = myBank(s, myId, p("id"))
            banks(s, myId).forEach { it.put("isDefault", it === b) }
            Ok(null, "设置成功")
        }
        r.post("App/AppMy/AddBank") { s -> saveBank(s, me, json, null); Ok(null, "添加成功") }
        r.post("App/AppMy/EditBank") { s -> saveBank(s, me, json, myBank(s, myId, json.str("id"))); Ok(null, "修改成功") }
        r.get("App/AppMy/IsHaveOnwerBank") { s ->
            jo("isFirst" to (if (banks(s, myId).any { it.bool("isSelfBank") }) 0 else 1), "name" to me.str("name"),
                "driverPersonCard" to me.obj("personalCard").str("personalCard"))
        }
    }

    // ---- shared views ----
    fun org(s: State, d: JsonObject): JsonObject = s.find("companies", d.str("orgID")) ?: JsonObject()
    fun servicePhone(s: State, d: JsonObject): String = org(s, d).str("servicePhone").ifEmpty { s.db.obj("config").str("serviceTel") }
    fun cars(s: State, driverId: String): List<JsonObject> = s.all("cars").filter { it.str("driverID") == driverId }
    fun banks(s: State, driverId: String): List<JsonObject> = s.all("banks").filter { it.str("driverID") == driverId }
    fun myCar(s: State, driverId: String, id: String): JsonObject =
        s.find("cars", id)?.takeIf { it.str("driverID") == driverId } ?: fail(if (id.isBlank()) "请选择车辆" else "车辆不存在")
    private fun myBank(s: State, driverId: String, id: String): JsonObject =
        s.find("banks", id)?.takeIf { it.str("driverID") == driverId } ?: fail("银行卡不存在")

    fun plate(car: JsonObject?): String = car?.obj("travelLicense")?.str("plateNo") ?: ""
    fun hangingText(code: String) = when (code) { "1" -> "车头"; "2" -> "车挂"; else -> "整车" }

    fun carInfo(car: JsonObject): JsonObject {
        val tl = car.obj("travelLicense")
        val days = runCatching {
            val due = SimpleDateFormat("yyyy-MM-dd").parse(car.str("annualDue")).time
            ((due - System.currentTimeMillis()) / 86_400_000L).toString()
        }.getOrDefault("")
        return jo("id" to car.str("id"), "carID" to car.str("id"), "carImage" to tl.str("carImage"), "isDefalut" to car.bool("isDefalut"),
            "days" to days, "plateNo" to tl.str("plateNo"), "vehicleType" to tl.str("vehicleType"), "carHanging" to car.str("carHanging"),
            "carHangingTxt" to hangingText(car.str("carHanging")), "isSelected" to false)
    }

    fun vehicle(car: JsonObject): JsonObject = pick(car.obj("travelLicense"), *VEHICLE).put("ID", car.str("id")).put("carHanging", car.str("carHanging"))
    private fun transport(car: JsonObject): JsonObject = pick(car.obj("transportCard"), *TRANSPORT).put("ID", car.str("id"))

    fun newCar(s: State, driverId: String, tl: JsonObject, tc: JsonObject): JsonObject {
        val travel = tl.deepCopy().apply { remove("ID") }
        listOf("img", "imgBack", "imgAudit", "carImage").forEach { if (travel.has(it)) travel.put(it, s.storeImage(travel.str(it))) }
        val transport = tc.deepCopy().apply { remove("ID") }
        listOf("img", "imgBack", "imgAudit").forEach { if (transport.has(it)) transport.put(it, s.storeImage(transport.str(it))) }
        val hanging = when (travel.str("carHanging")) { "车头", "1" -> "1"; "车挂", "2" -> "2"; else -> "3" }
        val first = cars(s, driverId).isEmpty()
        return s.add("cars", jo("id" to s.nextId("c"), "driverID" to driverId, "isDefalut" to first, "carHanging" to hanging,
            "carTypeID" to (if (hanging == "3") "ct1" else "ct2"), "annualDue" to "", "auditStatus" to 0, "axles" to 2,
            "travelLicense" to travel, "transportCard" to transport))
    }

    private fun qualification(d: JsonObject): JsonObject {
        val q = d.obj("occuDriver")
        return pick(q, *QUALIFICATION).put("img", q.str("paca_img")).put("imgBack", q.str("back_img")).put("state", validity(q.str("certificateDate"), q.str("staffName")))
    }

    private fun driving(d: JsonObject): JsonObject {
        val l = d.obj("driverLicense")
        return pick(l, *DRIVING).put("state", validity(l.str("driverLicenseValidPeriodEnd"), l.str("driverLicenseNumber")))
            .put("auditStatus", l.int("auditStatus", 1))
    }

    /** Display text from an end date: 未上传 / 正常 / 即将到期 (90 days) / 已过期. */
    private fun validity(end: String, present: String): String {
        if (present.isEmpty() && end.isEmpty()) return "未上传"
        val due = runCatching { SimpleDateFormat("yyyy-MM-dd").parse(end).time }.getOrNull() ?: return "正常"
        val left = (due - Date().time) / 86_400_000L
        return when { left < 0 -> "已过期"; left < 90 -> "即将到期"; else -> "正常" }
    }

    private fun editLicence(s: State, d: JsonObject, key: String, body: JsonObject, rejectType: String) {
        val bean = d.obj(key)
        body.entrySet().forEach { (k, v) -> if (!v.isJsonNull) bean.add(k, v.deepCopy()) }
        listOf("img", "imgBack", "paca_img", "back_img").forEach { if (bean.has(it)) bean.put(it, s.storeImage(bean.str(it))) }
        bean.put("auditStatus", 0).put("checkMsg", "")
        clearRejects(d, rejectType)
    }

    private fun mergeImages(s: State, target: JsonObject, body: JsonObject, vararg images: String) {
        body.entrySet().forEach { (k, v) -> if (!v.isJsonNull && k != "ID") target.add(k, v.deepCopy()) }
        images.forEach { if (target.has(it)) target.put(it, s.storeImage(target.str(it))) }
    }

    private fun clearRejects(d: JsonObject, typeID: String) {
        d.arr("rejects").removeAll { it.asJsonObject.str("typeID") == typeID }
        afterRejectsChanged(d)
    }

    private fun afterRejectsChanged(d: JsonObject) {
        if (d.arr("rejects").size() == 0 && d.int("audit") == -1) d.put("audit", 0)
    }

    fun bankBean(b: JsonObject, d: JsonObject): JsonObject {
        val num = b.str("num")
        return pick(b, *BANK).put("value", b.str("id")).put("text", num)
            .put("bankKHFixed", b.str("bankKH")).put("color", "").put("icon", "").put("isAgreedeal", 1)
            .put("driverName", d.str("name")).put("driverPersonCard", d.obj("personalCard").str("personalCard"))
            .put("isDefault", b.bool("isDefault")).put("isSelfBank", b.bool("isSelfBank"))
    }

    private fun saveBank(s: State, d: JsonObject, p: JsonObject, old: JsonObject?) {
        val num = p.str("num").replace(" ", "")
        if (p.str("bankName").isBlank()) fail("请输入开户银行")
        if (!Regex("\\d{12,19}").matches(num)) fail("请输入正确的银行卡号")
        if (p.str("nameKH").isBlank()) fail("请输入持卡人姓名")
        val own = p.int("isOwner", 1) == 1
        if (own && p.str("nameKH").trim() != d.str("name")) fail("持卡人与司机姓名不一致")
        if (!own && p.str("agreementBase64").isBlank() && old?.str("agreementImg").isNullOrEmpty()) fail("请先签署代收协议")
        if (banks(s, d.str("id")).any { it.str("num") == num && it !== old }) fail("该银行卡已添加")
        val b = old ?: s.add("banks", jo("id" to s.nextId("b"), "driverID" to d.str("id"), "isDefault" to banks(s, d.str("id")).isEmpty()))
        b.put("bankName", p.str("bankName")).put("num", num).put("nameKH", p.str("nameKH").trim()).put("bankKH", p.str("bankKH"))
            .put("isSelfBank", own)
        if (p.str("base64").isNotEmpty()) b.put("img", s.storeImage(p.str("base64"), "银行卡照片"))
        if (p.str("agreementBase64").isNotEmpty()) b.put("agreementImg", s.storeImage(p.str("agreementBase64"), "协议签名"))
    }
}
