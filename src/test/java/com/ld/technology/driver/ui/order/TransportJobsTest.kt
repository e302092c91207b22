package com.ld.technology.driver.ui.order

import com.ld.technology.driver.ui.type
import com.ld.technology.driver.ui.click
import com.ld.technology.driver.ui.shows
import com.ld.technology.driver.ui.texts
import com.ld.technology.driver.ui.waitFor
import com.ld.technology.driver.ui.tap
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.ld.technology.driver.R
import com.ld.technology.driver.location.LocationService
import com.ld.technology.driver.location.MyShippingNoteInfo
import com.ld.technology.driver.module.bankcard.ui.SignAgreementActivity
import com.ld.technology.driver.module.login.ui.ChooseCityActivity
import com.ld.technology.driver.util.MMKVManager
import com.ld.technology.driver.ui.HomeActivity
import com.ld.technology.driver.wxapi.WXPayEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import java.time.Duration

/** Confirms departure of g5 (waybill, photo, fix at [lat]/[lon]) from the trilogy's first step. */
fun departG5(lat: Double, lon: Double): TransportTrilogyActivity {
    val screen = trilogy("g5")
    waitFor("confirm step") { screen.step(R.id.btn_confirm)?.isShown == true }
    (screen.step(R.id.et_waybillno) as EditText).setText("WB5001")
    takePhoto(screen.step(R.id.iv_photo))
    gpsFix(lat, lon)
    screen.touch(screen.step(R.id.btn_confirm)!!)
    return screen
}

@RunWith(RobolectricTestRunner::class)
class TransportJobsTest {

    @After
    fun close() = closeAll()

    /** J15 + J17: the trilogy opens on 确认发车; waybill, photo and a fix send the departure; reporting starts. */
    @Test
    fun confirmDeparture() {
        val backend = login()
        departG5(34.75, 113.61)
        waitFor("departure stored") { backend.order("g5").get("state").asInt == 2 }
        assertEquals("WB5001", backend.order("g5").getAsJsonObject("transport").get("tranNum").asString)
        waitFor("reporting started") { shadowOf(app).peekNextStartedService() != null }
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }

    /** J72: the service the departure started runs the order's shipping note and reports a fix each interval. */
    @Test
    fun locationReport() {
        val backend = login()
        departG5(34.75, 113.61)
        waitFor("reporting started") { shadowOf(app).peekNextStartedService() != null }
        val started = shadowOf(app).nextStartedService
        val service = Robolectric.buildService(LocationService::class.java, started).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        waitFor("track reported") { backend.recorded("track").isNotEmpty() }
        val notes = app.getSharedPreferences("hdgq.locationlib", 0).all
        service.destroy()
        val track = backend.recorded("track").first()
        assertEquals("d1", track.get("driverID").asString)
        assertEquals("34.75", track.get("lat").asString)
        val number = started.getParcelableExtra<MyShippingNoteInfo>("shippingNoteInfo")!!.shippingNoteNumber
        assertTrue(notes["note:$number"].toString().contains("\"state\":\"running\""))
    }

    /** J72: with an order in transport at the app's start, home gives the service both ends' codes and the platform start runs. */
    @Test
    fun reportingResumesAtStart() {
        val backend = login()
        launch(HomeActivity::class.java)
        waitFor("reporting started") { shadowOf(app).peekNextStartedService() != null }
        val started = shadowOf(app).nextStartedService
        val note = started.getParcelableExtra<MyShippingNoteInfo>("shippingNoteInfo")!!
        assertEquals(listOf("410102", "420111"), listOf(note.startCountrySubdivisionCode, note.endCountrySubdivisionCode))
        val service = Robolectric.buildService(LocationService::class.java, started).create().startCommand(0, 1)
        val notes = app.getSharedPreferences("hdgq.locationlib", 0)
        waitFor("platform start") { notes.getString("note:${note.shippingNoteNumber}", "")!!.contains("\"state\":\"running\"") }
        // a tick of the send loop keeps the saved interval (the platform's 60 s plus one) that the fallbacks read
        waitFor("send phase") { MMKVManager.decodeLong("send_interval") == 61000L }
        Thread.sleep(10) // the service times sends by the wall clock
        service.get().onCompletion(null)
        assertEquals(61000L, MMKVManager.decodeLong("send_interval"))
        service.destroy()
        assertTrue(backend.recorded("sdkAbnormal").none { it.toString().contains("地址解析出错") })
    }

