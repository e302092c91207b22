package com.ld.technology.driver.ui.service

import com.ld.technology.driver.ui.type
import com.ld.technology.driver.ui.click
import com.ld.technology.driver.ui.shows
import com.ld.technology.driver.ui.waitFor
import com.ld.technology.driver.ui.tap
import com.ld.technology.driver.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class TyreJobsTest {

    private fun list(): TireListActivity {
        fromServiceTab("轮胎")
        return follow(TireListActivity::class.java).also { a -> waitFor("tyre records") { a.shows("申请类别") && a.shows("豫A") } }
    }

    private fun detail(state: String): TireDetailActivity {
        list().clickIn(state, R.id.item_maintenance)
        // the bottom button is shown once the detail's approval state arrives
        return follow(TireDetailActivity::class.java).also { a ->
            waitFor("detail") { a.shows("豫A") && a.findViewById<android.view.View>(R.id.btn_maintenance).isShown }
        }
    }

    /** J58: 服务 → 轮胎 lists the tyre records; the search by 申请类别 keeps only that kind. */
    @Test
    fun tyreList() {
        loginDriver()
        val a = list()
        assertTrue(a.shows("轮胎管理") && a.shows("补胎") && a.shows("调胎"))
        a.click(R.id.rl_choose)
        pickOption("申请类别")
        a.click(R.id.tv_search)
        pickOption("调胎")
        a.click(R.id.btn_search)
        waitFor("filtered") { !a.shows("补胎") }
        assertTrue(a.shows("调胎"))
    }

    /** J59: "more" → 补胎: vehicle preset, a wheel position, repairer (account preset), date, a photo of the old tyre. */
    @Test
    fun applyTyreRepair() {
        val backend = loginDriver()
        gpsFix()
        list().click(R.id.iv_right)
        dialog().findViewById<android.view.View>(R.id.tv_repair).tap()
        val a = follow(TireStepOneActivity::class.java)
        waitFor("vehicle and its wheel positions") { a.shows("豫A12345") && a.viewModel.tirePositionItemData.isNotEmpty() }
        a.click(R.id.tv_choose_tire_position)
        clickIn(dialog().window!!.decorView, "左前", R.id.check_box)
        dialog().findViewById<android.view.View>(R.id.btn_confirm).tap()
        a.pick(R.id.tv_choose_repairer, "武汉诚信轮胎店")
        waitFor("account") { a.shows("尾号0034") }
        a.click(R.id.tv_choose_time)
        pickDate()
        a.addPhotos(R.id.recycler_view_photo, 1)
        a.click(R.id.btn_add)
        toastShown("申请成功")
        assertEquals(2000000, shadowOf(a).resultCode)
        val added = backend.db().getAsJsonArray("records").map { it.asJsonObject }.last()
        assertEquals(4, added.get("kind").asInt)
        assertEquals("c1-1", added.getAsJsonArray("tirePosit")[0].asString)
        assertEquals(34.75 to 113.62, added.get("lat").asDouble to added.get("lon").asDouble)
    }

    /**
     * J60 (J59's modify): a rejected tyre record's detail offers 修改申请; the application, sent again with its two
     * photos, goes back to approval holding each photo once.
     */
    @Test
    fun modifyRejectedTyreRecord() {
        val backend = loginDriver()
        gpsFix()
        backend.edit {
            val photos = JsonArray().apply { repeat(2) { add(backend.state.storeFile("t14-$it.png", "image/png", byteArrayOf(1))) } }
            backend.rec("t14").add("files", JsonObject().apply { add("fileZero", photos) })
        }
        val d = detail("已驳回，待修改")
        waitFor("修改申请 and photos") { d.shows("修改申请") && d.viewModel.maintenancePhotoListBean.fileZero?.size == 2 }
        d.click(R.id.btn_maintenance)
        val a = follow(TireStepOneActivity::class.java)
        waitFor("positions") { a.shows("豫A6789挂") }
        a.click(R.id.btn_add)
        toastShown("修改成功")
        assertEquals(1, backend.rec("t14").get("approvalState").asInt)
        assertEquals(2, backend.rec("t14").getAsJsonObject("files").getAsJsonArray("fileZero").size())
    }

    /** J61: start a tyre repair: two arrival photos and the odometer. */
    @Test
    fun startTyreRepair() {
        val backend = loginDriver()
        gpsFix()
        detail("审核通过，待开始轮胎维修").click(R.id.btn_maintenance)
        val a = follow(TireStepTwoActivity::class.java)
        a.addPhotos(R.id.recycler_view, 2)
        a.type(R.id.et_distance, "99000")
        a.click(R.id.btn_add)
        toastShown("申请成功")
        assertEquals(3, backend.rec("t11").get("approvalState").asInt)
    }

    /** J62: submit a tyre change's results (photos, preset repairer and account, costs), picking its new tyre from the unused ones. */
    @Test
    fun submitTyreChange() {
        val backend = loginDriver()
        gpsFix()
        val d = detail("待提交轮胎维修信息")
        d.click(R.id.btn_maintenance)
        val a = follow(TireStepThreeActivity::class.java)
        waitFor("unused tyres") { a.viewModel.tireTypeData.isNotEmpty() }
        a.clickIn("TY0001", R.id.tv_tire_type)
        pickOption("双钱12R22.5(TY0002)")
        assertTrue(a.shows("左后外") && a.shows("双钱12R22.5(TY0002)"))
        a.addPhotos(R.id.recycler_view_two, 1)
        a.addPhotos(R.id.recycler_view_three, 1)
        a.type(R.id.et_maintenfee, "800")
        a.type(R.id.et_actualfee, "800")
        // a repairer with no account drops the preset one: nothing is sent until a shop's own account is chosen
        backend.edit { it.getAsJsonArray("factories")[0].asJsonObject.add("accounts", JsonArray()) }
        a.pick(R.id.tv_choose_repairer, "郑州顺达汽修厂")
        a.click(R.id.btn_add)
        toastShown("请选择银行账号")
        a.pick(R.id.tv_choose_repairer, "武汉诚信轮胎店")
        waitFor("account") { a.shows("尾号0034") }
        a.click(R.id.btn_add)
        toastShown("申请成功")
        val r = backend.rec("t12")
        assertEquals(5, r.get("approvalState").asInt)
        assertEquals("t2", r.getAsJsonArray("changeList")[0].asJsonObject.get("newTyreID").asString)
        // the detail reloads on the step's result: a bill under payment review (7, isReview 1) leaves no bottom bar
        backend.edit { backend.rec("t12").apply { addProperty("approvalState", 7); addProperty("isReview", 1) } }
        shadowOf(d).receiveResult(a.intent, 2000000, shadowOf(a).resultIntent)
        waitFor("支付审核中 without the bar") { d.shows("支付审核中") && !d.findViewById<android.view.View>(R.id.ll_bottom).isShown }
    }

    /** J57 for tyres: the 支付 of a tyre bill asks for payment only. */
    @Test
    fun payTyreBill() {
        val backend = loginDriver()
        detail("待支付").click(R.id.btn_maintenance)
        val a = follow(MaintenancePayActivity::class.java)
        waitFor("account") { a.shows("平台对公账户") }
        a.click(R.id.btn_pay)
        toastShown("支付成功")
        assertEquals("tyre", backend.recorded("payment").single().get("kind").asString)
        assertEquals(7, backend.rec("t13").get("approvalState").asInt)
    }
}
