/*
 * Drives the order screens under Robolectric and checks that each form refuses to submit until its
 * fields are filled in a fixed order, reading the toast each refusal raises. Each test first calls
 * login, which resets the shared stub backend to its seed and stores a token. It then opens a
 * screen through launch or trilogy so that close can destroy it afterwards. Trilogy views are
 * reached through step, and photos and fixes are fed in by takePhoto and gpsFix. Where a refusal
 * must send nothing, the test reads the stored order back from the backend.
 */
package com.ld.technology.driver.ui.order

import com.ld.technology.driver.ui.type
import com.ld.technology.driver.ui.click
import com.ld.technology.driver.ui.shows
import com.ld.technology.driver.ui.texts
import com.ld.technology.driver.ui.waitFor
import com.ld.technology.driver.ui.tap
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ld.technology.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OrderRulesTest {

    /**
     * Destroys every activity opened through launch, so that its event-bus collectors cannot reach
     * the next test.
     */
    @After
    fun close() = closeAll()

    /** 确认发车 needs a waybill number, then a photo, then a location fix; nothing is sent before. */
    @Test
    fun departureChecks() {
        // The returned backend is kept so g5 can be read back at the end; the reset returns g5 to
        // its seeded state.
        val backend = login()
        val screen = trilogy("g5")
        // The step fragment appears after launch, so the button is polled for rather than read at
        // once.
        waitFor("confirm step") { screen.step(R.id.btn_confirm)?.isShown == true }
        (screen.step(R.id.et_waybillno) as EditText).setText("")
        // With the waybill cleared, the waybill check is the first to fail.
        screen.step(R.id.btn_confirm)!!.tap()
        toastShown("请输入运单号")
        (screen.step(R.id.et_waybillno) as EditText).setText("WB1")
        screen.step(R.id.btn_confirm)!!.tap()
        toastShown("请拍摄发车照片")
        takePhoto(screen.step(R.id.iv_photo))
        // Turns location on but simulates no location, so no fix can be read; with waybill and
        // photo now given, 定位失败 is the remaining refusal.
        gpsFix(null, null)
        screen.step(R.id.btn_confirm)!!.tap()
        toastShown("定位失败")
        // State 1 means nothing was stored, because a sent departure moves g5 to state 2, as
        // confirmDeparture in TransportJobsTest checks.
        assertEquals(1, backend.order("g5").get("state").asInt)
    }

    /** 异常上报 asks for the type, then the scene photo, then the remark. */
    @Test
    fun abnormalChecks() {
        login()
        val screen = trilogy("g6")
        // g6 opens on the transporting step, which holds the report button.
        waitFor("transporting step") { screen.step(R.id.btn_report_abnormal)?.isShown == true }
        screen.step(R.id.btn_report_abnormal)!!.tap()
        // The app starts the report screen itself, and follow launches it with the app's own
        // intent.
        val report = follow(AbnormalReportActivity::class.java)
        report.click(R.id.btn_report)
        toastShown("请选择异常类型")
        report.click(R.id.tv_abnormal_type)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        report.click(R.id.btn_report)
        toastShown("请拍摄现场图片")
        takePhoto(report.findViewById(R.id.tv_takephoto))
        report.click(R.id.btn_report)
        toastShown("请备注现场信息")
        // After three refusals the screen is still open.
        assertFalse(report.isFinishing)
    }

    /** 完成运输 needs the receipt photo, then the empty-truck photo. */
    @Test
    fun receiptChecks() {
        login()
        val screen = trilogy("g6")
        waitFor("transporting step") { screen.step(R.id.btn_arrived)?.isShown == true }
        screen.step(R.id.btn_arrived)!!.tap()
        // Runs the main-thread work queued by 我已到达, so the receipt step's views exist before
        // btn_complete is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        screen.step(R.id.btn_complete)!!.tap()
        toastShown("请上传回单照片")
        takePhoto(screen.step(R.id.iv_receipt_photo))
        screen.step(R.id.btn_complete)!!.tap()
        toastShown("请上传空车照片")
    }

    /** 免打扰: blank and more than 8 hours are refused; 2 hours is sent as 120 minutes. */
    @Test
    fun noDisturbing() {
        val backend = login()
        val screen = trilogy("g6")
        waitFor("transporting step") { screen.step(R.id.btn_no_disturbing)?.isShown == true }
        screen.step(R.id.btn_no_disturbing)!!.tap()
        dialogClick(R.id.btn_confirm)
        toastShown("请输入免打扰时间")
        // Nine hours is over the eight-hour limit. The no-disturb dialog stays the latest dialog,
        // so the same field can be set again.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_hour).setText("9")
        dialogClick(R.id.btn_confirm)
        toastShown("免打扰时间不能超过8小时")
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_hour).setText("2")
        dialogClick(R.id.btn_confirm)
        // Only that the field is present is checked, not its value.
        waitFor("no-disturb stored") { backend.order("g6").get("noDisturbUntil") != null }
    }

    /** 换司机 needs a name and an ID number; a driver without the app gets the download dialog. */
    @Test
    fun changeDriverChecks() {
        val backend = login()
        // Opened directly for g5, without going through the trilogy.
        val change = launch(ChangeDriverActivity::class.java, Intent(app, ChangeDriverActivity::class.java).putExtra("order_id", "g5"))
        change.click(R.id.btn_search)
        toastShown("请输入司机姓名")
        change.type(R.id.et_name, "王芳")
        change.click(R.id.btn_search)
        toastShown("请输入身份证号码")
        change.type(R.id.et_idcard, "440106199104041237")
        change.click(R.id.btn_search)
        waitFor("download dialog") { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).any { t -> t.contains("尚未安装") } } == true }
        // The search alone records no change on the order.
        assertEquals(null, backend.order("g5").get("change"))
    }

    /** 地址修改 needs province/city/area first, then the detail address. */
    @Test
    fun addressChecks() {
        login()
        val tip = launch(ChangeOrderAddressTipActivity::class.java, Intent(app, ChangeOrderAddressTipActivity::class.java)
            .putExtra("is_update_start_address", false).putExtra("order_id", "g6").putExtra("message_info", "距卸货地较远"))
        // The message_info extra is shown as passed.
        assertTrue(tip.shows("距卸货地较远"))
        tip.click(R.id.btn_ok)
        // With no province, city or area chosen, ok is refused before the detail address is looked
        // at.
        toastShown("请选择省市区")
    }

    /** 申诉证明 needs a reason, then at least two photos. */
    @Test
    fun proveChecks() {
        login()
        val prove = launch(SubmitProveActivity::class.java, Intent(app, SubmitProveActivity::class.java)
            .putExtra("order_id", "g7").putExtra("is_appeal", true))
        prove.click(R.id.btn_submit)
        toastShown("请输入理由")
        prove.type(R.id.et_remark, "包装完好")
        prove.click(R.id.btn_submit)
        // One rule fires per tap: with a reason typed, the photo count is checked next, and no
        // photo has been added.
        toastShown("请上传照片，至少2张")
    }

    /** The standalone 确认发车 screen (push type 8) is read-only once the order has departed. */
    @Test
    fun departedIsReadOnly() {
        login()
        val screen = launch(ConfirmDepartActivity::class.java, Intent(app, ConfirmDepartActivity::class.java).putExtra("order_id", "g6"))
        // The label changes after the screen opens, so it is polled for.
        waitFor("departed") { screen.findViewById<TextView>(R.id.btn_confirm).text == "已发车" }
        // The button is disabled as well as relabelled, so the screen cannot confirm again.
        assertFalse(screen.findViewById<TextView>(R.id.btn_confirm).isEnabled)
    }
}
