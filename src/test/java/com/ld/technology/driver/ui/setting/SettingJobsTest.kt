/*
 * Covers the settings screen: update checks, the agreement pages, logging out and the
 * account-deletion notice. Each test logs the seeded driver in to reset the stub backend and
 * launches SettingActivity directly. It then inspects the intents the screen starts through
 * Robolectric's record of started activities. newVersion edits the backend's latestVersion so that
 * 检查更新 finds a newer release. upgradeScreen waits until the app has started the upgrade screen
 * before following it, so the server reply is in before that screen is built.
 */
package com.ld.technology.driver.ui.setting

import com.ld.technology.driver.ui.tap
import android.Manifest
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import com.ld.technology.driver.R
import com.ld.technology.driver.backend.StubBackend
import com.ld.technology.driver.base.ui.CommonWebViewActivity
import com.ld.technology.driver.ui.login.LoginActivity
import com.ld.technology.driver.ui.service.app
import com.ld.technology.driver.ui.click
import com.ld.technology.driver.ui.service.clickIn
import com.ld.technology.driver.ui.service.dialog
import com.ld.technology.driver.ui.service.follow
import com.ld.technology.driver.ui.service.launch
import com.ld.technology.driver.ui.service.loginDriver
import com.ld.technology.driver.ui.shows
import com.ld.technology.driver.ui.texts
import com.ld.technology.driver.ui.service.toastShown
import com.ld.technology.driver.ui.waitFor
import com.ld.technology.driver.util.MMKVManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingJobsTest {

    /** 我的 → 设置 (MineFragment starts it with a plain intent). */
    private fun settings(): SettingActivity = launch(SettingActivity::class.java)

    /**
     * Raises the served version to 2.0.0, above the V1.1.5 shown in alreadyLatest, and sets
     * forceUpdate to force. In upgradeScreenRules, 1 hides 取消 and 0 shows it.
     */
    private fun newVersion(backend: StubBackend, force: Int = 0) = backend.edit {
        it.getAsJsonObject("latestVersion").apply { addProperty("versionNumber", "2.0.0"); addProperty("forceUpdate", force) }
    }

    /** 检查更新 with a newer version on the server opens the upgrade screen with the app's intent. */
    private fun upgradeScreen(): UpgradeActivity {
        settings().click(R.id.rl_check_upgrade)
        // peekNextStartedActivity checks without consuming the intent, so follow still receives
        // it.
        waitFor("upgrade screen") { shadowOf(app).peekNextStartedActivity() != null }
        return follow(UpgradeActivity::class.java)
    }

    /**
     * Idles the main looper after the tap, so work posted by the confirmed action runs before any
     * assertion.
     */
    private fun dialogConfirm() {
        dialog().findViewById<View>(R.id.btn_confirm).tap()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** J68: a newer version is offered, downloaded from its address and handed to the installer. */
    @Test
    fun checkAndInstallUpdate() {
        newVersion(loginDriver())
        // The download goes under externalCacheDir, so external storage is marked mounted first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val u = upgradeScreen()
        assertTrue(u.shows("最新版本：V2.0.0") && u.shows("优化运单流程"))
        // Storage permissions are granted before tapping 升级, so the download can proceed without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        u.click(R.id.tv_upgrade)
        toastShown("下载完成")
        // The installer request is the next started activity. It is a view action for the APK
        // type, with a content URI from the app's file provider.
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.ld.technology.driver.fileprovider", install.data!!.authority)
        // The file name is upgradeapk/ld_driver followed by the version, and its content must
        // equal what the backend served.
        val apk = File(app.externalCacheDir, "upgradeapk/ld_driver2.0.0.apk")
        assertEquals("PK stand-in package 2.0.0", apk.readText())
        // After handing the file to the installer, the screen finishes with RESULT_NO_UPGRADE.
        assertEquals(RESULT_NO_UPGRADE, shadowOf(u).resultCode)
        assertTrue(u.isFinishing)
    }

    /** J69: each agreement row opens the H5 page in CommonWebViewActivity. */
    @Test
    fun readAgreements() {
        loginDriver()
        val s = settings()
        // Each row's intent is consumed right after its click, so the list pairs each row with the
        // page it opened, in order.
        val opened = listOf("用户协议", "隐私协议", "龙鼎科技平台信息规则", "后台运行权限设置").map { row ->
            s.clickIn(row, R.id.item_setting)
            shadowOf(app).nextStartedActivity
        }
        // Only the last path segment is compared, so the check holds whatever host the URLs use.
        assertEquals(listOf("authorizationAgreement.html", "userInfoPolicy.html", "agreement_register.html", "accessPermission.html"),
            opened.map { it.getStringExtra("h5_url")!!.substringAfterLast('/') })
        assertTrue(opened.all { it.component!!.className == CommonWebViewActivity::class.java.name })
        // Launching the last intent must show the WebView and load exactly its h5_url extra.
        val web = launch(CommonWebViewActivity::class.java, opened.last())
        assertTrue(web.findViewById<WebView>(R.id.web_view).isShown && !web.isFinishing)
        assertEquals(opened.last().getStringExtra("h5_url"), shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    /** J70: 退出登录 → confirm: the server forgets the session, the token is cleared, login opens on a new task. */
    @Test
    fun logOut() {
        loginDriver()
        val s = settings()
        s.click(R.id.tv_signout)
        assertTrue(texts(dialog().window!!.decorView).contains("确定退出登录？"))
        dialogConfirm()
        toastShown("退出登录成功")
        // After logout the token decodes to an empty string.
        assertEquals("", MMKVManager.decodeString("token"))
        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK means the login screen starts on a fresh task, so back cannot
        // return to settings.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    /** J71: 注销账号 → confirm: a short wait, then the notice that the request was taken (no server call). */
    @Test
    fun deleteAccount() {
        loginDriver()
        val s = settings()
        s.clickIn("注销账号", R.id.item_setting)
        assertTrue(texts(dialog().window!!.decorView).any { it.startsWith("注销账号后账号信息就永久删除") })
        dialogConfirm()
        // The notice appears only after a delay, and 1100 ms of idling covers it. dialog() then
        // returns this newer notice rather than the confirm dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val notice = dialog().window!!.decorView
        assertTrue(texts(notice).any { it.startsWith("账号注销申请已提交") })
        assertEquals(View.GONE, notice.findViewById<View>(R.id.btn_cancel).visibility)
        // No server call is made: the stored token is still present.
        assertFalse(MMKVManager.decodeString("token").isNullOrEmpty())
    }

    /** J68 rules: the current version is the latest → a message, no upgrade screen. */
    @Test
    fun alreadyLatest() {
        loginDriver()
        val s = settings()
        assertTrue(s.shows("当前版本：V1.1.5"))
        s.click(R.id.rl_check_upgrade)
        toastShown("当前版本为最新版本")
        // A null peek shows that no screen was started.
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    /** J68 rules: back is blocked; a forced update hides 取消; otherwise 取消 closes with 1002. */
    @Test
    fun upgradeScreenRules() {
        val backend = loginDriver()
        newVersion(backend, force = 1)
        val forced = upgradeScreen()
        assertEquals(View.GONE, forced.findViewById<View>(R.id.tv_cancel).visibility)
        // onKeyDown returning true means the back press was consumed, and the screen stays open.
        assertTrue(forced.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertFalse(forced.isFinishing)

        // The same backend is edited again, and upgradeScreen opens a new settings screen to offer
        // the optional update.
        newVersion(backend, force = 0)
        val optional = upgradeScreen()
        assertEquals(View.VISIBLE, optional.findViewById<View>(R.id.tv_cancel).visibility)
        optional.click(R.id.tv_cancel)
        assertEquals(RESULT_NO_UPGRADE, shadowOf(optional).resultCode)
        assertTrue(optional.isFinishing)
    }
}
