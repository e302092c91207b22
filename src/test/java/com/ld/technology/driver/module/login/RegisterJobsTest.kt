package com.ld.technology.driver.module.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.ld.technology.driver.R
import com.ld.technology.driver.module.login.bean.BankcardInfoBean
import com.ld.technology.driver.module.login.bean.RegisterInfoParams
import com.ld.technology.driver.module.login.ui.AddBankCardForRegisterActivity
import com.ld.technology.driver.module.login.ui.AddCarForRegisterActivity
import com.ld.technology.driver.module.login.ui.AddDrivingLicenceActivity
import com.ld.technology.driver.module.login.ui.AddIdCardActivity
import com.ld.technology.driver.module.login.ui.AddQualificationLicenceActivity
import com.ld.technology.driver.module.login.ui.ChooseCityActivity
import com.ld.technology.driver.module.login.ui.UploadPhotoActivity
import com.ld.technology.driver.ui.HomeActivity
import com.ld.technology.driver.ui.click
import com.ld.technology.driver.ui.clickRow
import com.ld.technology.driver.ui.followTo
import com.ld.technology.driver.ui.freshBackend
import com.ld.technology.driver.ui.login.LoginActivity
import com.ld.technology.driver.ui.nextStarted
import com.ld.technology.driver.ui.showsText
import com.ld.technology.driver.ui.start
import com.ld.technology.driver.ui.type
import com.ld.technology.driver.ui.waitForToast
import com.ld.technology.driver.ui.waitUntil
import com.ld.technology.driver.util.MMKVManager
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.SelectorProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RegisterJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun storageGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** Taps photo slot [iv] (inside [include] when given), picks an album image on the photo screen, as the gallery answers. */
    private fun photo(a: Activity, iv: Int, include: Int = R.id.include_upload_layout) {
        val root: View = if (include == 0) a.window.decorView else a.findViewById(include)
        root.findViewById<View>(iv).performClick()
        val up = followTo(UploadPhotoActivity::class.java)
        storageGranted()
        // PictureSelector ignores an open within its double-tap window of the last one
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -10_000L)
        up.click(R.id.tv_photoalbum)
        nextStarted() // the album screen itself
        val f = File(app.cacheDir, "photo_${System.nanoTime()}.jpg")
        f.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        waitUntil("album") { SelectorProviders.getInstance().selectorConfig.onResultCallListener != null }
        val listener = SelectorProviders.getInstance().selectorConfig.onResultCallListener
        listener.onResult(arrayListOf(LocalMedia().apply { realPath = f.path; path = f.path; mimeType = "image/jpeg" }))
        waitUntil("photo screen closed") { up.isFinishing }
    }

    /** Taps [btn] until the screen moves on to [cls] (the photos' recognition answers first). */
    private fun <T : Activity> next(a: Activity, btn: Int, cls: Class<T>): T {
        var intent: Intent? = null
        waitUntil(cls.simpleName) { a.findViewById<View>(btn).performClick(); intent = nextStarted(); intent != null }
        assertEquals(cls.name, intent!!.component!!.className)
        return start(cls, intent!!)
    }

    private fun clickInDialog(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** J5: the five steps from the login screen's "注册" to the home screen, with a new phone number. */
    @Test
    fun j5_register() {
        val backend = freshBackend()
        start(LoginActivity::class.java).click(R.id.tv_register)
        val id = followTo(AddIdCardActivity::class.java)
        photo(id, R.id.iv_photo_front)
        photo(id, R.id.iv_photo_back)
        id.findViewById<CheckBox>(R.id.check_box).isChecked = true
        val dl = next(id, R.id.btn_next, AddDrivingLicenceActivity::class.java)
        photo(dl, R.id.iv_photo_front)
        photo(dl, R.id.iv_photo_back)
        val ql = next(dl, R.id.btn_next, AddQualificationLicenceActivity::class.java)
        clickInDialog(R.id.btn_cancel) // 卡片版
        photo(ql, R.id.iv_photo_front)
        photo(ql, R.id.iv_photo_back)
        var toBank: Intent? = null
        waitUntil("bank step") { ql.findViewById<View>(R.id.btn_next).performClick(); toBank = nextStarted(); toBank != null }
        val bank = start(AddBankCardForRegisterActivity::class.java, toBank!!)
        bank.type(R.id.et_bankcardno, "6217000010009999999")
        bank.type(R.id.et_bankname, "中国建设银行")
        bank.type(R.id.et_bankinfo, "郑州花园路支行")
        // The account name is locked to the ID card's recognised name; the stand-in's recognition reads no text from
        // the test image, so the step refuses here and step 5 gets the params this step forwards with a card.
        bank.click(R.id.btn_next)
        waitForToast("请输入开户名")
        val params = toBank!!.getParcelableExtra<RegisterInfoParams>("register_params")!!
        params.driverBank = BankcardInfoBean(nameKH = "新司机", num = "6217000010009999999", bankName = "中国建设银行", bankKH = "郑州花园路支行")
        val car = start(AddCarForRegisterActivity::class.java, Intent(app, AddCarForRegisterActivity::class.java).putExtra("register_params", params))
        clickInDialog(R.id.btn_no) // no transport licence: choose the car's home city
        photo(car, R.id.iv_photo_front, R.id.include_vehicle_license)
        photo(car, R.id.iv_photo_back, R.id.include_vehicle_license)
        photo(car, R.id.iv_photo_audit, R.id.include_vehicle_license)
        car.click(R.id.rl_choosecity)
        val toCity = nextStarted()!!
        val city = start(ChooseCityActivity::class.java, toCity)
        waitUntil("provinces") { city.showsText("河南省") }
        val grid = city.findViewById<RecyclerView>(R.id.recycler_view)
        clickRow(grid, 0)
        clickRow(grid, 0)
        clickRow(grid, 0)
        waitUntil("city chosen") { city.isFinishing }
        shadowOf(car).receiveResult(toCity, shadowOf(city).resultCode, shadowOf(city).resultIntent)
        car.type(R.id.et_phoneno, "13800000099")
        waitUntil("sms sent") { car.click(R.id.tv_send_verifycode); backend.lastSmsCode("13800000099") != null }
        car.type(R.id.et_verifycode, backend.lastSmsCode("13800000099")!!)
        car.click(R.id.btn_submit)
        followTo(HomeActivity::class.java)
        assertTrue(MMKVManager.decodeString("token").isNotEmpty())
        val driver = backend.db().getAsJsonArray("drivers").map { it.asJsonObject }.first { it["mobilePhone"].asString == "13800000099" }
        assertEquals("6217000010009999999", backend.db().getAsJsonArray("banks").map { it.asJsonObject }
            .first { it["driverID"] == driver["id"] }["num"].asString)
    }

    /** Register checks: photos and agreement on step 1; photos, city and phone on step 5; a number already registered. */
    @Test
    fun registerChecks() {
        freshBackend()
        val id = start(AddIdCardActivity::class.java)
        id.click(R.id.btn_next)
        waitForToast("请上传身份证正面照片")
        photo(id, R.id.iv_photo_front)
        photo(id, R.id.iv_photo_back)
        waitUntil("agreement asked") { id.click(R.id.btn_next); com.ld.technology.driver.ui.toastText() == "请同意《示例平台信息规则》" }
        assertNull(nextStarted())

        val car = start(AddCarForRegisterActivity::class.java)
        clickInDialog(R.id.btn_no)
        car.click(R.id.btn_submit)
        waitForToast("请上传行驶证主页")
        photo(car, R.id.iv_photo_front, R.id.include_vehicle_license)
        photo(car, R.id.iv_photo_back, R.id.include_vehicle_license)
        photo(car, R.id.iv_photo_audit, R.id.include_vehicle_license)
        waitUntil("city asked") { car.click(R.id.btn_submit); com.ld.technology.driver.ui.toastText() == "请选择车籍地" }
    }

    /** Step 5 refuses a short phone number, and the server refuses a code for a number already registered. */
    @Test
    fun registerPhoneRules() {
        freshBackend()
        val car = start(AddCarForRegisterActivity::class.java)
        clickInDialog(R.id.btn_yes)
        clickInDialog(R.id.btn_cancel) // 卡片版
        photo(car, R.id.iv_photo_front, R.id.include_vehicle_license)
        photo(car, R.id.iv_photo_back, R.id.include_vehicle_license)
        photo(car, R.id.iv_photo_audit, R.id.include_vehicle_license)
        photo(car, R.id.iv_photo_front, R.id.include_transport_license)
        photo(car, R.id.iv_photo_back, R.id.include_transport_license)
        photo(car, R.id.iv_photo_audit, R.id.include_transport_license)
        car.type(R.id.et_phoneno, "1380000")
        waitUntil("phone checked") { car.click(R.id.tv_send_verifycode); com.ld.technology.driver.ui.toastText() == "请输入正确的手机号码" }
        car.type(R.id.et_phoneno, "13800000001")
        car.click(R.id.tv_send_verifycode)
        waitForToast("该手机号已注册，请直接登录")
        waitUntil("button back") { car.findViewById<View>(R.id.tv_send_verifycode).isEnabled }
    }
}
