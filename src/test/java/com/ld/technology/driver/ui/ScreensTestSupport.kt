package com.ld.technology.driver.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ld.technology.driver.R
import com.ld.technology.driver.backend.StubBackend
import com.ld.technology.driver.util.MMKVManager
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The seeded driver of stubs/backend/seed.json. */
const val PHONE = "13800000001"
const val PASSWORD = "abc12345"

/** The shared stub backend, back to its seed; nobody logged in. */
fun freshBackend(): StubBackend = StubBackend.shared().also { it.reset() }

/** The seeded driver logged in (token stored the way the login screen stores it). */
fun loggedIn(phone: String = PHONE): StubBackend = freshBackend().also {
    MMKVManager.encode("driver_phoneno", phone).encode("token", it.tokenFor(phone))
}

/** Runs the main looper (requests run on Dispatchers.IO) until [done] holds, or fails after 30 s. */
fun waitFor(what: String, done: () -> Boolean) {
    val looper = shadowOf(Looper.getMainLooper())
    repeat(600) {
        looper.idleFor(Duration.ofMillis(50))
        if (done()) return
        Thread.sleep(50)
    }
    fail("timed out waiting for $what")
}

fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
    Robolectric.buildActivity(cls, intent).setup().get()

/** The intent the app started last, or null. */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Waits for the app to start [cls] and starts it with the app's own intent. */
fun <T : Activity> followTo(cls: Class<T>): T {
    var next: Intent? = null
    waitFor("start of ${cls.simpleName}") { next = nextStarted(); next != null }
    if (next!!.component?.className != cls.name) fail("started ${next!!.component?.className}, expected ${cls.name}")
    return start(cls, next!!)
}

fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

/** Taps this view as a user can: fails when it is not shown or has no width or height on the laid-out screen. */
fun View.tap(): Boolean {
    shadowOf(Looper.getMainLooper()).idle()
    val name = if (id > 0) resources.getResourceEntryName(id) else javaClass.simpleName
    if (!isShown || width == 0 || height == 0) fail("$name can't be tapped: shown=$isShown, ${width}x$height")
    return performClick()
}

fun Activity.click(id: Int) {
    findViewById<View>(id).tap()
    shadowOf(Looper.getMainLooper()).idle()
}

fun Activity.textOf(id: Int): String = findViewById<TextView>(id).text.toString()

/** The texts of [view] and its children; with [shownOnly], of those shown only. */
fun texts(view: View?, shownOnly: Boolean = true): List<String> = when {
    view == null || (shownOnly && !view.isShown) -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), shownOnly) }
    else -> emptyList()
}

fun Activity.shows(text: String) = texts(window.decorView).any { it.contains(text) }

/** The text of the latest toast (ToastUtil shows it in its own view). */
fun toastText(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()
    ?: ShadowToast.getTextOfLatestToast()

/** Waits until the latest toast reads [text]. */
fun waitForToast(text: String) = waitFor("toast \"$text\"") { toastText() == text }

/** Lays [rv] out tall enough for every row (the test window is small). */
fun layOutAll(rv: RecyclerView) {
    rv.measure(View.MeasureSpec.makeMeasureSpec(rv.width.coerceAtLeast(480), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
    rv.layout(rv.left, rv.top, rv.left + rv.measuredWidth, rv.top + rv.measuredHeight)
}

/** The texts of every row of [rv]. */
fun rowTexts(rv: RecyclerView): List<String> = layOutAll(rv).let { texts(rv) }

/** Clicks view [id] (or the row itself when 0) in row [pos] of the RecyclerView [rv], once laid out. */
fun clickRow(rv: RecyclerView, pos: Int, id: Int = 0) {
    var holder: RecyclerView.ViewHolder? = null
    waitFor("row $pos") {
        layOutAll(rv)
        holder = rv.findViewHolderForAdapterPosition(pos); holder != null
    }
    val v = if (id == 0) holder!!.itemView else holder!!.itemView.findViewById(id)
    v.tap()
    shadowOf(Looper.getMainLooper()).idle()
}
