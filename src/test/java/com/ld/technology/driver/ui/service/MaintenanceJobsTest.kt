package com.ld.technology.driver.ui.service

import com.ld.technology.driver.ui.type
import com.ld.technology.driver.ui.click
import com.ld.technology.driver.ui.shows
import com.ld.technology.driver.ui.waitFor
import com.ld.technology.driver.ui.tap
import com.ld.technology.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MaintenanceJobsTest {

    private fun list(entry: String): MaintenanceListActivity {
        fromServiceTab(entry)
        return follow(MaintenanceListActivity::class.java).also { a -> waitFor("records") { a.shows("项目:") } }
    }

    private fun detail(entry: String, state: String): MaintenanceDetailActivity {
        list(entry).clickIn(state, R.id.item_maintenance)
        return follow(MaintenanceDetailActivity::class.java).also { a -> waitFor("detail") { a.shows("车牌号") || a.shows("豫A") } }
    }

    /** J52: 服务 → 维修 lists the driver's repair records; a search by plate narrows the list. */
    @Test
    fun repairList() {
        loginDriver()
        val a = list("维修")
        assertTrue(a.shows("维修管理") && a.shows("豫A12345(待处理)") && a.shows("豫A6789挂(待处理)"))
        a.type(R.id.et_search, "6789")
        a.click(R.id.tv_search)
        waitFor("filtered") { !a.shows("豫A12345") }
        assertTrue(a.shows("豫A6789挂"))
    }

    /** J53: 保养 → 申请保养: vehicle preset, one item, repairer (its account preset), date → a new record awaits approval. */
    @Test
    fun applyMaintenance() {
        val backend = loginDriver()
        list("保养").click(R.id.btn_add)
        val a = follow(MaintenanceStepOneActivity::class.java)
        waitFor("vehicle and items") { a.shows("豫A12345") && a.viewModel.maintenanceItemData.isNotEmpty() }
        a.click(R.id.tv_choose_item)
        clickIn(dialog().window!!.decorView, "发动机保养", R.id.check_box)
        dialog().findViewById<android.view.View>(R.id.btn_confirm).tap()
        a.pick(R.id.tv_choose_repairer, "郑州顺达汽修厂")
        waitFor("account") { a.shows("尾号0012") }
        a.click(R.id.tv_choose_time)
        pickDate()
        a.click(R.id.btn_add)
        toastShown("新增成功")
        assertEquals(2000000, shadowOf(a).resultCode)
        val added = backend.db().getAsJsonArray("records").map { it.asJsonObject }.last()
        assertEquals(1, added.get("approvalState").asInt)
        assertEquals("i11", added.getAsJsonArray("maintainType")[0].asString)
    }

    /** J54: a repair record's detail shows its data and, for a bill to pay, the 支付 button leads to payment. */
    @Test
    fun repairDetail() {
        loginDriver()
        val a = detail("维修", "待支付")
        waitFor("amounts") { a.shows("630") }
        assertTrue(a.shows("车辆维修详情") && a.shows("支付"))
        a.click(R.id.btn_maintenance)
        follow(MaintenancePayActivity::class.java)
    }

    /** J55: start a maintenance: GPS fix, two arrival photos and the odometer. */
    @Test
    fun startMaintenance() {
        val backend = loginDriver()
        gpsFix()
        detail("保养", "审核通过，待开始保养").click(R.id.btn_maintenance)
        val a = follow(MaintenanceStepTwoActivity::class.java)
        a.addPhotos(R.id.recycler_view, 2)
        a.type(R.id.et_distance, "120500")
        a.click(R.id.btn_add)
        toastShown("申请成功")
        val r = backend.rec("r2")
        assertEquals(3, r.get("approvalState").asInt)
        assertEquals(2, r.getAsJsonObject("files").getAsJsonArray("fileOne").size())
        assertEquals(34.75, r.get("lat").asDouble, 0.001)
    }

    /** J56: submit a repair's results: photos, the preset repairer and account, the costs. */
    @Test
    fun submitRepairResults() {
        val backend = loginDriver()
        gpsFix()
        detail("维修", "待提交维修信息").click(R.id.btn_maintenance)
        val a = follow(MaintenanceStepThreeActivity::class.java)
        a.addPhotos(R.id.recycler_view_two, 1)
        a.addPhotos(R.id.recycler_view_three, 2)
        a.type(R.id.et_maintenfee, "500")
        a.type(R.id.et_actualfee, "520")
        a.type(R.id.et_taxes, "20")
        a.click(R.id.btn_add)
        toastShown("申请成功")
        val r = backend.rec("r6")
        assertEquals(5, r.get("approvalState").asInt)
        assertEquals(520.0, r.get("actualFee").asDouble, 0.0)
    }

    /** J57: pay a repair bill: the first company account is preset; the server only records the request (支付审核中), nothing is paid. */
    @Test
    fun payRepairBill() {
        val backend = loginDriver()
        detail("维修", "待支付").click(R.id.btn_maintenance)
        val a = follow(MaintenancePayActivity::class.java)
        waitFor("account") { a.shows("平台对公账户") }
        assertTrue(a.shows("WX20261208001") && a.shows("630.0"))
        a.click(R.id.btn_pay)
        toastShown("支付成功")
        assertEquals(2000000, shadowOf(a).resultCode)
        assertEquals("r5", backend.recorded("payment").single().get("recordID").asString)
        val r = backend.rec("r5")
        assertEquals(7, r.get("approvalState").asInt)
        assertEquals(1, r.get("isReview").asInt)
        assertTrue(list("维修").shows("支付审核中"))
    }
}
