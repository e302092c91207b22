package com.ld.technology.driver.module.oilcard

import com.ld.technology.driver.ui.waitFor
import com.ld.technology.driver.ui.tap
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ld.technology.driver.backend.StubBackend
import com.ld.technology.driver.util.MMKVManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Logs the seeded driver in (the token stored the way the login screen stores it) against the shared stub backend. */
fun loginDriver(phone: String = "13800000001"): StubBackend {
    val backend = StubBackend.shared()
    backend.reset()
    // The payment screen plays the server's voice prompt; Robolectric's MediaPlayer needs to know the media.
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(100, 0) }
    MMKVManager.encode("driver_phoneno", phone).encode("token", backend.tokenFor(phone))
    return backend
}

fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
    Robolectric.buildActivity(cls, intent).setup().get()

/** Starts the activity the app asked for last, with the app's own intent. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> follow(cls: Class<T>): T {
    val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: error("nothing was started")
    if (next.component?.className != cls.name) error("started ${next.component?.className}, expected ${cls.name}")
    return launch(cls, next)
}

/** The text of the last toast (ToastUtil shows its own view with tv_message). */
fun lastToast(): String? = ShadowToast.getLatestToast()?.view
    ?.findViewById<TextView>(com.ld.technology.driver.R.id.tv_message)?.text?.toString()

/** Clicks view [id] inside row [pos] of the RecyclerView [rvId], once the row is laid out. */
fun Activity.clickInRow(rvId: Int, pos: Int, id: Int) {
    val rv = findViewById<androidx.recyclerview.widget.RecyclerView>(rvId)
    var holder: androidx.recyclerview.widget.RecyclerView.ViewHolder? = null
    waitFor("row $pos") { holder = rv.findViewHolderForAdapterPosition(pos); holder != null }
    holder!!.itemView.findViewById<View>(id).tap()
}

/** Picks entry [index] of the list dialog the app shows last (optionChoose). */
fun chooseInLatestDialog(index: Int) {
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
    val list = dialog.listView
    list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
    shadowOf(Looper.getMainLooper()).idle()
}

/** GPS on, location permission granted and a last known fix at [lat], [lng] (AMap's stand-in reads it). */
fun gpsAt(lat: Double, lng: Double, fix: Boolean = true) {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(
        android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
        android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
    )
    val lm = app.getSystemService(android.location.LocationManager::class.java)
    shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
    if (fix) shadowOf(lm).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lng; time = System.currentTimeMillis()
    })
}
