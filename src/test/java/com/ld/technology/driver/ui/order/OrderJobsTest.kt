package com.ld.technology.driver.ui.order

import com.ld.technology.driver.ui.type
import com.ld.technology.driver.ui.click
import com.ld.technology.driver.ui.shows
import com.ld.technology.driver.ui.texts
import com.ld.technology.driver.ui.waitFor
import com.ld.technology.driver.ui.tap
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.tabs.TabLayout
import com.ld.technology.driver.R
import com.ld.technology.driver.ui.car.MyCarActivity
import com.ld.technology.driver.model.InfoButtonBean
import com.ld.technology.driver.model.InfoImageBean
import com.ld.technology.driver.model.OrderBean
import com.ld.technology.driver.ui.HomeActivity
import com.ld.technology.driver.ui.goodssource.ConfirmOfferActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J22 as the driver does it: 换司机/车 → 换司机, name and ID number of 李强 (d3); the change is requested. */
fun requestDriverChange(): ChangeDriverActivity {
    val tip = launch(ChangeDriverOrCarTipActivity::class.java, Intent(app, ChangeDriverOrCarTipActivity::class.java).putExtra("order_id", "g5"))
    tip.click(R.id.btn_change_driver)
    val change = follow(ChangeDriverActivity::class.java)
    change.type(R.id.et_name, "李强")
    change.type(R.id.et_idcard, "420102198803031236")
    change.click(R.id.btn_search)
    return change
}

