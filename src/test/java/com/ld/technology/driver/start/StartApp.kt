package com.ld.technology.driver.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ld.technology.driver.backend.StubBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The host's part of a start, as Android does it: the stub backend is started and the app pointed at
 * it, LDApplication is created (by Robolectric, from the manifest), the launcher intent is resolved
 * from the manifest, and each activity the app starts is created in turn with the main looper run
 * until the screen settles. What each screen shows (visible texts and a PNG) goes to target/start/.
 * Run with `mvn -B test -Pstart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        StubBackend.shared()
        val app = RuntimeEnvironment.getApplication()
        val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        var step = 1
        while (step <= 5) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            settle()
            val name = "$step-${cls.simpleName}"
            println("screen $name")
            val root = activity.window.decorView
            File(out, "$name.txt").writeText(texts(root).joinToString("\n"))
            png(root, File(out, "$name.png"))
            intent = shadowOf(app).nextStartedActivity ?: break
            step++
        }
    }

    /** Runs the main looper, with the clock, until an activity is started or ten seconds pass. */
    private fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(100) {
            looper.idleFor(Duration.ofMillis(100))
            if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) return
            Thread.sleep(100)
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun png(view: View, file: File) {
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
