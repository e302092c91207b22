/*
 * Exercises the oil-card screens against the shared stub backend, one scenario per test. Each test
 * first logs the seeded driver in through loginDriver, which resets the backend. It then drives
 * activities built with launch, or follows the intent the app started last with follow. Input is
 * entered with the local click and type helpers, and outcomes are read from toasts, view texts and
 * the requests or data that the backend recorded. Results that depend on network replies are
 * awaited with waitFor, which runs the main looper.
 */
package com.ld.technology.driver.module.oilcard

import com.ld.technology.driver.ui.shows
import com.ld.technology.driver.ui.waitFor
import com.ld.technology.driver.ui.tap
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ld.technology.driver.R
import com.ld.technology.driver.module.oilcard.ui.MyOilCardActivity
import com.ld.technology.driver.module.oilcard.ui.OilCardDetailActivity
import com.ld.technology.driver.module.oilcard.ui.OilCardPayInfoActivity
import com.ld.technology.driver.module.oilcard.ui.OilCardRecordDetailActivity
import com.ld.technology.driver.module.oilcard.ui.OilCardTransferActivity
import com.ld.technology.driver.module.oilcard.ui.OilStationListActivity
import com.ld.technology.driver.module.oilcard.ui.RollInAndOutRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Input checks, server refusals and paths of the oil-card screens (J43–J48). */
@RunWith(RobolectricTestRunner::class)
class OilCardRulesTest {

    /**
     * Builds a new MyOilCardActivity on every call, so later calls get a fresh list screen.
     * Returns only once the list shows "9030", meaning the backend's cards have arrived.
     */
    private fun myCards(): MyOilCardActivity {
        val a = launch(MyOilCardActivity::class.java)
        waitFor("card list") { a.shows("9030") }
        return a
    }

    /**
     * tap idles the main looper before clicking and fails if the view is hidden or has zero size,
     * but nothing idles afterwards, so effects posted by the click need a later waitFor.
     */
    private fun click(a: android.app.Activity, id: Int) = a.findViewById<View>(id).tap()
    /**
     * Sets the text directly instead of typing key events; text watchers on the field still run.
     */
    private fun type(a: android.app.Activity, id: Int, text: String) { a.findViewById<TextView>(id).text = text }

    @Test
    fun transfer_emptyAmountAndOverBalance_areRefused() {
        val backend = loginDriver()
        myCards().clickInRow(R.id.recycler_view, 0, R.id.tv_transfer)
        // follow does not wait: the transfer screen must already have been started by the row
        // click, and it fails if another activity was started.
        val t = follow(OilCardTransferActivity::class.java)
        click(t, R.id.btn_confirm)
        // The empty-amount check answers at once, before any request, so the toast can be read
        // without waiting.
        assertEquals("请输入划入金额", lastToast())
        type(t, R.id.et_money, "99999")
        click(t, R.id.btn_confirm)
        // The over-balance refusal arrives later, so it is polled; afterwards the screen stays
        // open and no oilTransfer request was recorded.
        waitFor("refusal") { lastToast() == "转出金额不能大于账户余额" }
        assertFalse(t.isFinishing)
        assertTrue(backend.recorded("oilTransfer").isEmpty())
    }

    @Test
    fun transfer_fromHeader_choosesCardTypeFromServerList() {
        val backend = loginDriver()
        click(myCards(), R.id.ll_transfer)
        val t = follow(OilCardTransferActivity::class.java)
        // The card-type list is loaded from the server, and its first entry becomes the default
        // name.
        waitFor("type list") { t.findViewById<TextView>(R.id.tv_oil_card_name).text.toString() == "中石油" }
        click(t, R.id.rl_oil_card)
        // chooseInLatestDialog idles the looper after the item click, so the new name can be
        // asserted directly.
        chooseInLatestDialog(1)
        assertEquals("中石化", t.findViewById<TextView>(R.id.tv_oil_card_name).text.toString())
        type(t, R.id.et_money, "100")
        click(t, R.id.btn_confirm)
        waitFor("transfer") { t.isFinishing }
        // Choosing list index 1 sent oilType "2" in the single recorded transfer.
        assertEquals("2", backend.recorded("oilTransfer").single()["oilType"].asString)
        // The new transfer-out shows in the out records.
        click(myCards(), R.id.tv_transfer_record)
        val r = follow(RollInAndOutRecordActivity::class.java)
        // Amounts are shown with two decimals, so the 100 entered reads "100.00".
        waitFor("out records") { r.shows("100.00") }
        assertTrue(r.shows("1000113300001234"))
    }

