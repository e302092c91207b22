package com.ld.technology.driver.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.widget.EditText
import com.ld.technology.driver.R
import com.ld.technology.driver.ui.HomeActivity
import com.ld.technology.driver.ui.PASSWORD
import com.ld.technology.driver.ui.PHONE
import com.ld.technology.driver.ui.click
import com.ld.technology.driver.ui.freshBackend
import com.ld.technology.driver.ui.nextStarted
import com.ld.technology.driver.ui.textOf
import com.ld.technology.driver.ui.type
import com.ld.technology.driver.ui.waitForToast
import com.ld.technology.driver.ui.waitFor
import com.ld.technology.driver.util.MMKVManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

private val opened = mutableListOf<ActivityController<*>>()

/** Starts [cls] with [intent] (the app's own, when it sent one); [closeScreens] closes it after the test. */
internal fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
    Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

/** Waits for the app to start [cls] and starts it with the app's own intent. */
internal fun <T : Activity> openNext(cls: Class<T>): T {
    var next: Intent? = null
    waitFor("start of ${cls.simpleName}") { next = nextStarted(); next != null }
    assertEquals(cls.name, next!!.component?.className)
    return open(cls, next!!)
}

/**
 * Destroys the screens the test opened: their collectors of the app-wide event bus must not outlive it (the looper is
 * run so that the cancelled collectors leave the bus before the test ends).
 */
