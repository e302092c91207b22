package com.ld.technology.driver.ui.message

import com.ld.technology.driver.ui.tap
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.jpush.android.api.JPushInterface
import com.google.android.material.tabs.TabLayout
import com.ld.technology.driver.R
import com.ld.technology.driver.backend.StubBackend
import com.ld.technology.driver.model.PushInfoBean
import com.ld.technology.driver.push.OpenClickActivity
import com.ld.technology.driver.ui.HomeActivity
import com.ld.technology.driver.ui.LaunchActivity
import com.ld.technology.driver.ui.order.ConfirmDepartActivity
import com.ld.technology.driver.ui.texts
import com.ld.technology.driver.ui.waitFor
import com.ld.technology.driver.util.MMKVManager
import com.ld.technology.driver.viewmodel.HOME_IS_ALIVE
import com.google.gson.JsonParser
import com.ld.technology.driver.eventbus.LocalEventBus
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** J74: pushes delivered as the JPush SDK delivers them (a broadcast to the app's receiver). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class PushJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun closeAll() {
        // their collectors of the app-wide event bus must not outlive the test
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idle()
        opened.clear()
        HOME_IS_ALIVE = false
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

    /** Waits for the app to start [cls] and starts it with the app's own intent. */
    private fun <T : Activity> follow(cls: Class<T>): T {
        var next: Intent? = null
        waitFor("start of ${cls.simpleName}") { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(cls.name, next!!.component?.className)
        return open(cls, next!!)
    }

    /** Every activity the app started since the last call, in order (Robolectric hands out the latest first). */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()

    /** Sends the broadcast the push SDK sends to the app for a notification ([what]: RECEIVED or OPENED). */
    private fun deliver(what: String, extras: String) {
        app.sendBroadcast(Intent("cn.jpush.android.intent.NOTIFICATION_$what").setPackage(app.packageName)
            .putExtra("msgId", "n1").putExtra("title", "运单消息").putExtra("content", "您有新的消息")
            .putExtra("notificationExtras", extras))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun loggedIn(): StubBackend = StubBackend.shared().also {
        it.reset()
        MMKVManager.encode("driver_phoneno", "13800000001").encode("token", it.tokenFor("13800000001"))
    }

    /**
     * J74: the start registers with the push SDK and home sends the id to the server; a pushed message
     * refreshes the open message list; a tapped push opens its screen; a type 8 push opens 确认发车 at once.
     */
    @Test
    fun j74_receiveAndOpenPush() {
        val backend = loggedIn()
        open(LaunchActivity::class.java, Intent(app, LaunchActivity::class.java))
        val home = follow(HomeActivity::class.java)
        val pushId = JPushInterface.getRegistrationID(app)
        assertTrue(pushId.isNotEmpty())
        assertEquals(pushId, MMKVManager.decodeString("jpush_id"))
        waitFor("push id sent") { backend.recorded("pushID").any { it["pushID"].asString == pushId } }
        assertEquals(pushId, backend.db().getAsJsonArray("drivers")[0].asJsonObject["pushID"].asString)

        started() // home's own requests (permissions, battery optimisation)

        // the 消息 tab is open when a message arrives
        home.findViewById<TabLayout>(R.id.tab_home).getTabAt(2)!!.view.tap()
        assertEquals(2, home.findViewById<ViewPager2>(R.id.viewpager_home).currentItem)
        // the message pages are the home screen's own fragments (MessageFragment pages them with the activity)
        val list = { home.supportFragmentManager.fragments.filterIsInstance<MessageListFragment>()
            .firstOrNull { it.requireArguments().getInt("tab_index") == 0 }?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        waitFor("messages") { list()?.let { texts(it) }.orEmpty().contains("平台公告") }
        backend.edit { db ->
            db.getAsJsonArray("messages").add(JsonParser.parseString("""{"id":"m99","driverID":"d1","cat":2,"title":"运单已指派",
                "first":"您有新的运单","checkedStatus":0,"insertTime":"2026-12-31 10:00:00","items":[],"jump":{"type":2}}"""))
        }
        deliver("RECEIVED", """{"jump":{"type":2}}""")
        waitFor("pushed message listed") { texts(list()!!).contains("运单已指派") }
        assertTrue(started().isEmpty())

        // a tap on a binding request push opens the request
        deliver("OPENED", """{"jump":{"type":4,"pars":{"id":"bq1"}}}""")
        follow(OpenClickActivity::class.java)
        val bind = follow(BindCompanyMessageActivity::class.java)
        waitFor("bind request") { bind.findViewById<TextView>(R.id.tv_message).text.contains("中原速达运输有限公司") }

        // 确认发车 opens as soon as its push arrives, before any tap
        deliver("RECEIVED", """{"jump":{"type":8,"pars":{"id":"g5"}}}""")
        follow(OpenClickActivity::class.java)
        val depart = started().single()
        assertEquals(ConfirmDepartActivity::class.java.name, depart.component?.className)
        assertEquals("g5", depart.getStringExtra("order_id"))
    }

    /** What a started intent opens: the screen (or action and address) and the extras the screens read. */
    private fun describe(i: Intent): String {
        val target = i.component?.className?.substringAfterLast('.') ?: "${i.action} ${i.dataString}"
        val extras = listOf("order_id", "id", "type_id", "page_type", "h5_url").mapNotNull { k -> i.getStringExtra(k)?.let { "$k=$it" } } +
            listOfNotNull(i.getParcelableExtra<PushInfoBean>("extra_push_info")?.let { "push=${it.type}" })
        return (listOf(target) + extras).joinToString(" ")
    }

    private fun tapped(push: PushInfoBean): OpenClickActivity = open(OpenClickActivity::class.java,
        Intent(app, OpenClickActivity::class.java).putExtra("is_jpush_channel", true).putExtra("extra_push_info", push))

    /** J74 rules: a tapped push opens the screen of its type (home first when it is not running) and closes. */
    @Test
    fun openClick_routesEachType() {
        loggedIn()
        fun p(id: String, typeID: String = "", isAgree: String = "") = PushInfoBean.Params(id, typeID, isAgree)
        val cases = listOf(
            PushInfoBean(1, "https://example.com/a.html") to listOf("CommonWebViewActivity h5_url=https://example.com/a.html"),
            PushInfoBean(2) to listOf("HomeActivity push=2"),
            PushInfoBean(5) to listOf("HomeActivity push=5"),
            PushInfoBean(3, pars = p("g5")) to listOf("TransportTrilogyActivity order_id=g5"),
            PushInfoBean(7, pars = p("g5")) to listOf("TransportTrilogyActivity order_id=g5"),
            PushInfoBean(9, pars = p("g5")) to listOf("TransportTrilogyActivity order_id=g5"),
            PushInfoBean(27, pars = p("g5")) to listOf("TransportTrilogyActivity order_id=g5"),
            PushInfoBean(4, pars = p("bq1")) to listOf("BindCompanyMessageActivity id=bq1"),
            PushInfoBean(99, "https://example.com/b") to listOf("${Intent.ACTION_VIEW} https://example.com/b"),
            PushInfoBean(8, pars = p("g5")) to listOf("ConfirmDepartActivity order_id=g5"),
            PushInfoBean(10, pars = p("sa1")) to listOf("SinopecApplyDetailActivity id=sa1"),
            PushInfoBean(20, pars = p("r1")) to listOf("MaintenanceDetailActivity id=r1 page_type=保养"),
            PushInfoBean(21, pars = p("r2")) to listOf("MaintenanceDetailActivity id=r2 page_type=维修"),
            PushInfoBean(22, pars = p("r3")) to listOf("MaintenanceDetailActivity id=r3 page_type=大件维修"),
            PushInfoBean(23, pars = p("r4")) to listOf("TireDetailActivity id=r4"),
            PushInfoBean(24, pars = p("c1", "2")) to listOf("AgreeChangeDriverCarActivity id=c1 type_id=2"),
            PushInfoBean(25, pars = p("g5", isAgree = "0")) to listOf("TransportTrilogyActivity order_id=g5"),
            PushInfoBean(25, pars = p("g5", isAgree = "1")) to emptyList(),
            PushInfoBean(26, pars = p("g5")) to listOf("ChangeDriverOrCarTipActivity order_id=g5"),
            PushInfoBean(6) to listOf("HomeActivity push=6"),
            // a push that needs an id but carries none opens nothing
            PushInfoBean(3) to emptyList(),
        )
        HOME_IS_ALIVE = true
        for ((push, expected) in cases) {
            val screen = tapped(push)
            assertEquals("type ${push.type}", expected, started().map(::describe))
            assertTrue("type ${push.type} closes", screen.isFinishing)
        }
        // with the home screen not running it is opened under the pushed screen
        HOME_IS_ALIVE = false
        tapped(PushInfoBean(23, pars = p("r4")))
        assertEquals(listOf("HomeActivity", "TireDetailActivity id=r4"), started().map(::describe))
    }

    /** J74 rule: a push tapped through a vendor channel (JPush data in JMessageExtra) with nobody logged in opens the launch screen with it and closes. */
    @Test
    fun openClick_vendorChannelWithoutTokenOpensLaunch() {
        loggedIn()
        MMKVManager.encode("token", "")
        val data = """{"msg_id":"v1","rom_type":2,"n_title":"运单消息","n_content":"您有新的运单","n_extras":{"jump":{"type":3,"pars":{"id":"g5"}}}}"""
        val screen = open(OpenClickActivity::class.java, Intent(app, OpenClickActivity::class.java).putExtra("JMessageExtra", data))
        assertTrue(screen.isFinishing)
        val next = started().single()
        assertEquals(LaunchActivity::class.java.name, next.component?.className)
        val push = next.getParcelableExtra<PushInfoBean>("extra_push_info")!!
        assertEquals(3, push.type)
        assertEquals("g5", push.pars?.id)
    }

    /** J74 rules: arrivals post their events without opening anything; taps without a target open nothing. */
    @Test
    fun receiver_eventsAndTapsWithoutTarget() {
        loggedIn()
        val events = mutableListOf<String>()
        val job = MainScope().launch { LocalEventBus.events.collect { events += it.key } }
        shadowOf(Looper.getMainLooper()).idle()
        try {
            deliver("RECEIVED", """{"jump":{"type":3,"pars":{"id":"g5"}}}""")
            deliver("RECEIVED", """{"jump":{"type":25,"pars":{"id":"g5","isAgree":"1"}}}""")
            deliver("RECEIVED", """{"jump":{"type":2}}""")
            waitFor("events") { events.size == 6 }
            assertEquals(listOf("refresh_transport_order", "push_arrived", "refresh_transport_order", "push_arrived", "", "push_arrived"), events)
            assertTrue(started().isEmpty())

            deliver("OPENED", """{"jump":{"type":0}}""")
            deliver("OPENED", "")
            deliver("OPENED", "不是JSON")
            deliver("RECEIVED", "不是JSON")
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(started().isEmpty())
            assertEquals(6, events.size)
        } finally {
            job.cancel()
        }
    }
}