@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {

    @After
    fun close() = closeAll()

    /** The home screen on its tab [tab] (0 货源, 1 我的订单, 2 消息, 3 我的). */
    private fun home(tab: Int): HomeActivity = launch(HomeActivity::class.java).also {
        it.findViewById<TabLayout>(R.id.tab_home).getTabAt(tab)!!.view.tap()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** 我的订单 on the status tab [index] (0 all, 1 offered, 2 ongoing, 3 waiting settlement, 4 settled), once loaded. */
    private fun orderList(h: HomeActivity, index: Int): RecyclerView {
        val tabs = h.findViewById<TabLayout>(R.id.tablayout_myorder)
        tabs.getTabAt(index)!!.view.tap()
        val page = h.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().first { it.arguments?.get("tab_index") == index }
        val rv = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("orders of tab $index") { rows(rv).isNotEmpty() }
        return rv
    }

    private fun rows(rv: RecyclerView) = (rv.adapter as MultiTypeAdapter).items.filterIsInstance<OrderBean>()

    /** Scrolls [rv] down as the driver would until a shown view [id] (whose texts include [text]) is on screen. */
    private fun scrollTo(rv: RecyclerView, id: Int, text: String? = null): View {
        for (pos in 0 until rv.adapter!!.itemCount) {
            rv.scrollToPosition(pos)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            find(rv, id, text)?.let { return it }
        }
        error("no row of ${rv.adapter!!.itemCount} shows ${app.resources.getResourceEntryName(id)} $text")
    }

    /** J11: 我的订单 lists every order of the driver; each status tab shows only its own; 查看地图 opens the route. */
    @Test
    fun myOrders() {
        login()
        val h = home(1)
        assertEquals(8, rows(orderList(h, 0)).size) // g4 to g11: offered on, carried, or lost to 李强
        assertEquals(listOf("g10", "g9", "g5", "g6"), rows(orderList(h, 2)).map { it.id })
        val settled = orderList(h, 4)
        assertEquals(listOf("g8"), rows(settled).map { it.id })
        scrollTo(settled, R.id.tv_show_map).tap()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ShowNaviMapActivity::class.java.name, next.component?.className)
        assertTrue(next.getStringExtra("end_address")!!.isNotBlank())
    }

    /** J11 rules: with only a destination, one that geocodes to several places routes from the device's fix to the first. */
    @Test
    fun mapOfAmbiguousDestination() {
        login()
        gpsFix(34.75, 113.62)
        val map = launch(ShowNaviMapActivity::class.java, Intent(app, ShowNaviMapActivity::class.java).putExtra("end_address", "郑州市金水区中原区"))
        waitFor("route") { map.findViewById<View>(R.id.tv_route_info).isShown }
        assertTrue(map.findViewById<TextView>(R.id.tv_route_info).text.startsWith("大约需要"))
    }

    /** J12: 已报价 → g4 shows my offer and its rank; 修改报价 changes the tail cash and the backend keeps the new offer. */
    @Test
    fun trackOffer() {
        val backend = login()
        scrollTo(orderList(home(1), 1), R.id.item_order).tap()
        val offer = follow(AlreadyOfferActivity::class.java)
        waitFor("offer shown") { offer.shows("3800") }
        assertTrue(offer.findViewById<TextView>(R.id.tv_offer_info).text.contains("排名位于2"))
        offer.click(R.id.btn_update_offer)
        val edit = follow(ConfirmOfferActivity::class.java)
        waitFor("old offer") { edit.findViewById<TextView>(R.id.et_tailpay_cash).text.toString() == "2000.00" }
        edit.type(R.id.et_tailpay_cash, "2500")
        edit.click(R.id.btn_confirm)
        waitFor("edited") { edit.isFinishing }
        val q = backend.order("g4").getAsJsonArray("quotes")[0].asJsonObject
        assertEquals(3500.0, q.get("departureFee").asDouble, 0.001)
        assertEquals(2, q.get("modifyNumber").asInt)
    }

    /** J12 rules: the edit form runs the offer checks; with no edits left it only shows the offer. */
    @Test
    fun offerEditRules() {
        val backend = login()
        val offer = launch(AlreadyOfferActivity::class.java, Intent(app, AlreadyOfferActivity::class.java).putExtra("order_id", "g4"))
        offer.click(R.id.btn_update_offer)
        val edit = follow(ConfirmOfferActivity::class.java)
        waitFor("old offer") { edit.findViewById<TextView>(R.id.et_tailpay_cash).text.isNotEmpty() }
        edit.type(R.id.et_tailpay_cash, "")
        edit.click(R.id.btn_confirm)
        toastShown("请输入尾款现金")

        backend.edit { backend.order("g4").getAsJsonArray("quotes")[0].asJsonObject.addProperty("modifyNumber", 3) }
        offer.click(R.id.btn_update_offer)
        val shown = follow(ConfirmOfferActivity::class.java)
        waitFor("offer shown") { shown.findViewById<TextView>(R.id.et_tailpay_cash).text.isNotEmpty() }
        assertEquals("报价", shown.findViewById<TextView>(R.id.tv_title).text.toString())
        assertFalse(shown.findViewById<View>(R.id.btn_confirm).isShown)
        assertEquals(3800.0, backend.order("g4").getAsJsonArray("quotes")[0].asJsonObject.get("departureFee").asDouble, 0.001)
    }

    /** J13: 进行中 → an accepted order shows carrier info and the departure countdown; 订单状态 opens the trilogy. */
    @Test
    fun acceptedOrder() {
        login()
        scrollTo(orderList(home(1), 2), R.id.item_order).tap()
        val detail = follow(OrderDetailActivity::class.java)
        waitFor("carrier info") { detail.findViewById<TextView>(R.id.tv_driver_name).text == "张伟" }
        assertTrue(detail.shows("内到达始发地并发车"))
        detail.click(R.id.btn_order_status)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(TransportTrilogyActivity::class.java.name, next.component?.className)
        assertEquals("g10", next.getStringExtra("order_id"))
    }

    /** J14: 待结算 → a finished order shows the receipt addressee, 复制 copies it, 运输节点 opens the trilogy. */
    @Test
    fun finishedOrder() {
        login()
        scrollTo(orderList(home(1), 3), R.id.item_order).tap()
        val detail = follow(OrderWaitSettleDetailActivity::class.java)
        waitFor("receipt info") { detail.findViewById<TextView>(R.id.tv_receipt_info).text.isNotBlank() }
        detail.click(R.id.tv_copy)
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        assertEquals(detail.findViewById<TextView>(R.id.tv_receipt_info).text.toString(), clip.toString())
        detail.click(R.id.tv_transport_step)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(TransportTrilogyActivity::class.java.name, next.component?.className)
        assertEquals("g7", next.getStringExtra("order_id"))
    }

    /** J22: the change request reaches the backend and the screen closes with the server's word. */
    @Test
    fun changeDriver() {
        val backend = login()
        val change = requestDriverChange()
        waitFor("change requested") { backend.order("g5").getAsJsonObject("change") != null }
        assertEquals("d3", backend.order("g5").getAsJsonObject("change").get("driverNextID").asString)
        waitFor("closed") { change.isFinishing }
    }

    /** J22 car: 换车 opens my cars in change mode; tapping another car puts it on the order. */
    @Test
    fun changeCar() {
        val backend = login()
        val tip = launch(ChangeDriverOrCarTipActivity::class.java, Intent(app, ChangeDriverOrCarTipActivity::class.java).putExtra("order_id", "g5"))
        tip.click(R.id.btn_change_car)
        val cars = follow(MyCarActivity::class.java)
        waitFor("cars") { cars.shows("豫A6789挂") }
        val rv = cars.findViewById<RecyclerView>(R.id.recycler_view)
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { texts(it).any { t -> t.contains("豫A6789挂") } }.tap()
        waitFor("car changed") { backend.order("g5").get("carID").asString == "c2" }
        toastShown("更换车辆成功")
        waitFor("closed") { cars.isFinishing }
    }

    /** J23: the driver asked (李强) agrees from the message's screen; the order passes to him. */
    @Test
    fun agreeChange() {
        val backend = login()
        requestDriverChange()
        waitFor("change requested") { backend.order("g5").getAsJsonObject("change") != null }
        login3(backend)
        val agree = launch(AgreeChangeDriverCarActivity::class.java,
            Intent(app, AgreeChangeDriverCarActivity::class.java).putExtra("id", "g5").putExtra("type_id", "1"))
        assertTrue(agree.shows("是否同意"))
        agree.click(R.id.btn_agree)
        waitFor("order passed") { backend.order("g5").get("carrier").asString == "d3" }
        waitFor("closed") { agree.isFinishing }
    }

    /**
     * J24: 我的 → 累计派单, filtered to 货损: the driver accepts g7's deduction; searched by number, g8's debt gets
     * a repayment proof (reason and two photos), and the detail reloads with it.
     */
    @Test
    fun orderHistory() {
        val backend = login()
        val h = home(3)
        h.findViewById<View>(R.id.rl_order).tap()
        val list = follow(CumulativeOrderActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("carried orders") { rows.adapter!!.itemCount == 6 } // g5 to g10
        list.click(R.id.tv_filter)
        dialogClick(R.id.tv_hs) // 货损
        waitFor("damaged orders") { rows.adapter!!.itemCount == 1 && find(rows, R.id.item_cumulative_order, "待结算") != null }
        find(rows, R.id.item_cumulative_order)!!.tap()
        val detail = follow(CumulativeOrderDetailActivity::class.java)
        val info = detail.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("detail") { info.adapter!!.itemCount > 1 }
        scrollTo(info, R.id.btn_agree).tap()
        waitFor("deduction accepted") { backend.order("g7").getAsJsonObject("penalty").get("appealStatus").asInt == 3 }
        waitFor("buttons removed") { (info.adapter as MultiTypeAdapter).items.none { it is InfoButtonBean } }

        list.click(R.id.tv_filter)
        dialogClick(R.id.tv_all)
        waitFor("all orders") { rows.adapter!!.itemCount == 6 }
        list.type(R.id.et_search, "YD20261201008")
        list.click(R.id.tv_search)
        waitFor("searched order") { rows.adapter!!.itemCount == 1 && find(rows, R.id.item_cumulative_order, "已结算") != null }
        find(rows, R.id.item_cumulative_order)!!.tap()
        val debt = follow(CumulativeOrderDetailActivity::class.java)
        val debtInfo = debt.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("debt detail") { debtInfo.adapter!!.itemCount > 1 }
        scrollTo(debtInfo, R.id.btn_appeal, "上传还款凭证").tap()
        val request = shadowOf(app).peekNextStartedActivity()
        val prove = follow(SubmitProveActivity::class.java)
        prove.type(R.id.et_remark, "已转账还款")
        val photos = prove.findViewById<RecyclerView>(R.id.recycler_view)
        repeat(2) { takePhoto(photos.findViewHolderForAdapterPosition(photos.adapter!!.itemCount - 1)!!.itemView.findViewById(R.id.iv_photo)) }
        prove.click(R.id.btn_submit)
        waitFor("proof sent") { prove.isFinishing }
        val owe = backend.order("g8").getAsJsonObject("debt")
        assertEquals(1, owe.get("oweStatus").asInt)
        assertEquals(2, owe.getAsJsonArray("returnMoney_img").size())
        shadowOf(debt).receiveResult(request, shadowOf(prove).resultCode, shadowOf(prove).resultIntent)
        waitFor("detail reloaded") { (debtInfo.adapter as MultiTypeAdapter).items.any { it is InfoImageBean && it.title == "欠款证明" } }
        scrollTo(debtInfo, R.id.item_info_image, "欠款证明")
    }

    private fun login3(backend: com.ld.technology.driver.backend.StubBackend) {
        com.ld.technology.driver.util.MMKVManager.encode("driver_phoneno", "13800000003").encode("token", backend.tokenFor("13800000003"))
    }
}
