package com.ld.technology.driver.backend

// Stand-in for the backend's work-order and complaint routes (App/AppMy/ComplaintWorkOrderList, ComplaintWorkOrder,
// WorkOrderSubmit, ComplaintsTypeFill, Complaints).

import com.google.gson.JsonObject

object WorkOrderRoutes : RouteArea {
    private val TYPES = mapOf(1 to "投诉", 2 to "建议", 3 to "举报")
    private val OBJECTS = mapOf("1" to "托运方", "2" to "网络货运平台", "3" to "能源平台")

    override fun register(r: Router) {
        r.get("App/AppMy/ComplaintWorkOrderList") { s ->
            s.all("workOrders").filter { it.str("driverID") == myId }.sortedByDescending { it.str("insertTime") }
                .page(p("page").toIntOrNull() ?: 1, p("limit").toIntOrNull() ?: 10).map { bean(it) }
        }
        r.get("App/AppMy/ComplaintWorkOrder") { s ->
            bean(s.find("workOrders", p("id"))?.takeIf { it.str("driverID") == myId } ?: fail("工单不存在"))
        }
        r.post("App/AppMy/WorkOrderSubmit") { s -> submit(s, this); Ok(null, "提交成功") }
        r.post("App/AppMy/Complaints") { s -> submit(s, this); Ok(null, "提交成功") }
        r.get("App/AppMy/ComplaintsTypeFill") { s -> jo("compliantList" to s.list("complaintTypes")) }
    }

    private fun submit(s: State, req: Req) {
        val p = req.json
        val type = p.int("workOrderType", 1)
        if (type !in TYPES) fail("请选择工单类型")
        val objects = p.str("workOrderObject").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        if (objects.isEmpty() || objects.any { it !in OBJECTS }) fail("请选择工单对象")
        if (p.str("workOrderContext").isBlank()) fail("请填写工单内容")
        val num = p.str("orderNum").trim()
        if (num.isNotEmpty() && s.all("orders").none { it.str("orderNum") == num && (it.str("carrier") == req.myId || OrderRoutes.quoteOf(it, req.myId) != null) })
            fail("订单不存在")
        s.add("workOrders", jo("id" to s.nextId("w"), "driverID" to req.myId, "workOrderType" to type, "workOrderObject" to objects.joinToString(";"),
            "orderNum" to num, "workOrderContext" to p.str("workOrderContext").trim(), "insertTime" to s.now(), "handled" to false,
            "imgUrlCom" to s.storeImages(p.strs("workOrderImgList"), "凭证图片")))
    }

    private fun bean(w: JsonObject): JsonObject {
        val type = TYPES[w.int("workOrderType")] ?: ""
        return pick(w, "id", "insertTime", "orderNum", "workOrderContext", "handleTime", "handleResult")
            .put("workOrderType", type).put("workOrderTypeTitle", type + "工单")
            .put("workOrderObjectTitle", w.str("workOrderObject").split(';').mapNotNull { OBJECTS[it] }.joinToString("、"))
            .put("handleState", if (w.bool("handled")) "已处理" else "待处理").put("imgUrlCom", w.arr("imgUrlCom"))
    }
}
