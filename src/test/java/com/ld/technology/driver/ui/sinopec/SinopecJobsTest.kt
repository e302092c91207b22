/*
 * Robolectric tests that drive the Sinopec card screens against the backend set up by loginDriver.
 * Each test logs a driver in, opens the card list through cards(), then taps rows and buttons. It
 * then checks the screen text, the latest toast or dialog, the next started activity or the
 * records the backend stored. The recharge test stores "sinopec_apply_permission" before launching
 * the list, so the screen opens with the recharge button allowed.
 */
package com.ld.technology.driver.ui.sinopec

import com.ld.technology.driver.ui.tap
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.widget.TextView
import com.ld.technology.driver.R
import com.ld.technology.driver.module.oilcard.clickInRow
import com.ld.technology.driver.module.oilcard.follow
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SinopecJobsTest {

    /**
     * Launches the card list and waits until the seeded card number is shown, so callers can tap
     * row 0 knowing the list data has arrived.
     */
    private fun cards(): SinopecCardActivity {
        val a = launch(SinopecCardActivity::class.java)
        waitFor("Sinopec cards") { a.shows("1000113300001234") }
        return a
    }

    /** J49: the driver's Sinopec card; "去APP" opens the Sinopec app once it is installed. */
    @Test
    fun j49_cardsAndOpenApp() {
        loginDriver()
        val a = cards()
        assertTrue(a.shows("余额：600.00"))
        // No package named cn.com.hkgt.gasapp is installed yet, so this first tap is expected to
        // give the install prompt toast instead of starting an activity.
        a.clickInRow(R.id.recycler_view, 0, R.id.tv_goto_app)
        assertEquals("请安装加油中石化app", lastToast())

        val app = RuntimeEnvironment.getApplication()
        val pm = shadowOf(app.packageManager)
        // Registers the package plus a MAIN/LAUNCHER activity with Robolectric's shadow package
        // manager, so the second tap finds the app installed and launchable.
        pm.installPackage(PackageInfo().apply { packageName = "cn.com.hkgt.gasapp" })
        val main = ComponentName("cn.com.hkgt.gasapp", "cn.com.hkgt.gasapp.MainActivity")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        a.clickInRow(R.id.recycler_view, 0, R.id.tv_goto_app)
        val started = shadowOf(app).nextStartedActivity
        // The started intent may name a full component or only a package, so either one is
        // accepted as the Sinopec app.
        assertEquals("cn.com.hkgt.gasapp", started.component?.packageName ?: started.`package`)
    }

    /** J50: "充油" (allowed by the server's config) opens the recharge dialog, and the application is stored. */
    @Test
    fun j50_applyRecharge() {
        val backend = loginDriver()
        // Stored before cards() launches the screen. With false, SinopecRulesTest shows the
        // recharge button hidden.
        MMKVManager.encode("sinopec_apply_permission", true)
        val a = cards()
        a.findViewById<TextView>(R.id.tv_right).tap()
        waitFor("recharge dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("豫A12345", dialog.findViewById<TextView>(R.id.tv_car).text.toString())
        dialog.findViewById<TextView>(R.id.et_money).text = "300"
        dialog.findViewById<TextView>(R.id.et_remark).text = "跑长途"
        dialog.findViewById<TextView>(R.id.btn_submit).tap()
        // The seeded backend already holds two applications, so a count of 3 shows this submit was
        // stored, and index 2 below is the new entry.
        waitFor("application stored") { backend.db().getAsJsonArray("sinopecApplies").size() == 3 }
        waitFor("success toast") { lastToast() == "油卡充值申请成功" }
        val stored = backend.db().getAsJsonArray("sinopecApplies")[2].asJsonObject
        // The typed amount "300" comes back stored with two decimals.
        assertEquals("300.00", stored["applyAmount"].asString)
        assertEquals("跑长途", stored["remark"].asString)
        assertTrue(!dialog.isShowing)
    }

    /** J51: the card's "记录" lists the applications; a row opens its detail. */
    @Test
    fun j51_applicationsAndDetail() {
        loginDriver()
        cards().clickInRow(R.id.recycler_view, 0, R.id.tv_record)
        val r = follow(SinopecApplyRecordActivity::class.java)
        waitFor("applications") { r.shows("800.00") }
        // Row index 1 is the list's second application; its detail is expected to show the
        // approval text and 1000.00.
        r.clickInRow(R.id.recycler_view, 1, R.id.item_sinopec_apply_record)
        val d = follow(SinopecApplyDetailActivity::class.java)
        waitFor("detail") { d.shows("同意") }
        assertTrue(d.shows("1000.00"))
    }
}
