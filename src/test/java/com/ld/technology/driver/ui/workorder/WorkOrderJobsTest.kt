package com.ld.technology.driver.ui.workorder

import com.ld.technology.driver.ui.tap
import android.content.Intent
import com.ld.technology.driver.R
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.model.OrderBean
import com.ld.technology.driver.ui.service.addPhotos
import com.ld.technology.driver.ui.service.app
import com.ld.technology.driver.ui.click
import com.ld.technology.driver.ui.service.clickIn
import com.ld.technology.driver.ui.service.dialog
import com.ld.technology.driver.ui.service.follow
import com.ld.technology.driver.ui.service.launch
import com.ld.technology.driver.ui.service.loginDriver
import com.ld.technology.driver.ui.shows
import com.ld.technology.driver.ui.service.toastShown
import com.ld.technology.driver.ui.service.toasts
import com.ld.technology.driver.ui.type
import com.ld.technology.driver.ui.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class WorkOrderJobsTest {

    /** 我的 → 投诉建议 (MineFragment starts the list with a plain intent). */
    private fun list(): WorkOrderListActivity =
        launch(WorkOrderListActivity::class.java).also { a -> waitFor("work orders") { a.shows("投诉工单") } }

    /** OrderListFragment's "工单" button: the form with the row's order. */
    private fun form(orderNum: String, org: String): WorkOrderActivity =
        launch(WorkOrderActivity::class.java, Intent(app, WorkOrderActivity::class.java)
            .putParams("order_info" to OrderBean().apply { this.orderNum = orderNum; orgText = org }))

    /** Ticks [objects] in the 请选择对象 dialog and confirms. */
    private fun WorkOrderActivity.chooseObjects(vararg objects: String) {
        click(R.id.tv_choose_object)
        objects.forEach { clickIn(dialog().window!!.decorView, it, R.id.check_box) }
        dialogConfirm()
    }

    private fun dialogConfirm() {
        dialog().findViewById<android.view.View>(R.id.btn_confirm).tap()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** J66: the list shows my work orders; a row opens its detail with the handling result. */
    @Test
    fun workOrderListAndDetail() {
        loginDriver()
        val l = list()
        assertTrue(l.shows("建议工单") && l.shows("YD20261201008") && l.shows("已处理") && l.shows("待处理"))
        l.clickIn("投诉工单", R.id.item_work_order)
        val d = follow(WorkOrderDetailActivity::class.java)
        waitFor("detail") { d.shows("已与托运方沟通，后续改进") }
        assertTrue(d.shows("工单详情") && d.shows("装货等待时间过长") && d.shows("托运方"))
        val rows = com.ld.technology.driver.ui.texts(d.window.decorView)
        assertEquals("each label before its value", rows.indexOf("工单内容") + 1, rows.indexOf("装货等待时间过长"))
    }

    /** J67: a suggestion about an order, to two objects, with a photo; the backend keeps it. */
    @Test
    fun fileWorkOrder() {
        val backend = loginDriver()
        val a = form("YD20261216005", "郑州富士康")
        assertTrue(a.shows("订单号：YD20261216005"))
        a.click(R.id.tv_suggest)
        a.chooseObjects("郑州富士康", "能源平台")
        assertTrue(a.shows("郑州富士康;能源平台"))
        a.type(R.id.et_content, "卸货点排队太久")
        a.addPhotos(R.id.recycler_view, 1)
        a.click(R.id.btn_submit)
        toastShown("提交成功")
        assertEquals(2000000, shadowOf(a).resultCode)
        val w = backend.db().getAsJsonArray("workOrders").last().asJsonObject
        assertEquals("YD20261216005", w.get("orderNum").asString)
        assertEquals(2, w.get("workOrderType").asInt)
        assertEquals("1;3", w.get("workOrderObject").asString)
        assertEquals(1, w.getAsJsonArray("imgUrlCom").size())
    }

    /** J67 from the list: 新建工单 has no order, so the user picks one of theirs; after submitting, the list shows the new work order. */
    @Test
    fun fileFromList() {
        loginDriver()
        val l = list()
        l.click(R.id.btn_add)
        val toForm = shadowOf(l).peekNextStartedActivityForResult().intent
        val a = follow(WorkOrderActivity::class.java)
        a.click(R.id.tv_order_no)
        val toPicker = shadowOf(a).peekNextStartedActivityForResult().intent
        val p = follow(MyOrderListActivity::class.java)
        waitFor("my orders") { p.viewModel.items.any { it is OrderBean } }
        val order = p.viewModel.items.first { it is OrderBean } as OrderBean
        p.clickIn(order.orderNum, R.id.item_my_order)
        assertTrue(p.isFinishing)
        shadowOf(a).receiveResult(toPicker, shadowOf(p).resultCode, shadowOf(p).resultIntent)
        assertTrue(a.shows("订单号：${order.orderNum}"))
        a.chooseObjects("网络货运平台")
        a.type(R.id.et_content, "回单寄送慢")
        a.click(R.id.btn_submit)
        toastShown("提交成功")
        shadowOf(l).receiveResult(toForm, shadowOf(a).resultCode, shadowOf(a).resultIntent)
        waitFor("reloaded list") { l.viewModel.items.size == 3 }
        assertEquals(order.orderNum, (l.viewModel.items[0] as com.ld.technology.driver.model.WorkOrderBean).orderNum)
    }

    /** J67 checks, in order: 请选择订单 (the list's "add" has no order), 请选择对象, 请输入内容; nothing is sent. */
    @Test
    fun workOrderChecks() {
        val backend = loginDriver()
        val l = list()
        l.click(R.id.btn_add)
        val empty = follow(WorkOrderActivity::class.java)
        empty.type(R.id.et_content, "内容")
        empty.click(R.id.btn_submit)
        toastShown("请选择订单")

        val a = form("YD20261216005", "郑州富士康")
        a.click(R.id.btn_submit)
        toastShown("请选择对象")
        // confirming the dialog with nothing ticked keeps it open
        a.click(R.id.tv_choose_object)
        dialogConfirm()
        assertTrue(dialog().isShowing)
        clickIn(dialog().window!!.decorView, "网络货运平台", R.id.check_box)
        dialogConfirm()
        assertFalse(dialog().isShowing)
        a.click(R.id.btn_submit)
        toastShown("请输入内容")
        assertEquals(2, backend.db().getAsJsonArray("workOrders").size())
    }

    /** A work order the backend refuses (the order is gone since the list was shown) shows its message and stays open. */
    @Test
    fun refusedWorkOrder() {
        val backend = loginDriver()
        val a = form("YD20261216005", "郑州富士康")
        backend.edit { db -> db.getAsJsonArray("orders").let { o -> o.remove(o.indexOfFirst { it.asJsonObject.get("orderNum").asString == "YD20261216005" }) } }
        a.chooseObjects("网络货运平台")
        a.type(R.id.et_content, "运费未结")
        a.click(R.id.btn_submit)
        toastShown("订单不存在")
        assertFalse(a.isFinishing)
        assertFalse("提交成功" in toasts())
    }
}
