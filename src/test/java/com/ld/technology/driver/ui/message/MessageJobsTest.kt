/*
 * Robolectric tests of the message tab and the company binding-request screen, run against the
 * stub backend that loginDriver returns already logged in. messageTab hosts MessageFragment in a
 * bare AppCompatActivity, list picks a page fragment by its "tab_index" argument, and row scans
 * that page's laid-out rows for a title. The tests tap rows or buttons, then check the intent the
 * app started and the records the stub stores, read back through message or db(). The binding
 * tests open BindCompanyMessageActivity with an "id" extra and check the request's state and the
 * driver's orgID.
 */
package com.ld.technology.driver.ui.message

import com.ld.technology.driver.ui.tap
import android.content.Intent
import android.widget.TextView
import com.ld.technology.driver.R
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.module.oilcard.launch
import com.ld.technology.driver.module.oilcard.lastToast
import com.ld.technology.driver.module.oilcard.loginDriver
import com.ld.technology.driver.ui.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ld.technology.driver.base.ui.CommonWebViewActivity
import com.ld.technology.driver.ui.texts
import org.junit.Assert.assertNull

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class MessageJobsTest {

    /** The 消息 tab as HomeActivity adds it. */
    private fun messageTab(): AppCompatActivity {
        // Added while the host is created, as HomeActivity adds its tabs in onCreate.
        val c = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        // commitNow adds the fragment synchronously, so it is already attached when the host is
        // driven through start and resume below.
        c.get().supportFragmentManager.beginTransaction().add(android.R.id.content, MessageFragment()).commitNow()
        // Taking the host all the way to visible lets the pages' RecyclerViews lay out rows, which
        // row() needs.
        val host = c.start().postCreate(null).resume().visible().get()
        return host
    }

    /**
     * Pages are matched by their tab_index argument, not by their position in the fragment list;
     * first throws while no page for that tab has been created.
     */
    private fun AppCompatActivity.list(tab: Int): MessageListFragment = supportFragmentManager.fragments
        .filterIsInstance<MessageListFragment>().first { it.requireArguments().getInt("tab_index") == tab }

    /**
     * Only rows currently laid out are searched, so this returns null before the list loads, or
     * while the fragment has no view, which is why callers poll with waitFor.
     */
    private fun MessageListFragment.row(title: String): View? {
        val rv = view?.findViewById<RecyclerView>(R.id.recycler_view) ?: return null
        return (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { texts(it).contains(title) }
    }

    /**
     * Reads the stub's stored record, not the screen, so changes made by the app's requests are
     * visible here; first throws on an unknown id.
     */
    private fun message(backend: com.ld.technology.driver.backend.StubBackend, id: String) =
        backend.db().getAsJsonArray("messages").map { it.asJsonObject }.first { it["id"].asString == id }

    /** J25: messages by category; a tap marks an unread one read and opens what it points to. */
    @Test
    fun j25_readMessages() {
        val backend = loginDriver()
        val home = messageTab()
        waitFor("all messages") { home.list(0).row("绑定申请") != null }
        // Selecting the third tab shows page 2, which lists only that category, so a message of
        // another category such as 新货源推荐 must be absent.
        home.findViewById<TabLayout>(R.id.message_tablayout).getTabAt(2)!!.select()
        waitFor("money messages") { home.list(2).row("运费到账") != null }
        assertNull(home.list(2).row("新货源推荐"))

        home.list(0).row("平台公告")!!.tap()
        // nextStartedActivity hands out the latest started intent and removes it, so each tap is
        // checked against the intent it caused.
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra("h5_url")!!.endsWith("/files/notice.html"))
        // The read mark arrives through an asynchronous request, so its checkedStatus is polled;
        // m2 is the record behind the 平台公告 row.
        waitFor("read") { message(backend, "m2")["checkedStatus"].asInt == 1 }

        home.list(0).row("绑定申请")!!.tap()
        val bind = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BindCompanyMessageActivity::class.java.name, bind.component!!.className)
        assertEquals("bq1", bind.getStringExtra("id"))
    }

    /** J25 rule: a message that points nowhere (type 0) opens nothing and stays unread. */
    @Test
    fun j25_typeZeroStaysUnread() {
        val backend = loginDriver()
        val home = messageTab()
        waitFor("all messages") { home.list(0).row("新货源推荐") != null }
        home.list(0).row("新货源推荐")!!.tap()
        // A null here shows the type 0 tap started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals(0, message(backend, "m1")["checkedStatus"].asInt)
    }

    /**
     * The "id" extra names the stored binding request the screen loads.
     */
    private fun bindScreen(id: String) = launch(BindCompanyMessageActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), BindCompanyMessageActivity::class.java).putParams("id" to id))

    /** J26: the company's binding request is shown; agreeing binds the driver and closes the screen. */
    @Test
    fun j26_agreeBinding() {
        val backend = loginDriver()
        val a = bindScreen("bq1")
        val msg = a.findViewById<TextView>(R.id.tv_message)
        // The message text is filled only after the request has loaded.
        waitFor("bind message") { msg.text.isNotEmpty() }
        assertEquals("中原速达运输有限公司于2026-12-16 08:00:00申请将您绑定为中原速达运输有限公司的外协司机，您是否同意？", msg.text.toString())
        a.findViewById<android.view.View>(R.id.btn_agree).tap()
        waitFor("closed") { a.isFinishing }
        val driver = backend.db().getAsJsonArray("drivers")[0].asJsonObject
        // Agreeing moves the driver to the requesting company's organisation, and the request is
        // stored with state 1.
        assertEquals("org2", driver["orgID"].asString)
        assertEquals(1, backend.db().getAsJsonArray("bindRequests")[0].asJsonObject["state"].asInt)
    }

    /** J26 rules: a refusal is sent as state 2; a request already handled is refused by the server and the screen stays. */
    @Test
    fun j26_rejectThenAlreadyHandled() {
        val backend = loginDriver()
        val a = bindScreen("bq1")
        waitFor("bind message") { a.findViewById<TextView>(R.id.tv_message).text.isNotEmpty() }
        a.findViewById<android.view.View>(R.id.btn_reject).tap()
        waitFor("closed") { a.isFinishing }
        assertEquals(2, backend.db().getAsJsonArray("bindRequests")[0].asJsonObject["state"].asInt)
        // After a refusal the driver keeps the original organisation.
        assertEquals("org1", backend.db().getAsJsonArray("drivers")[0].asJsonObject["orgID"].asString)

        // A second screen on the same request, now stored as state 2, so the server refuses the
        // agree and the screen remains open.
        val again = bindScreen("bq1")
        waitFor("bind message") { again.findViewById<TextView>(R.id.tv_message).text.isNotEmpty() }
        again.findViewById<android.view.View>(R.id.btn_agree).tap()
        waitFor("refusal") { lastToast() == "该申请已处理" }
        assertTrue(!again.isFinishing)
    }

    /** J26: a request that cannot be loaded closes the screen with the server's message. */
    @Test
    fun j26_unknownRequestCloses() {
        loginDriver()
        // No stored request has this id, so loading fails and the screen finishes after showing
        // the server's message.
        val a = bindScreen("nope")
        waitFor("closed") { a.isFinishing }
        assertEquals("绑定申请不存在", lastToast())
    }
}