    /** J21: far from the loading place the driver corrects the start address with province/city/area and a detail. */
    @Test
    fun changeStartAddress() {
        val backend = login()
        departG5(30.59, 114.31)
        waitFor("address dialog") { ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).contains("更换地址") } == true }
        dialogClick(R.id.btn_confirm)
        val tip = follow(ChangeOrderAddressTipActivity::class.java)
        tip.click(R.id.tv_choose_city)
        val pick = shadowOf(app).nextStartedActivity
        val city = launch(ChooseCityActivity::class.java, pick)
        waitFor("provinces") { city.shows("河南省") }
        city.clickText("河南省"); city.clickText("郑州市"); city.clickText("金水区")
        shadowOf(tip).receiveResult(pick, shadowOf(city).resultCode, shadowOf(city).resultIntent)
        tip.type(R.id.et_address, "花园路88号")
        tip.click(R.id.btn_ok)
        waitFor("address stored") { backend.order("g5").get("start").asString == "410105" }
        assertEquals("花园路88号", backend.order("g5").get("startAddress").asString)
    }

    /** J21: far from the loading place the driver may instead turn the order into a matching order. */
    @Test
    fun turnIntoMatchingOrder() {
        val backend = login()
        departG5(30.59, 114.31)
        waitFor("address dialog") { ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).contains("转撮合订单") } == true }
        dialogClick(R.id.btn_cancel)
        waitFor("matching stored") { backend.order("g5").get("matching")?.asBoolean == true }
        toastShown("已转为撮合订单")
    }

    /** J19: 运输中 → 异常上报: type, scene photo, remark, fix; the report is stored and the screen closes. */
    @Test
    fun abnormalReport() {
        val backend = login()
        val screen = trilogy("g6")
        waitFor("transporting step") { screen.step(R.id.btn_report_abnormal)?.isShown == true }
        screen.step(R.id.btn_report_abnormal)!!.tap()
        val report = follow(AbnormalReportActivity::class.java)
        report.click(R.id.tv_abnormal_type)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2)
        takePhoto(report.findViewById(R.id.tv_takephoto))
        report.type(R.id.et_remark, "前方封路")
        gpsFix(34.0, 113.0)
        report.click(R.id.btn_report)
        waitFor("report stored") { backend.order("g6").getAsJsonArray("abnormal")?.size() == 1 }
        val stored = backend.order("g6").getAsJsonArray("abnormal")[0].asJsonObject
        assertEquals("3", stored.get("exceptionType").asString)
        assertEquals("前方封路", stored.get("remark").asString)
        waitFor("closed") { report.isFinishing }
    }

    /** J20: 我已到达 → receipt and empty-truck photos and a fix finish the transport; reporting stops. */
    @Test
    fun uploadReceipt() {
        val backend = login()
        val screen = trilogy("g6")
        waitFor("transporting step") { screen.step(R.id.btn_arrived)?.isShown == true }
        screen.step(R.id.btn_arrived)!!.tap()
        shadowOf(Looper.getMainLooper()).idle()
        takePhoto(screen.step(R.id.iv_receipt_photo))
        takePhoto(screen.step(R.id.iv_empty_car_photo))
        gpsFix(34.66, 112.43)
        screen.step(R.id.btn_complete)!!.tap()
        waitFor("receipt stored") { backend.order("g6").get("state").asInt == 3 }
        toastShown("回单上传成功！订单运输完成")
        val starts = generateSequence { shadowOf(app).nextStartedService }.toList()
        assertEquals("stop", starts.last().getParcelableExtra<MyShippingNoteInfo>("shippingNoteInfo")!!.apiType)
    }

    /** J15 200100 + J16: an unsigned order asks to sign; the contract needs a signature, is stored, and reporting starts. */
    @Test
    fun signContract() {
        val backend = login()
        val screen = trilogy("g9")
        waitFor("contract dialog") { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).any { t -> t.contains("请先签署运输合同") } } == true }
        dialogClick(R.id.btn_cancel)
        val sign = follow(SignAgreementActivity::class.java)
        assertEquals("sign_order_contract", sign.intent.getStringExtra("type"))
        sign.click(R.id.btn_agree)
        toastShown("请签名")
        val pad = sign.findViewById<View>(R.id.signature_view)
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 90f))
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 20f, 0))
        sign.click(R.id.btn_agree)
        waitFor("contract stored") { backend.order("g9").get("signed").asBoolean }
        waitFor("signed screen closed") { sign.isFinishing }
        assertEquals(2000000, shadowOf(sign).resultCode)
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        assertFalse(screen.isFinishing)
    }

    /** J75: an unpaid deposit (200200) opens the WeChat pay screen; paying only asks WeChat, the order stays unpaid. */
    @Test
    fun depositStaysUnpaid() {
        val backend = login()
        trilogy("g10")
        waitFor("pay screen") { shadowOf(app).peekNextStartedActivity()?.component?.className == WXPayEntryActivity::class.java.name }
        val pay = follow(WXPayEntryActivity::class.java)
        assertTrue(pay.shows("请缴纳保证金"))
        pay.click(R.id.btn_pay)
        waitFor("pay request") { backend.recorded("payment").isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(backend.order("g10").get("marginPaid")?.let { !it.isJsonNull && it.asBoolean } ?: false)
        assertNotEquals(2000000, shadowOf(pay).resultCode)
        assertFalse(pay.isFinishing)
    }
}
