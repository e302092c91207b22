package com.ld.technology.driver.ui.login

import com.ld.technology.driver.R
import com.ld.technology.driver.ui.HomeActivity
import com.ld.technology.driver.ui.PASSWORD
import com.ld.technology.driver.ui.PHONE
import com.ld.technology.driver.ui.click
import com.ld.technology.driver.ui.followTo
import com.ld.technology.driver.ui.freshBackend
import com.ld.technology.driver.ui.nextStarted
import com.ld.technology.driver.ui.start
import com.ld.technology.driver.ui.textOf
import com.ld.technology.driver.ui.type
import com.ld.technology.driver.ui.waitForToast
import com.ld.technology.driver.ui.waitUntil
import com.ld.technology.driver.util.MMKVManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    private fun loginScreen(passwordMode: Boolean): LoginActivity {
        val a = start(LoginActivity::class.java)
        a.click(if (passwordMode) R.id.tv_password_login else R.id.tv_phone_no_login)
        return a
    }

    /** J2: phone + password, then the token and config are stored and the home screen opens. */
    @Test
    fun j2_loginByPassword() {
        freshBackend()
        val a = loginScreen(passwordMode = true)
        a.type(R.id.et_phoneno, PHONE)
        a.type(R.id.et_password, PASSWORD)
        a.click(R.id.btn_login)
        followTo(HomeActivity::class.java)
        assertTrue(a.isFinishing)
        assertTrue(MMKVManager.decodeString("token").isNotEmpty())
        assertEquals(PHONE, MMKVManager.decodeString("driver_phoneno"))
        assertEquals("400-600-8800", MMKVManager.decodeString("CS_PHONENO"))
    }

    /** J3: the SMS code the server sent logs the driver in. */
    @Test
    fun j3_loginByCode() {
        val backend = freshBackend()
        val a = loginScreen(passwordMode = false)
        a.type(R.id.et_phoneno, PHONE)
        a.click(R.id.tv_send_verifycode)
        waitForToast("验证码已发送")
        assertTrue(!a.findViewById<android.view.View>(R.id.tv_send_verifycode).isEnabled)
        a.type(R.id.et_verifycode, backend.lastSmsCode(PHONE)!!)
        a.click(R.id.btn_login)
        followTo(HomeActivity::class.java)
        assertTrue(MMKVManager.decodeString("token").isNotEmpty())
    }

    /** J4: a new password set with the SMS code; the screen closes and the new password logs in. */
    @Test
    fun j4_resetPassword() {
        val backend = freshBackend()
        start(LoginActivity::class.java).click(R.id.tv_forget_password)
        val f = followTo(ForgetPasswordActivity::class.java)
        f.type(R.id.et_phone_no, PHONE)
        f.click(R.id.tv_send_code)
        waitForToast("获取验证码成功")
        f.type(R.id.et_verify_code, backend.lastSmsCode(PHONE)!!)
        f.type(R.id.et_new_password, "new123456")
        f.type(R.id.et_confirm_password, "new123456")
        f.click(R.id.btn_change_password)
        waitForToast("修改密码成功，请登录")
        assertTrue(f.isFinishing)

        val a = loginScreen(passwordMode = true)
        a.type(R.id.et_phoneno, PHONE)
        a.type(R.id.et_password, "new123456")
        a.click(R.id.btn_login)
        followTo(HomeActivity::class.java)
    }

    /** Login checks, in order, before any request; then the server's refusals. */
    @Test
    fun loginChecksAndRefusals() {
        freshBackend()
        val a = loginScreen(passwordMode = true)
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
        a.click(R.id.tv_send_verifycode)
        waitForToast("请输入手机号")
        a.type(R.id.et_phoneno, "13899999999")
        a.click(R.id.tv_send_verifycode)
        waitForToast("该手机号未注册")
        waitUntil("button reset") { a.findViewById<android.view.View>(R.id.tv_send_verifycode).isEnabled }
        assertEquals("获取验证码", a.textOf(R.id.tv_send_verifycode))
    }

    /** Forgotten password: the five checks in order, then a wrong code refused by the server. */
    @Test
    fun resetPasswordChecks() {
        val backend = freshBackend()
        val f = start(ForgetPasswordActivity::class.java)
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
    }
}
