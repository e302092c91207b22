/*
 * Robolectric tests for the refusal paths of the Sinopec screens: the recharge button hidden
 * without permission, the empty-amount check, a server that closes applications while the dialog
 * is open, and a detail screen opened with an unknown id. Each test logs in through loginDriver,
 * whose returned backend is edited or counted to show what reached the server.
 */
package com.ld.technology.driver.ui.sinopec

import com.ld.technology.driver.ui.tap
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.ld.technology.driver.R
import com.ld.technology.driver.module.oilcard.lastToast
import com.ld.technology.driver.module.oilcard.launch
import com.ld.technology.driver.module.oilcard.loginDriver
import com.ld.technology.driver.ui.shows
import com.ld.technology.driver.ui.waitFor
import com.ld.technology.driver.util.MMKVManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Checks and server refusals of the Sinopec screens (J49–J51). */
@RunWith(RobolectricTestRunner::class)
class SinopecRulesTest {

    private fun cards(): SinopecCardActivity {
        val a = launch(SinopecCardActivity::class.java)
        waitFor("Sinopec cards") { a.shows("1000113300001234") }
        return a
    }

    @Test
    fun recharge_hiddenWithoutPermission() {
        loginDriver()
        MMKVManager.encode("sinopec_apply_permission", false)
        // With the stored permission false, the recharge button is GONE, not merely disabled.
        assertEquals(View.GONE, cards().findViewById<View>(R.id.tv_right).visibility)
    }

    @Test
    fun recharge_emptyAmountAndServerRefusal() {
        val backend = loginDriver()
        MMKVManager.encode("sinopec_apply_permission", true)
        val a = cards()
        a.findViewById<View>(R.id.tv_right).tap()
        waitFor("recharge dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_submit).tap()
        // The empty amount is caught before sending; the final count of two stored applications
        // confirms nothing reached the backend.
        assertEquals("请输入金额", lastToast())
        // The server has closed applications meanwhile.
        backend.edit { it.getAsJsonObject("config").addProperty("isShowOilCardApply", 0) }
        dialog.findViewById<TextView>(R.id.et_money).text = "300"
        dialog.findViewById<View>(R.id.btn_submit).tap()
        waitFor("refusal") { lastToast() == "暂未开放油卡充值申请" }
        // A refused application leaves the dialog open so the driver can retry, and the backend
        // keeps its seeded two records.
        assertTrue(dialog.isShowing)
        assertEquals(2, backend.db().getAsJsonArray("sinopecApplies").size())
    }

    @Test
    fun applyDetail_unknownId_isRefused() {
        loginDriver()
        // The detail screen reads the record id from the "id" extra; "nope" matches no seeded
        // application.
        val intent = Intent(RuntimeEnvironment.getApplication(), SinopecApplyDetailActivity::class.java).putExtra("id", "nope")
        launch(SinopecApplyDetailActivity::class.java, intent)
        waitFor("refusal") { lastToast() == "申请记录不存在" }
    }
}
