package com.ld.technology.driver.ui.goodssource

import com.ld.technology.driver.ui.tap
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ld.technology.driver.R
import com.ld.technology.driver.module.login.ui.ChooseCityActivity
import com.ld.technology.driver.ui.HomeActivity
import com.ld.technology.driver.ui.PHONE
import com.ld.technology.driver.ui.click
import com.ld.technology.driver.ui.clickRow
import com.ld.technology.driver.ui.followTo
import com.ld.technology.driver.ui.loggedIn
import com.ld.technology.driver.ui.nextStarted
import com.ld.technology.driver.ui.order.AlreadyOfferActivity
import com.ld.technology.driver.ui.shows
import com.ld.technology.driver.ui.start
import com.ld.technology.driver.ui.textOf
import com.ld.technology.driver.ui.type
import com.ld.technology.driver.ui.texts
import com.ld.technology.driver.ui.rowTexts
import com.ld.technology.driver.ui.waitForToast
import com.ld.technology.driver.ui.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GoodsSourceJobsTest {

    private fun listOf(h: HomeActivity): View =
        h.supportFragmentManager.fragments.first { it is GoodsSourceFragment }.requireView()

    private fun rows(h: HomeActivity) = listOf(h).findViewById<RecyclerView>(R.id.recycler_view)

    private fun listTexts(h: HomeActivity) = rowTexts(rows(h))

    private fun homeWithList(): HomeActivity {
        val h = start(HomeActivity::class.java)
        waitFor("goods sources") { listTexts(h).any { it.contains("郑州") } }
        return h
    }

    /** Hands the finished screen's result back to the home screen that asked for it. */
    private fun returnResult(h: HomeActivity, request: Intent, finished: android.app.Activity) {
        assertTrue(finished.isFinishing)
        val s = shadowOf(finished)
        shadowOf(h).receiveResult(request, s.resultCode, s.resultIntent)
    }

    /** J8: the list, a car-type filter from the filter screen, and a start city from the city picker. */
    @Test
    fun j8_browseAndFilter() {
        loggedIn()
        val h = homeWithList()
        assertTrue(listTexts(h).any { it.contains("武汉") })

        listOf(h).findViewById<View>(R.id.ll_filter).tap()
        val toFilter = nextStarted()!!
        val f = start(GoodsSourceFilterActivity::class.java, toFilter)
        val grid = f.findViewById<RecyclerView>(R.id.recycler_view_item)
        waitFor("car types") { grid.adapter!!.itemCount == 5 }
        clickRow(grid, 1) // 厢式货车
        f.click(R.id.btn_ok)
        returnResult(h, toFilter, f)
        waitFor("filtered list") { listTexts(h).none { it.contains("武汉") } }
        assertTrue(listTexts(h).any { it.contains("洛阳") })

        listOf(h).findViewById<View>(R.id.ll_default).tap()
        waitFor("all again") { listTexts(h).any { it.contains("武汉") } }
        listOf(h).findViewById<View>(R.id.ll_start).tap()
        val toCity = nextStarted()!!
        val c = start(ChooseCityActivity::class.java, toCity)
        val cities = c.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("provinces") { c.shows("河南省") }
        clickRow(cities, 0) // 河南省
        clickRow(cities, 0) // 郑州市
        c.click(R.id.btn_confirm)
        returnResult(h, toCity, c)
        assertEquals("郑州市", listOf(h).findViewById<android.widget.TextView>(R.id.tv_start).text.toString())
        waitFor("from Zhengzhou only") { listTexts(h).none { it.contains("洛阳") } }
        assertTrue(listTexts(h).any { it.contains("郑州市金水区") })
    }

    /** J9: a row opens the detail with route and cargo; the button offers a quote. */
    @Test
    fun j9_detail() {
        loggedIn()
        val h = homeWithList()
        clickRow(rows(h), 0)
        val d = followTo(GoodsSourceDetailActivity::class.java)
        waitFor("detail") { d.textOf(R.id.btn_offer) == "我要报价" }
        assertTrue(d.shows("YD20261217002"))
        assertTrue(d.shows("查看路线"))
    }

    /** J10: verify, pick the default car and bank, enter the amounts (the oil card's counts) and submit the offer. */
    @Test
    fun j10_offer() {
        val backend = loggedIn()
        val d = start(GoodsSourceDetailActivity::class.java,
            Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoodsSourceDetailActivity::class.java).putExtra("order_id", "g1"))
        waitFor("detail") { d.textOf(R.id.btn_offer) == "我要报价" }
        d.click(R.id.btn_offer)
        val c = followTo(ConfirmOfferActivity::class.java)
        waitFor("cars and banks") { c.textOf(R.id.tv_bank_name).isNotEmpty() }
        assertEquals("****4567", c.textOf(R.id.tv_bankcardno)) // b1, the default card
        c.type(R.id.et_prepay_cash, "800")
        c.type(R.id.et_prepay_oilcard, "500")
        c.type(R.id.et_tailpay_cash, "1200")
        assertEquals(String.format(c.getString(R.string.cost), 2500.0), c.textOf(R.id.tv_total))
        c.type(R.id.et_trailer_no, "豫a1234挂")
        c.click(R.id.btn_confirm)
        val a = followTo(AlreadyOfferActivity::class.java)
        // its rank request must be answered before the next test resets the backend's tokens (a late 403 logs out)
        waitFor("offer rank") { a.shows("2500") }
        val quote = backend.db().getAsJsonArray("orders")[0].asJsonObject.getAsJsonArray("quotes")
            .map { it.asJsonObject }.first { it["driverID"].asString == "d1" }
        assertEquals(2500.0, quote["departureFee"].asDouble, 0.001)
        assertEquals(500.0, quote["advanceOilValue"].asDouble, 0.001)
        assertEquals("c1", quote["carID"].asString)
        assertEquals("b1", quote["bankID"].asString)
    }

    /** J10 for a proprietary driver (赵敏): 我要抢单 → 确认抢单 asks no amounts and makes them the carrier at once. */
    @Test
    fun j10_proprietaryGrab() {
        val backend = loggedIn("13800000002")
        val d = start(GoodsSourceDetailActivity::class.java,
            Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoodsSourceDetailActivity::class.java).putExtra("order_id", "g2"))
        waitFor("detail") { d.textOf(R.id.btn_offer) == "我要抢单" }
        d.click(R.id.btn_offer)
        val c = followTo(ConfirmOfferActivity::class.java)
        waitFor("car") { c.textOf(R.id.btn_confirm) == "确认抢单" && c.viewModel.selectedCar != null }
        assertFalse(c.findViewById<View>(R.id.rl_total).isShown)
        c.click(R.id.btn_confirm)
        val a = followTo(AlreadyOfferActivity::class.java)
        waitFor("offer rank") { a.shows("YD20261217002") }
        assertEquals("d2", backend.db().getAsJsonArray("orders")[1].asJsonObject["carrier"].asString)
    }

    /** The offer form's checks in order, and the server refusing a second offer on the same goods. */
    @Test
    fun offerChecksAndRefusals() {
        loggedIn()
        val c = start(ConfirmOfferActivity::class.java,
            Intent(org.robolectric.RuntimeEnvironment.getApplication(), ConfirmOfferActivity::class.java)
                .putExtra("update_offer", false).putExtra("order_id", "g1").putExtra("proprietary_driver", false))
        waitFor("cars and banks") { c.textOf(R.id.tv_bank_name).isNotEmpty() }
        c.type(R.id.et_trailer_no, "ABC")
        c.click(R.id.btn_confirm)
        waitForToast("挂车车牌号不正确")
        c.type(R.id.et_trailer_no, "")
        c.type(R.id.et_copilot_phone_no, "1380000")
        c.click(R.id.btn_confirm)
        waitForToast("副驾电话号码不正确")
        c.type(R.id.et_copilot_phone_no, "")
        c.type(R.id.et_prepay_cash, "1000")
        c.click(R.id.btn_confirm)
        waitForToast("请输入尾款现金")
        c.type(R.id.et_tailpay_cash, "100")
        c.click(R.id.btn_confirm)
        waitForToast("尾款现金不能低于总运费的20.0%")
        assertFalse(c.isFinishing)

        // g4 already carries this driver's offer: the server refuses the check with a toast.
        val d = start(GoodsSourceDetailActivity::class.java,
            Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoodsSourceDetailActivity::class.java).putExtra("order_id", "g4"))
        waitFor("detail") { d.textOf(R.id.btn_offer) == "我要报价" }
        d.click(R.id.btn_offer)
        waitForToast("您已报价，可在我的订单中修改报价")
        assertEquals(null, nextStarted())
    }

    /**
     * VerifyDriverOffer's refusals that the detail shows in a dialog the driver must acknowledge, each from the
     * driver's or the goods source's own state: 200102 registration rejected (陈刚), 200202 driving licence but no
     * car (孙磊), 200203 car but no driving licence (周杰), 200302 the source was grabbed while its detail was open.
     */
    @Test
    fun offerRefusalDialogs() {
        val cases = listOf(
            Triple("13800000005", 200102, "审核未通过"),
            Triple("13800000006", 200202, "请先添加车辆"),
            Triple("13800000007", 200203, "请先上传驾驶证"),
            Triple(PHONE, 200302, "该货源已停止报价"))
        for ((phone, code, text) in cases) {
            val backend = loggedIn(phone)
            val d = start(GoodsSourceDetailActivity::class.java,
                Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoodsSourceDetailActivity::class.java).putExtra("order_id", "g1"))
            waitFor("detail") { d.textOf(R.id.btn_offer) == "我要报价" }
            if (code == 200302) backend.edit { db ->
                db.getAsJsonArray("orders")[0].asJsonObject.apply { addProperty("state", 1); addProperty("carrier", "d2") }
            }
            d.click(R.id.btn_offer)
            var shown: android.app.Dialog? = null
            waitFor("dialog for $code") {
                shown = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && texts(it.window!!.decorView).any { t -> t.contains(text) } }
                shown != null
            }
            val dialog = shown!!
            assertFalse(shadowOf(dialog).isCancelable)
            assertEquals(null, nextStarted())
            dialog.findViewById<View>(R.id.btn_confirm).tap()
            assertFalse(dialog.isShowing)
            assertFalse(d.isFinishing)
            assertEquals(1, backend.db().getAsJsonArray("orders")[0].asJsonObject.getAsJsonArray("quotes").size()) // 李强's only
        }
    }
}
