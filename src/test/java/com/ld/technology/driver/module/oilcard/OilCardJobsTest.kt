/*
 * Runs the oil card flows against a logged-in stub backend, starting from the card list that
 * myCards opens. Each test follows taps from screen to screen and waits for asynchronous loads. It
 * then checks both the displayed text and the requests or stored data the backend kept. For the
 * station tests, gpsAt sets the location fix before the list is opened, and that fix decides which
 * station is in row 0.
 */
package com.ld.technology.driver.module.oilcard

import com.ld.technology.driver.ui.shows
import com.ld.technology.driver.ui.waitFor
import com.ld.technology.driver.ui.tap
import android.widget.TextView
import com.ld.technology.driver.R
import com.ld.technology.driver.module.oilcard.ui.MyOilCardActivity
import com.ld.technology.driver.module.oilcard.ui.OilCardConsumeRecordActivity
import com.ld.technology.driver.module.oilcard.ui.OilCardDetailActivity
import com.ld.technology.driver.module.oilcard.ui.OilCardPayInfoActivity
import com.ld.technology.driver.module.oilcard.ui.OilCardRecordDetailActivity
import com.ld.technology.driver.module.oilcard.ui.OilCardTransferActivity
import com.ld.technology.driver.module.oilcard.ui.OilStationDetailActivity
import com.ld.technology.driver.module.oilcard.ui.OilStationListActivity
import com.ld.technology.driver.module.oilcard.ui.RollInAndOutRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class OilCardJobsTest {

    private fun myCards(): MyOilCardActivity {
        val a = launch(MyOilCardActivity::class.java)
        // 9030 appearing is taken as the sign that the card rows have loaded.
        waitFor("card list") { a.shows("9030") }
        return a
    }

    /** J43: the account summary and the driver's cards; the QR button shows the static dialog. */
    @Test
    fun j43_myOilCards() {
        loginDriver()
        val a = myCards()
        // The account balance is shown with two decimals.
        assertEquals("3200.00", a.findViewById<TextView>(R.id.tv_balance).text.toString())
        assertTrue(a.shows("中石化"))
        a.clickInRow(R.id.recycler_view, 0, R.id.ll_qrcode)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        val title = ArrayList<android.view.View>()
        // Collects every view in the dialog whose text matches the title.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(title, "油卡二维码", android.view.View.FIND_VIEWS_WITH_TEXT)
        // single() requires exactly one match, and the wait lasts until it is shown with a
        // non-zero width, meaning it has been laid out.
        waitFor("QR title laid out") { title.single().isShown && title.single().width > 0 }
    }

    /** J44: open the second card from the list and make it the default. */
    @Test
    fun j44_detailAndSetDefault() {
        val backend = loginDriver()
        // Row 1 is the second card, which matches oilCards[1] in the stored data.
        myCards().clickInRow(R.id.recycler_view, 1, R.id.rl_oilcard_info)
        val d = follow(OilCardDetailActivity::class.java)
        waitFor("detail") { d.findViewById<TextView>(R.id.tv_remain).text.toString() == "600.00" }
        assertTrue(d.shows("张伟的中石化卡"))
        d.findViewById<android.view.View>(R.id.rl_set_defalut).tap()
        // Polls the stored flag because the default is set through an asynchronous request.
        waitFor("set default") { backend.db().getAsJsonArray("oilCards")[1].asJsonObject["isDefault"].asBoolean }
        // The first card's flag must be cleared, so only one card is default.
        assertFalse(backend.db().getAsJsonArray("oilCards")[0].asJsonObject["isDefault"].asBoolean)
    }

    /** J45: transfer account money into a card from the card row. */
    @Test
    fun j45_transfer() {
        val backend = loginDriver()
        myCards().clickInRow(R.id.recycler_view, 0, R.id.tv_transfer)
        val t = follow(OilCardTransferActivity::class.java)
        // The transfer screen is filled with the chosen card's name.
        assertEquals("中石油", t.findViewById<TextView>(R.id.tv_oil_card_name).text.toString())
        t.findViewById<TextView>(R.id.et_money).text = "200"
        t.findViewById<android.view.View>(R.id.btn_confirm).tap()
        waitFor("transfer") { t.isFinishing }
        assertEquals("划入成功！", lastToast())
        // recorded keeps the request bodies sent to this route, and single() proves exactly one
        // transfer was sent.
        val sent = backend.recorded("oilTransfer").single()
        assertEquals("200", sent["transferMoney"].asString)
        // The oilType field carries oc1 for the card in row 0.
        assertEquals("oc1", sent["oilType"].asString)
    }

    /** J46: transfer-in records, one record's detail, and a card's recharge records. */
    @Test
    fun j46_records() {
        loginDriver()
        val a = myCards()
        a.findViewById<android.view.View>(R.id.tv_into_record).tap()
        val r = follow(RollInAndOutRecordActivity::class.java)
        waitFor("records") { r.shows("YD20261201008") }
        r.clickInRow(R.id.recycler_view, 0, R.id.item_oilcard_record)
        val rd = follow(OilCardRecordDetailActivity::class.java)
        assertTrue(rd.shows("YD20261201008"))
        assertTrue(rd.shows("1000.00"))

        // The list activity stays alive under the records screens, so its rows can still be
        // clicked.
        a.clickInRow(R.id.recycler_view, 0, R.id.rl_oilcard_info)
        val d = follow(OilCardDetailActivity::class.java)
        waitFor("detail") { d.shows("1250.50") }
        d.findViewById<android.view.View>(R.id.rl_recharge).tap()
        val c = follow(OilCardConsumeRecordActivity::class.java)
        waitFor("recharge records") { c.shows("CZ2026121001") }
        // The recharge list must leave out CZ2026120502, so it is not simply every record.
        assertFalse(c.shows("CZ2026120502"))
    }

    /** J47: the station list after a GPS fix, nearest first, then a station's route and prices. */
    @Test
    fun j47_stations() {
        loginDriver()
        // Set before the list opens, so that the nearest-first order puts the Hongshan station in
        // row 0.
        gpsAt(30.50, 114.30)
        myCards().clickInRow(R.id.recycler_view, 0, R.id.ll_oilstation_list)
        val s = follow(OilStationListActivity::class.java)
        waitFor("stations") { s.shows("中石油武汉洪山加油站") }
        s.clickInRow(R.id.recycler_view, 0, R.id.item_oil_station)
        val d = follow(OilStationDetailActivity::class.java)
        assertEquals("中石油武汉洪山加油站", d.findViewById<TextView>(R.id.tv_name).text.toString())
        // The route answers asynchronously, and its summary text contains 总路程 once it has arrived.
        waitFor("route") { d.findViewById<TextView>(R.id.tv_navi_info).text.contains("总路程") }
        assertTrue(d.shows("7.41"))
    }

    /** J48: from a station, the payment QR code is fetched (recorded by the server, never paid). */
    @Test
    fun j48_payQrCode() {
        val backend = loginDriver()
        // A different fix near Zhengzhou makes the Huayuan Road station the nearest.
        gpsAt(34.80, 113.67)
        val s = launch(OilStationListActivity::class.java)
        waitFor("stations") { s.shows("中石油郑州花园路加油站") }
        s.clickInRow(R.id.recycler_view, 0, R.id.item_oil_station)
        val d = follow(OilStationDetailActivity::class.java)
        d.findViewById<android.view.View>(R.id.btn_add_oil).tap()
        val p = follow(OilCardPayInfoActivity::class.java)
        // Waits for both the recorded request and a non-empty timeout label, so the code has been
        // fetched and shown.
        waitFor("qr code") { backend.recorded("oilPayCode").isNotEmpty() && p.findViewById<TextView>(R.id.tv_timeout).text.isNotEmpty() }
        assertEquals("ST001", backend.recorded("oilPayCode").single()["stationID"].asString)
        // The fetch sends station ST001 with payType 0.
        assertEquals(0, backend.recorded("oilPayCode").single()["payType"].asInt)
    }
}
