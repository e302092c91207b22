package com.ld.technology.driver.ui.order

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ld.technology.driver.R
import com.ld.technology.driver.ui.goodssource.ConfirmOfferActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

    /** J11: 我的订单 lists the driver's orders; a carrier row opens the order detail. */
    @Test
    fun myOrders() {
        login()
        val host = launch(AppCompatActivity::class.java)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MyOrderFragment()).commitNow()
        waitFor("order rows") { find(host.window.decorView, R.id.item_order) != null }
        find(host.window.decorView, R.id.item_order)!!.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, next.component?.className)
        assertEquals("g10", next.getStringExtra("order_id"))
    }

    /** J12: my offer on g4 shows its rank among the offers; 修改报价 opens the offer form in edit mode. */
    @Test
    fun trackOffer() {
        login()
        val offer = launch(AlreadyOfferActivity::class.java, Intent(app, AlreadyOfferActivity::class.java).putExtra("order_id", "g4"))
        waitFor("offer shown") { offer.shows("3800") }
        offer.click(R.id.btn_update_offer)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ConfirmOfferActivity::class.java.name, next.component?.className)
        assertEquals(true, next.extras?.get("update_offer"))
    }

    /** J13: an accepted order shows carrier info and the departure countdown; 订单状态 opens the trilogy. */
    @Test
    fun acceptedOrder() {
        login()
        val detail = launch(OrderDetailActivity::class.java, Intent(app, OrderDetailActivity::class.java).putExtra("order_id", "g5"))
        waitFor("carrier info") { detail.findViewById<TextView>(R.id.tv_driver_name).text == "张伟" }
        assertTrue(detail.shows("内到达始发地并发车"))
        detail.click(R.id.btn_order_status)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(TransportTrilogyActivity::class.java.name, next.component?.className)
        assertEquals("g5", next.getStringExtra("order_id"))
    }

    /** J14: a finished order shows the receipt addressee, 复制 copies it, 运输节点 opens the trilogy. */
    @Test
    fun finishedOrder() {
        login()
        val detail = launch(OrderWaitSettleDetailActivity::class.java, Intent(app, OrderWaitSettleDetailActivity::class.java).putExtra("order_id", "g7"))
        waitFor("receipt info") { detail.findViewById<TextView>(R.id.tv_receipt_info).text.isNotBlank() }
        detail.click(R.id.tv_copy)
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        assertEquals(detail.findViewById<TextView>(R.id.tv_receipt_info).text.toString(), clip.toString())
        detail.click(R.id.tv_transport_step)
        assertEquals(TransportTrilogyActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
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

    /** J24: 累计派单 searched by order number; the waiting-settlement order's detail lets the driver accept the deduction. */
    @Ignore("appeal buttons of the detail not found under Robolectric yet; see screensB report")
    @Test
    fun orderHistory() {
        val backend = login()
        val list = launch(CumulativeOrderActivity::class.java)
        list.type(R.id.et_search, "YD20261210007")
        list.click(R.id.tv_search)
        waitFor("history rows") { find(list.window.decorView, R.id.item_cumulative_order, "待结算") != null }
        find(list.window.decorView, R.id.item_cumulative_order, "待结算")!!.performClick()
        val detail = follow(CumulativeOrderDetailActivity::class.java)
        waitFor("appeal buttons") { find(detail.window.decorView, R.id.btn_agree) != null }
        find(detail.window.decorView, R.id.btn_agree)!!.performClick()
        waitFor("deduction accepted") { backend.order("g7").getAsJsonObject("penalty").get("appealStatus").asInt == 3 }
    }

    private fun login3(backend: com.ld.technology.driver.backend.StubBackend) {
        com.ld.technology.driver.util.MMKVManager.encode("driver_phoneno", "13800000003").encode("token", backend.tokenFor("13800000003"))
    }
}
