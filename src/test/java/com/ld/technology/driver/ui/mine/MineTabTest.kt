/*
 * Tests for the 我的 tab fragment and the screens it opens, run against the stub backend with seeded
 * drivers. mineTab hosts the fragment in a bare AppCompatActivity taken through the whole
 * lifecycle, so its views are laid out and measured. Rows are found by their visible text, and the
 * shared tip dialog is picked from Robolectric's shown dialogs. Each test logs in first, because
 * the tab loads data for the logged-in driver. The checks cover text, MMKV values, toasts, the
 * next started activity and the backend store.
 */
package com.ld.technology.driver.ui.mine

import com.ld.technology.driver.ui.tap
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.ld.technology.driver.R
import com.ld.technology.driver.module.bankcard.ui.MyBankCardActivity
import com.ld.technology.driver.module.mine.ui.ModifyPasswordActivity
import com.ld.technology.driver.module.mine.ui.MyCardRejectActivity
import com.ld.technology.driver.module.oilcard.follow
import com.ld.technology.driver.module.oilcard.lastToast
import com.ld.technology.driver.module.oilcard.loginDriver
import com.ld.technology.driver.ui.texts
import com.ld.technology.driver.ui.waitFor
import com.ld.technology.driver.ui.login.LoginActivity
import com.ld.technology.driver.util.MMKVManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The tall window lets the tab's tile lists lay out all their children, since tap only searches
 * attached children.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class MineTabTest {

    /** The 我的 tab as HomeActivity adds it. */
    private fun mineTab(): AppCompatActivity {
        // Added while the host is created, as HomeActivity adds its tabs in onCreate.
        val c = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        // commitNow adds the fragment synchronously, so it is created with the host rather than
        // after it.
        c.get().supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        // Going on to visible gives the views real sizes, which the progress bar's width check
        // depends on.
        val host = c.start().postCreate(null).resume().visible().get()
        return host
    }

    /**
     * Finds a row of the RecyclerView by text among its attached children, polling while the list
     * is still loading; it fails through waitFor if no row ever shows the label.
     */
    private fun AppCompatActivity.tap(rvId: Int, label: String) {
        val rv = findViewById<RecyclerView>(rvId)
        var row: View? = null
        waitFor(label) { row = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { texts(it).contains(label) }; row != null }
        row!!.tap()
    }

    /** The common dialog on screen (the loading dialog may have been shown after it). */
    private fun tipDialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tv_tip_message) != null }

    /**
     * Reads the live backend record by phone; first throws if no driver has it.
     */
    private fun driver(backend: com.ld.technology.driver.backend.StubBackend, phone: String) =
        backend.db().getAsJsonArray("drivers").map { it.asJsonObject }.first { it["mobilePhone"].asString == phone }

    /** J27: the dashboard shows the driver, stores phone and name, and its tiles open their screens. */
    @Test
    fun j27_dashboard() {
        loginDriver()
        val home = mineTab()
        // The driver's data arrives asynchronously; the other checks follow once the name is
        // shown.
        waitFor("driver") { home.findViewById<TextView>(R.id.tv_name).text.toString() == "张伟" }
        assertEquals("到期:2030-06-01", home.findViewById<TextView>(R.id.tv_end_date).text.toString())
        val validity = home.findViewById<android.widget.ProgressBar>(R.id.progress_bar)
        // The bar must be determinate, advanced and measured, which proves it was drawn with a
        // real value.
        assertTrue("validity bar shows its progress", !validity.isIndeterminate && validity.progress > 0 && validity.width > 0)
        // The dashboard stores the loaded name in MMKV under user_name.
        assertEquals("张伟", MMKVManager.decodeString("user_name"))
        // The default driver has no rejections, so no tip dialog is shown.
        assertTrue(tipDialog() == null)
        home.tap(R.id.recycler_view_license, "银行卡")
        // nextStartedActivity removes the intent from the application's queue, so it sees the
        // tile's launch.
        assertEquals(MyBankCardActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    /** J27 branch: code 2001001 from VerifyDriverCardReject shows the reject dialog; 查看详情 opens the reject list. */
    @Test
    fun j27_rejectedCardsDialog() {
        // Driver 13800000005 has rejected documents, so loading the tab brings up the tip dialog.
        loginDriver("13800000005")
        mineTab()
        waitFor("dialog") { tipDialog() != null }
        val dialog = tipDialog()!!
        assertEquals("您的证件已被驳回", dialog.findViewById<TextView>(R.id.tv_tip_message).text.toString())
        dialog.findViewById<TextView>(R.id.btn_confirm).tap()
        assertEquals(MyCardRejectActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    /** J35: unbinding from the company after confirming; the server's message is shown. */
    @Test
    fun j35_unbindCompany() {
        // Driver 13800000004 has no orders under way, so the unbind succeeds and the toast carries
        // the backend's company name.
        val backend = loginDriver("13800000004")
        val home = mineTab()
        home.tap(R.id.recycler_view_tool, "解除公司绑定")
        tipDialog()!!.findViewById<View>(R.id.btn_confirm).tap()
        waitFor("unbound") { lastToast() == "已解除与华运物流有限公司的绑定" }
        // Unbinding leaves orgID as an empty string, not missing.
        assertEquals("", driver(backend, "13800000004")["orgID"].asString)
    }

    /** J35 refusal: a driver with orders under way cannot unbind; cancelling sends nothing. */
    @Test
    fun j35_unbindRefused() {
        val backend = loginDriver()
        val home = mineTab()
        home.tap(R.id.recycler_view_tool, "解除公司绑定")
        // Cancelling first must send nothing; the second attempt is confirmed and refused.
        tipDialog()!!.findViewById<View>(R.id.btn_cancel).tap()
        home.tap(R.id.recycler_view_tool, "解除公司绑定")
        tipDialog()!!.findViewById<View>(R.id.btn_confirm).tap()
        waitFor("refused") { lastToast() == "您有进行中的运单，暂不能解绑" }
        // The refusal leaves the driver's orgID unchanged.
        assertEquals("org1", driver(backend, "13800000001")["orgID"].asString)
    }

    /** J36: change the password with the old one; the token is cleared and login opens. */
    @Test
    fun j36_changePasswordWithOldOne() {
        val backend = loginDriver()
        val home = mineTab()
        home.tap(R.id.recycler_view_tool, "修改密码")
        val a = follow(ModifyPasswordActivity::class.java)
        val save = a.findViewById<View>(R.id.btn_change_password)
        // Each tap fails on the first empty or mismatched field: old password, new password,
        // confirmation, then equality.
        save.tap()
        assertEquals("请输入原密码", lastToast())
        a.findViewById<TextView>(R.id.et_original_password).text = "abc12345"
        save.tap()
        assertEquals("请输入新密码", lastToast())
        a.findViewById<TextView>(R.id.et_new_password).text = "xyz98765"
        save.tap()
        assertEquals("请输入确认的新密码", lastToast())
        a.findViewById<TextView>(R.id.et_confirm_password).text = "xyz98766"
        save.tap()
        assertEquals("两次输入的密码不一致", lastToast())
        a.findViewById<TextView>(R.id.et_confirm_password).text = "xyz98765"
        save.tap()
        waitFor("changed") { lastToast() == "修改密码成功，请重新登录" }
        // A successful change clears the token to an empty string and opens login.
        assertEquals("", MMKVManager.decodeString("token"))
        assertEquals("xyz98765", driver(backend, "13800000001")["password"].asString)
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    /** J36 by SMS: the code is required, a wrong code is refused, the sent code works. */
    @Test
    fun j36_changePasswordBySms() {
        val backend = loginDriver()
        // Launched directly with the fully qualified launch helper, which this file does not
        // import.
        val a = com.ld.technology.driver.module.oilcard.launch(ModifyPasswordActivity::class.java)
        // Switches the screen to SMS mode, which shows the driver's phone and asks for a code.
        a.findViewById<View>(R.id.tv_modify_type).tap()
        assertEquals("13800000001", a.findViewById<TextView>(R.id.tv_phone_no).text.toString())
        a.findViewById<TextView>(R.id.et_new_password).text = "xyz98765"
        a.findViewById<TextView>(R.id.et_confirm_password).text = "xyz98765"
        a.findViewById<View>(R.id.btn_change_password).tap()
        assertEquals("请输入验证码", lastToast())
        a.findViewById<View>(R.id.tv_send_code).tap()
        waitFor("code sent") { lastToast() == "获取验证码成功" }
        // After a code is sent, the send button stays disabled while its countdown runs.
        assertFalse("the countdown runs on", a.findViewById<View>(R.id.tv_send_code).isEnabled)
        val sent = backend.lastSmsCode("13800000001")!!
        // Picks a code that differs from the one sent, so the first attempt is surely wrong.
        a.findViewById<TextView>(R.id.et_verify_code).text = if (sent == "000000") "111111" else "000000"
        a.findViewById<View>(R.id.btn_change_password).tap()
        waitFor("refused") { lastToast() == "验证码错误" }
        a.findViewById<TextView>(R.id.et_verify_code).text = sent
        a.findViewById<View>(R.id.btn_change_password).tap()
        waitFor("changed") { lastToast() == "修改密码成功，请重新登录" }
        assertFalse(MMKVManager.decodeString("token").isNotEmpty())
    }
}
