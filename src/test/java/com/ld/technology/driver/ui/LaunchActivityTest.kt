/*
 * Starts LaunchActivity against the shared stub backend and checks which screen it opens. Without
 * a token it opens login, with a stored token it opens home and passes the push extra on, and when
 * the server reports a newer version it opens the upgrade screen. Before each test setUp resets
 * the backend and clears the token, and serverVersion edits the backend's data before the launch.
 */
package com.ld.technology.driver.ui

import android.content.Intent
import android.os.Looper
import com.ld.technology.driver.backend.StubBackend
import com.ld.technology.driver.model.AppUpgradeBean
import com.ld.technology.driver.model.PushInfoBean
import com.ld.technology.driver.ui.login.LoginActivity
import com.ld.technology.driver.ui.setting.UpgradeActivity
import com.ld.technology.driver.util.MMKVManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J1: the launch screen checks for an upgrade, loads the config and opens login or home. */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    private val backend = StubBackend.shared()

    @Before
    fun setUp() {
        backend.reset()
        // An empty token means logged out; the home test overwrites it with a valid one.
        MMKVManager.encode("token", "")
    }

    /** Starts the launch screen and waits for the screen it opens next. */
    private fun launch(intent: Intent? = null): Intent {
        // Polls for up to 15 s of real time, idling the looper and sleeping 20 ms between checks.
        // It returns the first intent the activity started and fails if it started none.
        val activity = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("the launch screen opened nothing")
    }

    private fun serverVersion(version: String) {
        // Changes the backend's in-memory latestVersion, which the launch screen compares with the
        // app's own version.
        backend.db().getAsJsonObject("latestVersion").addProperty("versionNumber", version)
    }

    @Test
    fun withoutTokenOpensLogin() {
        // A server version of "1.1.5" is expected not to trigger an upgrade, and "9.0.0" is
        // expected to trigger one.
        serverVersion("1.1.5")
        val next = launch()
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        // the config was loaded on the way
        assertEquals("400-600-8800", MMKVManager.decodeString("CS_PHONENO"))
    }

    @Test
    fun withStoredTokenOpensHomeWithPushInfo() {
        serverVersion("1.1.5")
        MMKVManager.encode("token", backend.tokenFor("13800000001"))
        val push = PushInfoBean(type = 2)
        val next = launch(Intent().putExtra("extra_push_info", push))
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        assertEquals(2, next.getParcelableExtra<PushInfoBean>("extra_push_info")?.type)
    }

    @Test
    fun newerVersionOnServerOpensUpgrade() {
        serverVersion("9.0.0")
        val next = launch()
        assertEquals(UpgradeActivity::class.java.name, next.component?.className)
        assertEquals("9.0.0", (next.getSerializableExtra("app_upgrade_bean") as AppUpgradeBean).versionNumber)
    }
}
