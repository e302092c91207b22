package com.ld.technology.driver.module.login

import com.ld.technology.driver.ui.tap
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ld.technology.driver.R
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
import com.ld.technology.driver.ui.freshBackend
import com.ld.technology.driver.ui.login.closeScreens
import com.ld.technology.driver.ui.login.fromLauncher
import com.ld.technology.driver.ui.login.open
import com.ld.technology.driver.ui.login.openNext
import com.ld.technology.driver.ui.nextStarted
import com.ld.technology.driver.ui.shows
import com.ld.technology.driver.ui.textOf
import com.ld.technology.driver.ui.type
import com.ld.technology.driver.ui.waitForToast
import com.ld.technology.driver.ui.waitFor
import com.ld.technology.driver.util.MMKVManager
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.SelectorProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.util.Base64
import java.util.zip.CRC32
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
// Robolectric draws each text line 41 px high, twice a phone's, so these forms need a taller window than its 470 px default
@Config(qualifiers = "w360dp-h2000dp")
class RegisterJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun close() = closeScreens()

    @Before
    fun storageGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Taps photo slot [iv] (inside [include] when given), picks an album image on the photo screen, as the gallery
     * answers: the photo [card] (a data URI) when given, else a blank picture.
     */
    private fun photo(a: Activity, iv: Int, include: Int = R.id.include_upload_layout, card: String? = null) {
        val root: View = if (include == 0) a.window.decorView else a.findViewById(include)
        root.findViewById<View>(iv).tap()
        val up = openNext(UploadPhotoActivity::class.java)
        storageGranted()
        // PictureSelector ignores an open within its double-tap window of the last one
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -10_000L)
        up.click(R.id.tv_photoalbum)
        nextStarted() // the album screen itself
        val mime = card?.substringAfter("data:")?.substringBefore(";") ?: "image/jpeg"
        val f = File(app.cacheDir, "photo_${System.nanoTime()}.${mime.substringAfter('/')}")
        if (card != null) f.writeBytes(Base64.getDecoder().decode(card.substringAfter("base64,")))
        else f.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        waitFor("album") { SelectorProviders.getInstance().selectorConfig.onResultCallListener != null }
        val listener = SelectorProviders.getInstance().selectorConfig.onResultCallListener
        listener.onResult(arrayListOf(LocalMedia().apply { realPath = f.path; path = f.path; mimeType = mime }))
        waitFor("photo screen closed") { up.isFinishing }
    }

    /** A photo of a card that shows [fields]: a PNG with a text chunk (iTXt, UTF-8) per field, keyword = the field's name. */
    private fun cardPhoto(vararg fields: Pair<String, String>): String {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(16, 10, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val chunks = ByteArrayOutputStream()
        for ((key, text) in fields) {
            val body = key.toByteArray(Charsets.ISO_8859_1) + byteArrayOf(0, 0, 0, 0, 0) + text.toByteArray(Charsets.UTF_8)
            val type = "iTXt".toByteArray(Charsets.ISO_8859_1)
            val crc = CRC32().apply { update(type); update(body) }.value.toInt()
            chunks.write(ByteBuffer.allocate(8).putInt(body.size).put(type).array() + body + ByteBuffer.allocate(4).putInt(crc).array())
        }
        // after the signature (8 bytes) and the IHDR chunk (25 bytes)
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.copyOf(33) + chunks.toByteArray() + png.copyOfRange(33, png.size))
    }

    /** Taps [btn] until the screen moves on to [cls] (the photos' recognition answers first). */
    private fun <T : Activity> next(a: Activity, btn: Int, cls: Class<T>): T {
        var intent: Intent? = null
        waitFor(cls.simpleName) { a.findViewById<View>(btn).tap(); intent = nextStarted(); intent != null }
        assertEquals(cls.name, intent!!.component!!.className)
        return open(cls, intent!!)
    }

    private fun clickInDialog(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).tap()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * J5: from the launcher, the login screen's "注册" and the five steps to the home screen, with a new phone number.
     * The driver photographs their own ID card, so the name read from it is the bank step's locked account name and
     * the registered driver's name.
     */
    @Test
    fun j5_register() {
        val backend = freshBackend()
        fromLauncher().click(R.id.tv_register)
        val id = openNext(AddIdCardActivity::class.java)
        photo(id, R.id.iv_photo_front, card = cardPhoto("personalCardName" to "刘洋", "personalCard" to "410105199503151033"))
        waitFor("card read") { id.shows("刘洋") && id.shows("410105199503151033") }
        photo(id, R.id.iv_photo_back)
        id.click(R.id.check_box)
        val dl = next(id, R.id.btn_next, AddDrivingLicenceActivity::class.java)
        photo(dl, R.id.iv_photo_front)
        photo(dl, R.id.iv_photo_back)
        val ql = next(dl, R.id.btn_next, AddQualificationLicenceActivity::class.java)
        clickInDialog(R.id.btn_cancel) // 卡片版
        photo(ql, R.id.iv_photo_front)
        photo(ql, R.id.iv_photo_back)
        val bank = next(ql, R.id.btn_next, AddBankCardForRegisterActivity::class.java)
        assertEquals("刘洋", bank.textOf(R.id.et_name))
        bank.type(R.id.et_bankcardno, "6217000010009999999")
        bank.type(R.id.et_bankname, "中国建设银行")
        bank.type(R.id.et_bankinfo, "郑州花园路支行")
        val car = next(bank, R.id.btn_next, AddCarForRegisterActivity::class.java)
        clickInDialog(R.id.btn_no) // no transport licence: choose the car's home city
        photo(car, R.id.iv_photo_front, R.id.include_vehicle_license)
        photo(car, R.id.iv_photo_back, R.id.include_vehicle_license)
        photo(car, R.id.iv_photo_audit, R.id.include_vehicle_license)
        car.click(R.id.rl_choosecity)
        val toCity = nextStarted()!!
        val city = open(ChooseCityActivity::class.java, toCity)
        waitFor("provinces") { city.shows("河南省") }
        val grid = city.findViewById<RecyclerView>(R.id.recycler_view)
        repeat(3) { clickRow(grid, 0) } // province, city, district
        waitFor("city chosen") { city.isFinishing }
        shadowOf(car).receiveResult(toCity, shadowOf(city).resultCode, shadowOf(city).resultIntent)
        car.type(R.id.et_phoneno, "13800000099")
        waitFor("sms sent") { car.click(R.id.tv_send_verifycode); backend.lastSmsCode("13800000099") != null }
        car.type(R.id.et_verifycode, backend.lastSmsCode("13800000099")!!)
        car.click(R.id.btn_submit)
        openNext(HomeActivity::class.java)
        val driver = backend.state.driverByToken(MMKVManager.decodeString("token"))!!
        assertEquals("13800000099", driver["mobilePhone"].asString)
        assertEquals("刘洋", driver["name"].asString)
        assertEquals("410105199503151033", driver.getAsJsonObject("personalCard")["personalCard"].asString)
        val bankRow = backend.db().getAsJsonArray("banks").map { it.asJsonObject }.first { it["driverID"] == driver["id"] }
        assertEquals("6217000010009999999 刘洋", bankRow["num"].asString + " " + bankRow["nameKH"].asString)
    }

    /** Register checks: photos and agreement on step 1; an unread card's empty account name on step 4; photos and city on step 5. */
    @Test
    fun registerChecks() {
        freshBackend()
        val id = open(AddIdCardActivity::class.java)
        id.click(R.id.btn_next)
        waitForToast("请上传身份证正面照片")
        photo(id, R.id.iv_photo_front)
        photo(id, R.id.iv_photo_back)
        waitFor("agreement asked") { id.click(R.id.btn_next); com.ld.technology.driver.ui.toastText() == "请同意《示例平台信息规则》" }
        assertNull(nextStarted())
        // a card the reader read no name from leaves the bank step's locked account name empty
        assertEquals("", id.textOf(R.id.tv_name))
        val bank = open(AddBankCardForRegisterActivity::class.java)
        assertFalse(bank.findViewById<View>(R.id.et_name).isEnabled)
        bank.click(R.id.btn_next)
        waitForToast("请输入开户名")

        val car = open(AddCarForRegisterActivity::class.java)
        clickInDialog(R.id.btn_no)
        car.click(R.id.btn_submit)
        waitForToast("请上传行驶证主页")
        photo(car, R.id.iv_photo_front, R.id.include_vehicle_license)
        photo(car, R.id.iv_photo_back, R.id.include_vehicle_license)
        photo(car, R.id.iv_photo_audit, R.id.include_vehicle_license)
        waitFor("city asked") { car.click(R.id.btn_submit); com.ld.technology.driver.ui.toastText() == "请选择车籍地" }
    }

    /** Step 5 refuses a short phone number, and the server refuses a code for a number already registered. */
    @Test
    fun registerPhoneRules() {
        freshBackend()
        val car = open(AddCarForRegisterActivity::class.java)
        clickInDialog(R.id.btn_yes)
        clickInDialog(R.id.btn_cancel) // 卡片版
        photo(car, R.id.iv_photo_front, R.id.include_vehicle_license)
        photo(car, R.id.iv_photo_back, R.id.include_vehicle_license)
        photo(car, R.id.iv_photo_audit, R.id.include_vehicle_license)
        photo(car, R.id.iv_photo_front, R.id.include_transport_license)
        photo(car, R.id.iv_photo_back, R.id.include_transport_license)
        photo(car, R.id.iv_photo_audit, R.id.include_transport_license)
        car.type(R.id.et_phoneno, "1380000")
        waitFor("phone checked") { car.click(R.id.tv_send_verifycode); com.ld.technology.driver.ui.toastText() == "请输入正确的手机号码" }
        car.type(R.id.et_phoneno, "13800000001")
        car.click(R.id.tv_send_verifycode)
        waitForToast("该手机号已注册，请直接登录")
        waitFor("button back") { car.findViewById<View>(R.id.tv_send_verifycode).isEnabled }
    }
}