internal fun closeScreens() {
    opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    opened.clear()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The app as the home screen starts it (the manifest's launcher activity), up to the login screen it opens without a token. */
internal fun fromLauncher(): LoginActivity {
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    open(Class.forName(launch.component!!.className) as Class<Activity>, launch)
    return openNext(LoginActivity::class.java)
}

@RunWith(RobolectricTestRunner::class)
// Robolectric draws each text line 41 px high, twice a phone's, so these forms need a taller window than its 470 px default
@Config(qualifiers = "w360dp-h2000dp")
class LoginJobsTest {

    @After
    fun close() = closeScreens()

    /** The code [button] refuses an empty phone on the spot, then an unregistered [phone] by the server, and is enabled again. */
    private fun Activity.codeRefusals(phone: Int, button: Int) {
        click(button)
        waitForToast("请输入手机号")
        type(phone, "13899999999")
        click(button)
        waitForToast("该手机号未注册")
        waitFor("button reset") { findViewById<View>(button).isEnabled }
    }

    private fun loginScreen(passwordMode: Boolean): LoginActivity {
        val a = open(LoginActivity::class.java)
        a.click(if (passwordMode) R.id.tv_password_login else R.id.tv_phone_no_login)
        return a
    }

    /** J2: from the launcher, phone + password; the token the server issued is stored and the home screen opens. */
    @Test
    fun j2_loginByPassword() {
        val backend = freshBackend()
        val a = fromLauncher()
        a.click(R.id.tv_password_login)
        a.type(R.id.et_phoneno, PHONE)
        a.type(R.id.et_password, PASSWORD)
        a.click(R.id.btn_login)
        openNext(HomeActivity::class.java)
        assertTrue(a.isFinishing)
        assertEquals("d1", backend.state.driverByToken(MMKVManager.decodeString("token"))?.get("id")?.asString)
        assertEquals(PHONE, MMKVManager.decodeString("driver_phoneno"))
    }

    /** J3: from the launcher, the SMS code the server sent logs the driver in. */
    @Test
    fun j3_loginByCode() {
        val backend = freshBackend()
        val a = fromLauncher()
        a.type(R.id.et_phoneno, PHONE)
        a.click(R.id.tv_send_verifycode)
        waitForToast("验证码已发送")
        assertTrue(!a.findViewById<View>(R.id.tv_send_verifycode).isEnabled)
        a.type(R.id.et_verifycode, backend.lastSmsCode(PHONE)!!)
        a.click(R.id.btn_login)
        openNext(HomeActivity::class.java)
        assertEquals("d1", backend.state.driverByToken(MMKVManager.decodeString("token"))?.get("id")?.asString)
    }

    /** J4: from the login screen's "忘记密码", a new password set with the SMS code; the screen closes and the server keeps it. */
    @Test
    fun j4_resetPassword() {
        val backend = freshBackend()
        open(LoginActivity::class.java).click(R.id.tv_forget_password)
        val f = openNext(ForgetPasswordActivity::class.java)
        f.type(R.id.et_phone_no, PHONE)
        f.click(R.id.tv_send_code)
        waitForToast("获取验证码成功")
        assertFalse("the countdown runs on", f.findViewById<View>(R.id.tv_send_code).isEnabled)
        f.type(R.id.et_verify_code, backend.lastSmsCode(PHONE)!!)
        f.type(R.id.et_new_password, "new123456")
        f.type(R.id.et_confirm_password, "new123456")
        f.click(R.id.btn_change_password)
        waitForToast("修改密码成功，请登录")
        assertTrue(f.isFinishing)
        assertEquals("new123456", backend.db().getAsJsonArray("drivers")[0].asJsonObject["password"].asString)
    }

    /** Login checks, in order, before any request; then the server's refusals. */
    @Test
    fun loginChecksAndRefusals() {
        freshBackend()
        val a = loginScreen(passwordMode = true)
        assertTrue(a.findViewById<android.widget.TextView>(R.id.et_password).transformationMethod is android.text.method.PasswordTransformationMethod)
        a.click(R.id.btn_login)
        waitForToast("请输入您的手机号码")
        a.type(R.id.et_phoneno, PHONE)
        a.click(R.id.btn_login)
        waitForToast("请输入密码")
        a.type(R.id.et_password, "wrong999")
        a.click(R.id.btn_login)
        waitForToast("手机号或密码错误")
        a.type(R.id.et_phoneno, "13899999999")
        a.click(R.id.btn_login)
        waitForToast("该手机号未注册")

        a.click(R.id.tv_phone_no_login)
        a.type(R.id.et_phoneno, "")
        a.click(R.id.btn_login)
        waitForToast("请输入您的手机号码")
        a.type(R.id.et_phoneno, PHONE)
        a.click(R.id.btn_login)
        waitForToast("请输入验证码")
        a.type(R.id.et_verifycode, "000000")
        a.click(R.id.btn_login)
        waitForToast("请先获取验证码")
        assertNull(nextStarted())
        assertTrue(MMKVManager.decodeString("token").isEmpty())
    }

    /** The code button: empty phone is refused on the spot; a server refusal re-enables the button. */
    @Test
    fun codeButtonRules() {
        freshBackend()
        val a = loginScreen(passwordMode = false)
        a.codeRefusals(R.id.et_phoneno, R.id.tv_send_verifycode)
        assertEquals("获取验证码", a.textOf(R.id.tv_send_verifycode))
    }

    /**
     * Forgotten password: the code button's rules; the five checks in order, then a code never sent refused by the
     * server; the password shown on request; "去登录" closes the screen.
     */
    @Test
    fun resetPasswordChecks() {
        val backend = freshBackend()
        val f = open(ForgetPasswordActivity::class.java)
        f.codeRefusals(R.id.et_phone_no, R.id.tv_send_code)
        f.type(R.id.et_phone_no, "")
        f.click(R.id.btn_change_password)
        waitForToast("请输入您的手机号码")
        f.type(R.id.et_phone_no, PHONE)
        f.click(R.id.btn_change_password)
        waitForToast("请输入验证码")
        f.type(R.id.et_verify_code, "123456")
        f.click(R.id.btn_change_password)
        waitForToast("请输入新密码")
        f.type(R.id.et_new_password, "new123456")
        f.click(R.id.btn_change_password)
        waitForToast("请输入确认的新密码")
        f.type(R.id.et_confirm_password, "new654321")
        f.click(R.id.btn_change_password)
        waitForToast("两次输入的密码不一致")
        f.type(R.id.et_confirm_password, "new123456")
        f.click(R.id.btn_change_password)
        waitForToast("请先获取验证码")
        assertTrue(!f.isFinishing)
        assertEquals(PASSWORD, backend.db().getAsJsonArray("drivers")[0].asJsonObject["password"].asString)
        f.click(R.id.iv_show_new_password)
        assertTrue(f.findViewById<EditText>(R.id.et_new_password).transformationMethod is HideReturnsTransformationMethod)
        f.click(R.id.tv_right)
        assertTrue(f.isFinishing)
    }
}
