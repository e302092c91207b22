/*
 * Robolectric tests for the driver's own screens: profile, avatar, customer service, qualification
 * re-upload, licence validity, rejected-card fixing, and vehicle detail, list and add. Each test
 * logs a seeded driver into the stub backend first, because every screen loads data for whoever is
 * logged in. It then launches a screen, or follows the one a tap started, and uses waitFor to poll
 * for asynchronous loads, uploads and toasts. Finally it checks view texts, the last toast, the
 * clipboard, or the backend's JSON store read back through me. Photo steps go through uploadPhoto,
 * which passes through UploadPhotoActivity and the gallery, so they need no camera.
 */
package com.ld.technology.driver.ui.mine

import com.ld.technology.driver.ui.tap
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.ld.technology.driver.R
import com.ld.technology.driver.module.car.ui.AddNewCarActivity
import com.ld.technology.driver.module.car.ui.CarDetailActivity
import com.ld.technology.driver.ui.car.MyCarActivity
import com.ld.technology.driver.module.mine.ui.ContactCsActivity
import com.ld.technology.driver.module.mine.ui.DrivingLicenseInfoActivity
import com.ld.technology.driver.module.mine.ui.EditIdCardActivity
import com.ld.technology.driver.module.mine.ui.LicenseQueryActivity
import com.ld.technology.driver.module.mine.ui.MyCardRejectActivity
import com.ld.technology.driver.module.mine.ui.QualificationDetailActivity
import com.ld.technology.driver.module.mine.ui.QualificationReUploadPhotoActivity
import com.ld.technology.driver.module.oilcard.follow
import com.ld.technology.driver.module.oilcard.lastToast
import com.ld.technology.driver.module.oilcard.launch
import com.ld.technology.driver.module.oilcard.loginDriver
import com.ld.technology.driver.ui.shows
import com.ld.technology.driver.ui.waitFor
import com.ld.technology.driver.util.MMKVManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The 2000dp-tall window keeps more rows and views laid out at once, so row lookups and isShown
 * checks can reach them without scrolling.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class MineJobsTest {

    /**
     * Reads the driver record from the backend's live store on each call, so it reflects writes
     * the screens caused; first throws if no driver has that mobilePhone.
     */
    private fun me(backend: com.ld.technology.driver.backend.StubBackend, phone: String = "13800000001") =
        backend.db().getAsJsonArray("drivers").map { it.asJsonObject }.first { it["mobilePhone"].asString == phone }

    /** J28, J29, J31: my info, then its base-info row and its driving-licence row. */
    @Test
    fun j28_myInfoAndItsRows() {
        loginDriver()
        val a = launch(MyInfoActivity::class.java)
        // The profile fills in asynchronously. Once the name has arrived, the company and expiry
        // are read straight away, on the assumption that the same load filled them.
        waitFor("my info") { a.findViewById<TextView>(R.id.tv_name).text.toString() == "张伟" }
        assertEquals("华运物流有限公司", a.findViewById<TextView>(R.id.tv_company).text.toString())
        assertEquals("2020-06-01 至 2030-06-01", a.findViewById<TextView>(R.id.tv_expire_date).text.toString())

        // Rows are tapped on the profile activity, and follow picks up the activity each tap
        // started.
        a.findViewById<View>(R.id.ll_base_info).tap()
        val base = follow(MyBaseInfoActivity::class.java)
        waitFor("base info") { base.shows("410105198601011234") }
        assertTrue(base.shows("华运物流有限公司"))

        // The profile is still alive after the base-info screen was followed, so its second row
        // can be tapped directly.
        a.findViewById<View>(R.id.ll_driving_license_info).tap()
        val lic = follow(DrivingLicenseInfoActivity::class.java)
        waitFor("licence") { lic.shows("郑州市公安局交通警察支队") }
        assertTrue(lic.shows("2020-06-01 至 2030-06-01"))
    }

    /** J29: the avatar row opens the gallery; the picked photo is uploaded and becomes the driver's portrait. */
    @Test
    fun j29_changeAvatar() {
        val backend = loginDriver()
        val base = launch(MyBaseInfoActivity::class.java)
        waitFor("base info") { base.shows("410105198601011234") }
        // Resets the gallery's double-tap guard so that the row tap below actually opens the
        // picker; row 1 is the avatar row.
        allowGallery()
        base.clickRow(R.id.recycler_view, 1)
        pickFromGallery()
        // A stored upload is recognised by the backend's "/files/" path now in Portrait.
        waitFor("avatar stored") { me(backend)["Portrait"].asString.contains("/files/") }
    }

    /** J30: customer service shows the stored number and copies it. */
    @Test
    fun j30_contactCustomerService() {
        loginDriver()
        // The customer-service screen shows this stored number, so it must be written before the
        // button is tapped.
        MMKVManager.encode("CS_PHONENO", "400-600-8800")
        val lic = launch(DrivingLicenseInfoActivity::class.java)
        lic.findViewById<View>(R.id.btn_contact_cs).tap()
        val cs = follow(ContactCsActivity::class.java)
        assertEquals("400-600-8800", cs.findViewById<TextView>(R.id.tv_phoneno).text.toString())
        cs.findViewById<View>(R.id.btn_copy).tap()
        assertEquals("复制成功", lastToast())
        // The copy is checked on the application's clipboard, where the copy button puts the
        // number.
        val cb = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("400-600-8800", cb.primaryClip!!.getItemAt(0).text.toString())
    }

    /** J32: the qualification certificate, then a re-upload of both sides. */
    @Test
    fun j32_qualificationReupload() {
        val backend = loginDriver()
        // The extras go through putParams, as the app builds this intent.
        val d = open(QualificationDetailActivity::class.java, "phototype" to 11)
        val started = System.currentTimeMillis()
        // No single text marks the end of the load, since only the two photos show, so the test
        // waits a fixed 1.5 s instead.
        waitFor("certificate") { System.currentTimeMillis() - started > 1500 } // only the two photos show
        d.findViewById<View>(R.id.tv_reupload).tap()
        val up = follow(QualificationReUploadPhotoActivity::class.java)
        // The re-upload screen receives the loaded certificate as a parcelable; its back_id "q2"
        // proves it was handed over.
        assertEquals("q2", up.intent.getParcelableExtra<com.ld.technology.driver.module.login.bean.QualificationLicenseBean>("qualification_license")!!.back_id)
        // The first dialog asks which licence version; cancel selects the card version, which
        // needs both sides.
        clickInDialog(R.id.btn_cancel) // 卡片版
        // Submit checks the front photo first, then the back, so each missing side is reported in
        // that order.
        up.findViewById<View>(R.id.btn_submit).tap()
        assertEquals("请上传正面照片", lastToast())
        uploadPhoto(up.findViewById(R.id.iv_photo_front))
        up.findViewById<View>(R.id.btn_submit).tap()
        assertEquals("请上传反面照片", lastToast())
        uploadPhoto(up.findViewById(R.id.iv_photo_back))
        up.findViewById<View>(R.id.btn_submit).tap()
        // A finishing activity is the sign that the backend accepted the submission.
        waitFor("submitted") { up.isFinishing }
        val q = me(backend).getAsJsonObject("occuDriver")
        assertTrue(q["paca_img"].asString.contains("/files/") && q["back_img"].asString.contains("/files/"))
        // Both images are replaced by stored paths while paca_id keeps "q1", so a re-upload does
        // not change the record's id.
        assertEquals("q1", q["paca_id"].asString)
    }

    /** J33: the validity of the driving licence and of the qualification certificate. */
    @Test
    fun j33_licenceValidity() {
        loginDriver()
        // true queries the driving licence; false, below, queries the qualification certificate on
        // the same screen.
        val driving = open(LicenseQueryActivity::class.java, "query_driving_aging" to true)
        waitFor("driving") { driving.findViewById<TextView>(R.id.tv_name).text.toString() == "张伟" }
        assertEquals("过期时间：2030-06-01", driving.findViewById<TextView>(R.id.tv_expire_date).text.toString())
        // Only the ending is compared, because the status text has a prefix before the state word.
        assertTrue(driving.findViewById<TextView>(R.id.tv_status).text.toString().endsWith("正常"))
        val occu = open(LicenseQueryActivity::class.java, "query_driving_aging" to false)
        waitFor("qualification") { occu.findViewById<TextView>(R.id.tv_org).text.toString() == "发证机关：郑州市道路运输管理局" }
        assertEquals("过期时间：2028-09-30", occu.findViewById<TextView>(R.id.tv_expire_date).text.toString())
    }

    /** J34: a rejected ID card is listed; its editor needs both photos, then the fix clears the rejection. */
    @Test
    fun j34_fixRejectedIdCard() {
        // Driver 13800000005 is the seed with rejected documents; row 0 of the list is the ID card
        // rejection.
        val backend = loginDriver("13800000005")
        val list = launch(MyCardRejectActivity::class.java)
        waitFor("rejects") { list.shows("身份证照片模糊") }
        assertTrue(list.shows("行驶证已过期"))
        list.clickRow(R.id.recycler_view, 0)
        val e = follow(EditIdCardActivity::class.java)
        // Tapping next with no photos must produce the front-photo toast; the check is polled in
        // case the toast appears late.
        e.findViewById<View>(R.id.btn_next).tap()
        waitFor("front check") { lastToast() == "请上传身份证正面照片" }
        uploadPhoto(e.findViewById(R.id.iv_photo_front))
        // Each upload waits until recognition has filled the bean, so the back is added only after
        // the front is recorded.
        waitFor("front recognised") { !e.mPersonalCardBean.img.isNullOrEmpty() }
        uploadPhoto(e.findViewById(R.id.iv_photo_back))
        waitFor("back recognised") { !e.mPersonalCardBean.imgBack.isNullOrEmpty() }
        e.findViewById<View>(R.id.btn_next).tap()
        waitFor("saved") { e.isFinishing }
        // Saving removes the rejection entry with typeID "1" from the driver's record.
        assertFalse(me(backend, "13800000005").getAsJsonArray("rejects").any { it.asJsonObject["typeID"].asString == "1" })
    }

    /** J37, J38: a vehicle's detail, then making it the default. */
    @Test
    fun j37_carDetailSetDefault() {
        val backend = loginDriver()
        // With is_default false the set-default row is offered for car c2.
        val d = open(CarDetailActivity::class.java, "car_id" to "c2", "is_default" to false)
        waitFor("detail") { d.shows("通华牌THT9400") }
        assertTrue(d.shows("LA99FRC30M0000002"))
        d.findViewById<View>(R.id.rl_set_default).tap()
        waitFor("default") { lastToast() == "已将豫A6789挂设为默认车辆" }
        // Once the car is the default, the row is hidden.
        assertFalse(d.findViewById<View>(R.id.rl_set_default).isShown)
        val cars = backend.db().getAsJsonArray("cars").map { it.asJsonObject }
        // The flag isDefalut is read as the backend stores it; c2 gains it and c1 loses it, so
        // only one car is the default.
        assertTrue(cars.first { it["id"].asString == "c2" }["isDefalut"].asBoolean)
        assertFalse(cars.first { it["id"].asString == "c1" }["isDefalut"].asBoolean)
    }

    /** J37: the vehicle list; a row opens its detail with the app's own extras. */
    @Test
    fun j37_myCarsList() {
        loginDriver()
        val list = launch(MyCarActivity::class.java)
        waitFor("cars") { list.shows("豫A6789挂") }
        list.clickRow(R.id.recycler_view, 0)
        val d = follow(CarDetailActivity::class.java)
        assertEquals("c1", d.intent.getStringExtra("car_id"))
        // Row 0 is c1, already the default, so its detail does not offer the set-default row.
        assertFalse(d.findViewById<View>(R.id.rl_set_default).isShown)
    }

    /** J39: add a vehicle with its transport licence (card version): six photos, then the list reloads. */
    @Test
    fun j39_addCar() {
        val backend = loginDriver()
        val list = launch(MyCarActivity::class.java)
        waitFor("cars") { list.shows("豫A6789挂") }
        list.findViewById<View>(R.id.btn_addcar).tap()
        val a = follow(AddNewCarActivity::class.java)
        // yes means the car has a transport licence, which adds the transport section; cancel then
        // picks the card version.
        clickInDialog(R.id.btn_yes)
        clickInDialog(R.id.btn_cancel) // 卡片版
        // An empty form fails first on the vehicle licence's main page.
        a.findViewById<View>(R.id.btn_submit).tap()
        assertEquals("请上传行驶证主页", lastToast())
        val vehicle = a.findViewById<View>(R.id.include_vehicle_license)
        val transport = a.findViewById<View>(R.id.include_transport_license)
        // Counted before the uploads so the add can be checked as exactly one more car.
        val before = backend.db().getAsJsonArray("cars").size()
        uploadPhoto(vehicle.findViewById(R.id.iv_photo_front))
        waitFor("front recognised") { !a.mVehicleLicenseBean.img.isNullOrEmpty() }
        uploadPhoto(vehicle.findViewById(R.id.iv_photo_back))
        waitFor("back recognised") { !a.mVehicleLicenseBean.imgBack.isNullOrEmpty() }
        uploadPhoto(vehicle.findViewById(R.id.iv_photo_audit))
        // With all three vehicle pages present, validation moves on to the transport licence.
        a.findViewById<View>(R.id.btn_submit).tap()
        assertEquals("请上传道路运输许可证主页", lastToast())
        uploadPhoto(transport.findViewById(R.id.iv_photo_front))
        uploadPhoto(transport.findViewById(R.id.iv_photo_back))
        uploadPhoto(transport.findViewById(R.id.iv_photo_audit))
        a.findViewById<View>(R.id.btn_submit).tap()
        waitFor("added") { a.isFinishing }
        // The screen finishes with this result code after a successful add.
        assertEquals(2000000, org.robolectric.Shadows.shadowOf(a).resultCode)
        val cars = backend.db().getAsJsonArray("cars")
        assertEquals(before + 1, cars.size())
        // The new car is appended last and carries its transport licence's audit image as a stored
        // path.
        assertTrue(cars.last().asJsonObject.getAsJsonObject("transportCard")["imgAudit"].asString.contains("/files/"))
    }

    /** J39 rule: without a transport licence the vehicle's registration place is required. */
    @Test
    fun j39_cityRequiredWithoutTransportLicence() {
        loginDriver()
        val a = launch(AddNewCarActivity::class.java)
        // no means there is no transport licence, so the registration-place picker row appears
        // instead.
        clickInDialog(R.id.btn_no)
        assertTrue(a.findViewById<View>(R.id.rl_choosecity).isShown)
        val vehicle = a.findViewById<View>(R.id.include_vehicle_license)
        uploadPhoto(vehicle.findViewById(R.id.iv_photo_front))
        waitFor("front recognised") { !a.mVehicleLicenseBean.img.isNullOrEmpty() }
        // Without a transport licence, submit checks the vehicle's back page, then the audit page,
        // then the registration place, one per tap.
        a.findViewById<View>(R.id.btn_submit).tap()
        assertEquals("请上传行驶证副页", lastToast())
        uploadPhoto(vehicle.findViewById(R.id.iv_photo_back))
        waitFor("back recognised") { !a.mVehicleLicenseBean.imgBack.isNullOrEmpty() }
        a.findViewById<View>(R.id.btn_submit).tap()
        assertEquals("请上传行驶证年审页", lastToast())
        uploadPhoto(vehicle.findViewById(R.id.iv_photo_audit))
        a.findViewById<View>(R.id.btn_submit).tap()
        assertEquals("请选择车籍地", lastToast())
    }
}
