package com.ld.technology.driver.backend

// Stand-in for the backend's message routes (App/AppMessage/List, app/appMessage/UpdateMessageState) and the
// company-binding requests reached from messages (App/AppDriver/BindMessageData, DriverBingOrg, BindNoticeData).

import com.google.gson.JsonObject

object MessageRoutes : RouteArea {
    override fun register(r: Router) {
        r.post("App/AppMessage/List") { s ->
            val cat = json.obj("list_where").int("typeID_custom")
            val all = s.all("messages").filter { it.str("driverID") == myId && (cat == 0 || it.int("cat") == cat) }
                .sortedByDescending { it.str("insertTime") }
            jo("count" to all.size, "list" to all.page(json.int("page", 1), json.int("limit", 10)).map { m ->
                val j = m.obj("jump")
                val url = j.str("url").let { if (it.startsWith("/files/")) s.fileRoot() + it.removePrefix("/files/") else it }
                pick(m, "id", "title", "first", "insertTime").put("checkedStatus", m.int("checkedStatus")).put("items", m.arr("items"))
                    .put("pars", jo("jump" to jo("type" to j.int("type"), "url" to url,
                        "pars" to pick(j.obj("pars"), "id", "typeID", "isAgree"))))
            })
        }
        r.post("app/appMessage/UpdateMessageState") { s ->
            val m = s.find("messages", p("id"))?.takeIf { it.str("driverID") == myId } ?: fail("消息不存在")
            m.put("checkedStatus", 1)
            null
        }
        r.get("App/AppDriver/BindMessageData") { s ->
            val b = bindRequest(s, p("id"), myId)
            jo("orgName" to (s.find("companies", b.str("orgID"))?.str("orgName") ?: ""), "name" to me.str("name"),
                "submitTime" to b.str("submitTime"), "companyDriverType" to b.str("companyDriverType"))
        }
        r.post("App/AppDriver/DriverBingOrg") { s ->
            val b = bindRequest(s, json.str("id"), myId)
            if (b.int("state") != 0) fail("该申请已处理")
            val org = s.find("companies", b.str("orgID"))?.str("orgName") ?: ""
            when (json.int("state")) {
                1 -> { b.put("state", 1); me.put("orgID", b.str("orgID")) }
                2 -> b.put("state", 2)
                else -> fail("请选择同意或拒绝")
            }
            b.put("handleTime", s.now())
            Ok(null, if (b.int("state") == 1) "已同意绑定$org" else "已拒绝绑定$org")
        }
        r.get("App/AppDriver/BindNoticeData") { s ->
            val b = bindRequest(s, p("id"), myId)
            jo("orgName" to (s.find("companies", b.str("orgID"))?.str("orgName") ?: ""), "state" to b.int("state"), "handleTime" to b.str("handleTime"))
        }
    }

    private fun bindRequest(s: State, id: String, driverId: String): JsonObject =
        s.find("bindRequests", id)?.takeIf { it.str("driverID") == driverId } ?: fail("绑定申请不存在")
}
