package com.ld.technology.driver.backend

// Stand-in for the backend's account routes: password / SMS login (app/appLogin/*), registration
// (app/appRegist/SendSMSCode, DriverRegist), forgotten and changed passwords, logout.

import com.google.gson.JsonObject

object AuthRoutes : RouteArea {
    /** LoginParams.user / pwd carry the phone / password with this suffix. */
    private const val SUFFIX = "com.ld.technology.driver"

    override fun register(r: Router) {
        r.post("app/appLogin/LoginByPassWord", auth = false) { s ->
            val phone = s.rsaDecrypt(json.str("x")).trim()
            val pwd = s.rsaDecrypt(json.str("z"))
            if (phone.isEmpty() || pwd.isEmpty()) fail("请输入手机号和密码")
            if (json.str("user").isNotEmpty() && s.rsaDecrypt(json.str("user")) != phone + SUFFIX) fail("登录信息校验失败")
            if (json.str("pwd").isNotEmpty() && s.rsaDecrypt(json.str("pwd")) != pwd + SUFFIX) fail("登录信息校验失败")
            val d = s.driverByPhone(phone) ?: fail("该手机号未注册")
            if (d.str("password").isEmpty()) fail("您还未设置密码，请使用验证码登录")
            if (d.str("password") != pwd) fail("手机号或密码错误")
            Ok(login(s, d, json), "登录成功")
        }
        r.get("app/appLogin/GetLoginCode", auth = false) { s ->
            val phone = p("phone").trim()
            s.driverByPhone(phone) ?: fail("该手机号未注册")
            s.sendSms(phone)
            Ok(null, "验证码已发送")
        }
        r.post("app/appLogin/LoginByCode", auth = false) { s ->
            val phone = json.str("mobilePhone").trim()
            val d = s.driverByPhone(phone) ?: fail("该手机号未注册")
            s.checkSms(phone, json.str("code"))
            Ok(login(s, d, json), "登录成功")
        }
        r.get("app/appLogin/GetChanagePwdCode", auth = false) { s ->
            val phone = p("phone").trim()
            s.driverByPhone(phone) ?: fail("该手机号未注册")
            s.sendSms(phone)
            Ok(null, "验证码已发送")
        }
        r.post("app/appLogin/ChanagePassWord", auth = false) { s ->
            val phone = s.rsaDecrypt(json.str("phone")).trim()
            val pwd = s.rsaDecrypt(json.str("newPwd"))
            val d = s.driverByPhone(phone) ?: fail("该手机号未注册")
            checkPassword(pwd)
            s.checkSms(phone, json.str("code"))
            d.put("password", pwd)
            Ok(null, "密码修改成功")
        }
        r.post("app/appRegist/SendSMSCode", auth = false) { s ->
            val phone = p("phone").trim()
            if (s.driverByPhone(phone) != null) fail("该手机号已注册，请直接登录")
            s.sendSms(phone)
            Ok(null, "验证码已发送")
        }
        r.post("app/appRegist/DriverRegist", auth = false) { s -> Ok(register(s, json), "注册成功") }
        r.get("app/appLogin/Logout") { s ->
            s.tokens.remove(token.trim())
            Ok(null, "退出成功")
        }
        r.post("App/AppMy/SendSMSCode") { s ->
            s.sendSms(me.str("mobilePhone"))
            Ok(null, "验证码已发送至${me.str("mobilePhone").replaceRange(3, 7, "****")}")
        }
        r.post("App/AppMy/ChangePassword") { s ->
            val newPwd = json.str("newPassword")
            when (json.str("type")) {
                "SMSCode" -> s.checkSms(me.str("mobilePhone"), json.str("SMSCode"))
                "PSW" -> if (me.str("password").isEmpty() || me.str("password") != json.str("oldPassword")) fail("原密码错误")
                else -> fail("修改方式错误")
            }
            checkPassword(newPwd)
            me.put("password", newPwd)
            s.tokens.entries.removeIf { it.value == myId }
            Ok(null, "密码修改成功，请重新登录")
        }
    }

    private fun checkPassword(pwd: String) {
        if (pwd.length < 6 || pwd.length > 20) fail("密码长度为6-20位")
    }

    private fun login(s: State, d: JsonObject, params: JsonObject): String {
        params.str("pushID").takeIf { it.isNotEmpty() }?.let { d.put("pushID", it) }
        d.put("deviceInfo", params.str("deviceInfo")).put("version", params.str("version")).put("lastLogin", s.now())
        return s.issueToken(d)
    }

    /** RegisterInfoParams: creates the driver, its car and bank card; answers the token. */
    private fun register(s: State, p: JsonObject): String {
        val info = p.obj("driverInfo")
        val phone = info.str("mobilePhone").trim()
        if (s.driverByPhone(phone) != null) fail("该手机号已注册，请直接登录")
        val card = p.obj("personalCard")
        if (card.str("img").isEmpty() || card.str("imgBack").isEmpty()) fail("请上传身份证正反面")
        val licence = p.obj("driverLicense")
        if (licence.str("img").isEmpty()) fail("请上传驾驶证")
        s.checkSms(phone, info.str("smsCode"))
        val id = s.nextId("d")
        val occu = p.obj("occuDriver")
        val d = s.add("drivers", jo("id" to id, "mobilePhone" to phone, "password" to "", "name" to card.str("personalCardName"),
            "audit" to 0, "proprietary" to false, "hasApp" to true, "star" to 5.0, "insertTime" to s.now(), "userInsertTime" to s.now(),
            "pushID" to p.str("pushID"), "oilRemain" to 0.0))
        d.add("personalCard", card.deepCopy().put("img", s.storeImage(card.str("img"))).put("imgBack", s.storeImage(card.str("imgBack"))).put("auditStatus", 0))
        d.add("driverLicense", licence.deepCopy().put("img", s.storeImage(licence.str("img"))).put("imgBack", s.storeImage(licence.str("imgBack"))).put("auditStatus", 0))
        if (occu.str("img").isNotEmpty())
            d.add("occuDriver", occu.deepCopy().put("paca_img", s.storeImage(occu.str("img"))).put("back_img", s.storeImage(occu.str("imgBack"))))
        val tl = p.obj("cars").obj("travelLicense")
        if (tl.str("img").isNotEmpty() || tl.str("plateNo").isNotEmpty())
            MineRoutes.newCar(s, id, tl, p.obj("cars").obj("transportCard"))
        val bank = p.obj("driverBank")
        if (bank.str("num").isNotEmpty())
            s.add("banks", pick(bank, "bankName", "num", "bankKH").put("id", s.nextId("b")).put("driverID", id)
                .put("nameKH", bank.str("nameKH").ifEmpty { d.str("name") }).put("isDefault", true).put("isSelfBank", true))
        return s.issueToken(d)
    }
}
