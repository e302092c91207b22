package com.ld.technology.driver.ui.order

import com.ld.technology.driver.ui.texts
import com.ld.technology.driver.ui.waitFor
import com.ld.technology.driver.ui.tap
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.ld.technology.driver.R
import com.ld.technology.driver.backend.StubBackend
import com.ld.technology.driver.util.MMKVManager
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

val app get() = RuntimeEnvironment.getApplication()

/**
 * Seeded driver d1 logged in (token stored as the login screen stores it) on a phone where location was allowed
 * before: a request left open would block every later one (PermissionX runs one request at a time). Backend back to
 * its seed.
 */
fun login(phone: String = "13800000001"): StubBackend {
    val backend = StubBackend.shared()
    backend.reset()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    MMKVManager.encode("driver_phoneno", phone).encode("token", backend.tokenFor(phone))
    return backend
}

fun StubBackend.order(id: String): JsonObject =
    db().getAsJsonArray("orders").map { it.asJsonObject }.first { it.get("id").asString == id }

private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
    Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

/** Destroys what a test opened: their collectors of the app-wide event bus must not outlive the test. */
fun closeAll() {
    opened.forEach { runCatching { it.pause().stop().destroy() } }
    opened.clear()
}

/** Starts the activity the app started last, with the app's own intent. */
fun <T : Activity> follow(cls: Class<T>): T {
    val next = shadowOf(app).nextStartedActivity ?: error("nothing was started")
    if (next.component?.className != cls.name) error("started ${next.component?.className}, expected ${cls.name}")
    return launch(cls, next)
}

/** Finds the shown view with [id] (in a dialog or screen) whose texts include [text]. */
fun find(root: View, id: Int, text: String? = null): View? {
    if (root.id == id && root.isShown && (text == null || texts(root).any { it.contains(text) })) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), id, text)?.let { return it }
    return null
}

/** Taps the shown text [text] (a list row, a tab) where the app listens for it. */
fun Activity.clickText(text: String) {
    fun hit(v: View): View? {
        if (v is TextView && v.isShown && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) hit(v.getChildAt(i))?.let { return it }
        return null
    }
    var v: View? = hit(window.decorView) ?: error("no view shows $text")
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    (v ?: error("$text is not clickable")).tap()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Waits for a toast (ToastUtil draws its own view) reading [text]. */
fun toastShown(text: String) = waitFor("toast $text") {
    shadowOf(app).shownToasts.any { t -> t.view?.let { texts(it, false) }?.contains(text) ?: ShadowToast.showedToast(text) }
}

/** The button [id] of the dialog shown last (showCommonDialog, no-disturb, lists). */
fun dialogClick(id: Int) {
    val d = ShadowDialog.getLatestDialog() ?: error("no dialog")
    d.findViewById<View>(id).tap()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps [view] (a photo field) and answers the picture selector it opens with [n] images on disk. */
fun takePhoto(view: View?, n: Int = 1) {
    // the selector ignores taps less than 600 ms after its last one (SystemClock, restarted by each test)
    com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    view!!.tap()
    shadowOf(Looper.getMainLooper()).idle()
    val listener = SelectorProviders.getInstance().selectorConfig.onResultCallListener ?: error("no picture selector open")
    val media = ArrayList((1..n).map { i ->
        val f = File(app.cacheDir, "photo_${System.nanoTime()}_$i.jpg")
        f.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        LocalMedia().apply { realPath = f.path; path = f.path; mimeType = "image/jpeg" }
    })
    listener.onResult(media)
    shadowOf(Looper.getMainLooper()).idle()
}

/** A GPS fix the app's location client will read (none for null). */
fun gpsFix(lat: Double?, lon: Double?) {
    val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    shadowOf(lm).setLocationEnabled(true)
    shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    if (lat != null && lon != null) shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lon; time = System.currentTimeMillis(); accuracy = 5f
    })
}

/** The trilogy as the app opens it (OrderDetail, floating view, messages, push). */
fun trilogy(orderId: String): TransportTrilogyActivity =
    launch(TransportTrilogyActivity::class.java, Intent(app, TransportTrilogyActivity::class.java).putExtra("order_id", orderId))

/** Presses [v] by a touch at its centre on the screen: a view lying over it would take the touch instead. */
fun Activity.touch(v: View) {
    shadowOf(Looper.getMainLooper()).idle()
    val at = IntArray(2).also { v.getLocationInWindow(it) }
    val x = at[0] + v.width / 2f
    val y = at[1] + v.height / 2f
    val t = android.os.SystemClock.uptimeMillis()
    window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
    window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** A view of the step fragment the trilogy shows. */
fun TransportTrilogyActivity.step(id: Int): View? =
    supportFragmentManager.findFragmentById(R.id.fragment_layout)?.view?.findViewById(id)
