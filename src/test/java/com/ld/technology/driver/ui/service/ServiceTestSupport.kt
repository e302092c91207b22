package com.ld.technology.driver.ui.service

import com.ld.technology.driver.ui.click
import com.ld.technology.driver.ui.shows
import com.ld.technology.driver.ui.texts
import com.ld.technology.driver.ui.waitFor
import com.ld.technology.driver.ui.tap
import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.ld.technology.driver.R
import com.google.gson.JsonObject
import com.ld.technology.driver.backend.StubBackend
import com.ld.technology.driver.ui.HomeActivity
import com.ld.technology.driver.ui.LaunchActivity
import com.ld.technology.driver.util.MMKVManager
import com.ld.technology.driver.util.ToastUtil
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.permissionx.guolindev.request.PermissionBuilder
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

val app get() = RuntimeEnvironment.getApplication()

/** Logs the seeded driver in (token stored the way the login screen stores it), backend back to its seed. */
fun loginDriver(phone: String = "13800000001"): StubBackend {
    val backend = StubBackend.shared()
    backend.reset()
    // one JVM runs all tests: ToastUtil would drop a repeated text shown by the test before
    ToastUtil::class.java.getDeclaredField("mLastText").apply { isAccessible = true }.set(ToastUtil, null)
    // nor may the home screen's location request of a test without permissions (never answered) block this one's
    PermissionBuilder::class.java.getDeclaredField("inRequestFlow").apply { isAccessible = true }.setBoolean(null, false)
    MMKVManager.encode("driver_phoneno", phone).encode("token", backend.tokenFor(phone))
    return backend
}

fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
    Robolectric.buildActivity(cls, intent).setup().get()

/** The app's next intent for one of its own screens (system screens it asks for, e.g. the battery setting, are passed over). */
private fun nextScreenOrNull(): Intent? {
    var next = shadowOf(app).nextStartedActivity
    while (next != null && next.component == null) next = shadowOf(app).nextStartedActivity
    return next
}

/** Waits for the app to start one of its screens and returns its intent. */
fun nextScreen(): Intent {
    var next: Intent? = null
    waitFor("a screen to start") { next = nextScreenOrNull(); next != null }
    return next!!
}

/** Starts the screen the app asked for next, with the app's own intent. */
fun <T : Activity> follow(cls: Class<T>): T {
    val next = nextScreen()
    if (next.component?.className != cls.name) error("started ${next.component?.className}, expected ${cls.name}")
    return launch(cls, next)
}

/**
 * From the app's start to [entry] of the 服务 tab: the launch screen (the driver's token is stored) loads the
 * config, whose isShowService turns the tab on, and opens HomeActivity; there the user taps 服务, then the entry.
 */
fun fromServiceTab(entry: String) {
    launch(LaunchActivity::class.java)
    val home = follow(HomeActivity::class.java)
    val tabs = home.findViewById<TabLayout>(R.id.tab_home)
    val service = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }
        .first { it.customView!!.findViewById<TextView>(R.id.tv_item).text == "服务" }
    service.view.tap()
    waitFor("service grid") { home.findViewById<ViewPager2>(R.id.viewpager_home).currentItem == service.position && home.shows("修理厂") }
    home.clickIn(entry, R.id.item_my_license)
}

/** Clicks the view with [id] that shows [text] (itself or a child), e.g. a list row or a dialog's check box. */
fun clickIn(root: View, text: String, id: Int) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    fun find(v: View): View? {
        if (v.id == id && v.isShown && texts(v).any { it == text }) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
    (find(root) ?: error("no view ${root.resources.getResourceEntryName(id)} showing $text in ${texts(root)}")).tap()
    shadowOf(Looper.getMainLooper()).idle()
}

fun Activity.clickIn(text: String, id: Int) = clickIn(window.decorView, text, id)

/** The dialog the app opened last (option lists, item dialogs, bottom sheets). */
fun dialog(): Dialog = ShadowDialog.getLatestDialog() ?: error("no dialog")

/** Picks [text] in the app's option list (optionChoose / optionTirePositionChoose). */
fun pickOption(text: String) {
    val lv = (dialog() as AlertDialog).listView
    val i = (0 until lv.adapter.count).firstOrNull { lv.adapter.getItem(it).toString() == text }
        ?: error("no option $text in ${(0 until lv.adapter.count).map { lv.adapter.getItem(it) }}")
    lv.performItemClick(lv.adapter.getView(i, null, lv), i, i.toLong())
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps [id] until the option list it opens offers [text] (the list's data may still be loading), then picks it. */
fun Activity.pick(id: Int, text: String) {
    waitFor("option $text") {
        click(id)
        val lv = (dialog() as AlertDialog).listView
        (0 until lv.adapter.count).any { lv.adapter.getItem(it).toString() == text }.also { if (!it) dialog().dismiss() }
    }
    pickOption(text)
}

/** Confirms the app's date picker (chooseData) on today's date. */
fun pickDate() {
    (dialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps the upload tile (the last cell) of the photo grid [recyclerId] and answers the gallery with [n] images. */
fun Activity.addPhotos(recyclerId: Int, n: Int) {
    // the selector's double-tap guard keeps its last time across tests, while Robolectric's clock restarts
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    SelectorProviders.getInstance().reset()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    val rv = findViewById<RecyclerView>(recyclerId)
    rv.getChildAt(rv.childCount - 1).findViewById<View>(R.id.iv_photo).tap()
    pickPhotos(n)
}

/** Texts of the toasts shown so far (ToastUtil shows its own view). */
fun toasts(): List<String> = shadowOf(app).shownToasts.map {
    it.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString() ?: ""
}

/** Waits for a toast with [text]. */
fun toastShown(text: String) = try {
    waitFor("toast $text") { text in toasts() }
} catch (e: AssertionError) {
    fail("no toast $text, shown: ${toasts()}")
}

/** The record as the backend keeps it. */
fun StubBackend.rec(id: String): JsonObject = db().getAsJsonArray("records").map { it.asJsonObject }.first { it.get("id").asString == id }

/** Answers the app's picture selector (PhotoUtil) with [n] images written to disk, as the gallery would. */
fun pickPhotos(n: Int = 1) {
    shadowOf(Looper.getMainLooper()).idle()
    val listener = SelectorProviders.getInstance().selectorConfig.onResultCallListener ?: error("gallery not opened")
    val media = ArrayList((1..n).map { i ->
        val f = File(app.cacheDir, "photo_${System.nanoTime()}_$i.jpg")
        f.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        LocalMedia().apply { realPath = f.path; path = f.path; mimeType = "image/jpeg" }
    })
    shadowOf(app).nextStartedActivity // the selector's own screen, answered here
    listener.onResult(media)
    shadowOf(Looper.getMainLooper()).idle()
}

/** A GPS fix the app's location client will read, with the location permission granted. */
fun gpsFix(lat: Double = 34.75, lon: Double = 113.62) {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    shadowOf(lm).setLocationEnabled(true)
    shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lon; time = System.currentTimeMillis(); accuracy = 5f
    })
}