    @Test
    fun outRecordDetail_showsTheCardAndAmount() {
        loginDriver()
        click(myCards(), R.id.tv_transfer_record)
        val r = follow(RollInAndOutRecordActivity::class.java)
        waitFor("out records") { r.shows("500.00") }
        r.clickInRow(R.id.recycler_view, 0, R.id.item_oilcard_record)
        val d = follow(OilCardRecordDetailActivity::class.java)
        assertTrue(d.shows("转出"))
        assertTrue(d.shows("9030000012345678"))
        assertTrue(d.shows("500.00"))
    }

    @Test
    fun detail_ofAnotherCard_isRefused() {
        loginDriver()
        // "nope" is an id the backend does not hold, so the detail request is answered with the
        // not-found toast.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), OilCardDetailActivity::class.java).putExtra("id", "nope")
        launch(OilCardDetailActivity::class.java, intent)
        waitFor("refusal") { lastToast() == "油卡不存在" }
    }

    @Test
    fun stations_searchByNameAndSortByPrice() {
        loginDriver()
        // gpsAt grants the location permissions, enables the GPS provider and sets a last known
        // fix at these coordinates.
        gpsAt(30.50, 114.30)
        val s = launch(OilStationListActivity::class.java)
        // Returns null until row 0 is laid out, and waitFor treats that as not yet.
        fun firstName() = s.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)
            ?.itemView?.findViewById<TextView>(R.id.tv_name)?.text?.toString()
        waitFor("nearest first") { firstName() == "中石油武汉洪山加油站" }
        click(s, R.id.rl_choose)
        // Sort option 1 reorders the list so that a different station comes first.
        chooseInLatestDialog(1)
        waitFor("cheapest first") { firstName() == "中石化中原路加油站" }
        type(s, R.id.et_station_name, "花园路")
        click(s, R.id.tv_search)
        // Waits for the other station to vanish before checking that the searched one is still
        // listed.
        waitFor("search") { !s.shows("中原路") }
        assertTrue(s.shows("中石油郑州花园路加油站"))
    }

    @Test
    fun stations_withoutFix_sayLocationFailed() {
        loginDriver()
        // With fix = false the permissions and provider are set, but no location is simulated.
        gpsAt(0.0, 0.0, fix = false)
        launch(OilStationListActivity::class.java)
        waitFor("failure") { lastToast() == "定位失败" }
    }

    @Test
    fun pay_manualChecksAndRefusal_neverPays() {
        val backend = loginDriver()
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), OilCardPayInfoActivity::class.java).putExtra("id", "ST001")
        val p = launch(OilCardPayInfoActivity::class.java, intent)
        // Opening the screen requests a QR code once; the later manual payment makes the second
        // request.
        waitFor("qr code") { backend.recorded("oilPayCode").size == 1 }
        click(p, R.id.tv_change)
        assertEquals("加油", p.findViewById<TextView>(R.id.tv_title).text.toString())
        click(p, R.id.btn_pay)
        assertEquals("请输入金额", lastToast())
        type(p, R.id.et_money, "5000")
        click(p, R.id.btn_pay)
        // The checks run in order: the amount first, then the fuel type.
        assertEquals("请输入油品类型", lastToast())
        // The fuel list arrives from the server; until then the picker is empty and is closed again.
        waitFor("fuel types") {
            click(p, R.id.tv_oil_type)
            val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            // An empty picker is dismissed so that the next click's dialog becomes the latest one.
            if (picker.listView.adapter.count > 0) chooseInLatestDialog(0) else picker.dismiss()
            p.findViewById<TextView>(R.id.tv_oil_type).text.contains("0#柴油")
        }
        click(p, R.id.btn_pay)
        // An amount of 5000 is refused, the refusal text replaces the timeout text, and the
        // refresh icon shows.
        waitFor("refusal") { p.findViewById<TextView>(R.id.tv_timeout).text.toString() == "默认油卡余额不足" }
        assertEquals(View.VISIBLE, p.findViewById<View>(R.id.iv_refresh).visibility)
        type(p, R.id.et_money, "100")
        click(p, R.id.btn_pay)
        waitFor("manual code") { backend.recorded("oilPayCode").size == 2 }
        val sent = backend.recorded("oilPayCode")[1]
        // After the amount drops to 100 the manual request carries payType 1 and the chosen fuel's
        // id.
        assertEquals(1, sent["payType"].asInt)
        assertEquals("fu1", sent["fuelID"].asString)
        // Only a code is issued: the card balance is untouched.
        assertEquals("1250.50", backend.db().getAsJsonArray("oilCards")[0].asJsonObject["oilCardRemain"].asString)
    }
}
