/*
 * Drives HomeActivity for a logged-in driver against the stub backend. Each test calls loggedIn,
 * which resets the backend and stores a token, before building the screen with start. The tests
 * check the tab titles and tab switching, the back-key exit warning, a push extra selecting the
 * tab, and the floating order button. Backend replies are awaited with waitFor, which runs the
 * main looper.
 */
package com.ld.technology.driver.ui

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.ld.technology.driver.R
import com.ld.technology.driver.customview.floatingview.FloatingView
import com.ld.technology.driver.model.PushInfoBean
import com.ld.technology.driver.ui.order.TransportTrilogyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    private fun home(intent: android.content.Intent = android.content.Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)) =
        start(HomeActivity::class.java, intent)

    /**
     * The floating button is a direct child of the content frame, found by type; null means none
     * was added.
     */
    private fun floatingView(home: HomeActivity): FloatingView? {
        val root = home.findViewById<FrameLayout>(android.R.id.content)
        return (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<FloatingView>().firstOrNull()
    }

    /** J6: the tabs, a tab switch, and back twice to leave (the first back only warns). */
    @Test
    fun j6_tabsAndLeave() {
        loggedIn()
        val h = home()
        val tabs = h.findViewById<TabLayout>(R.id.tab_home)
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_item).text.toString() }
        assertEquals(listOf("货源", "我的订单", "消息", "我的"), titles)
        tabs.getTabAt(2)!!.view.tap()
        assertEquals(2, h.findViewById<ViewPager2>(R.id.viewpager_home).currentItem)

        // Both back presses are consumed, but only the first shows the warning toast; the
        // unchanged toast count and the unfinished activity prove that the second neither warns
        // again nor closes the screen here.
        assertTrue(h.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals("再按一次退出程序", toastText())
        val shown = ShadowToast.shownToastCount()
        assertTrue(h.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals(shown, ShadowToast.shownToastCount())
        assertFalse(h.isFinishing)
    }

    /** J6: a message push (type 2) opens the home screen on the 消息 tab. */
    @Test
    fun j6_pushOpensMessages() {
        loggedIn()
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .putExtra("extra_push_info", PushInfoBean(type = 2))
        val h = home(intent)
        assertEquals(2, h.findViewById<ViewPager2>(R.id.viewpager_home).currentItem)
    }

    /** J7: the driver has an order waiting for departure; the floating button opens its transport steps. */
    @Test
    fun j7_floatingOrder() {
        loggedIn()
        val h = home()
        // The button appears only after the backend reports an order, so it is polled.
        waitFor("floating order button") { floatingView(h) != null }
        assertEquals(View.VISIBLE, h.findViewById<View>(R.id.view_bg).visibility)
        val fv = floatingView(h)!!
        // A down and an up at the same point 10 ms apart act as a tap, which must start the
        // transport steps for order g5.
        fv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        fv.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10f, 10f, 0))
        val next = nextStarted()!!
        assertEquals(TransportTrilogyActivity::class.java.name, next.component!!.className)
        assertEquals("g5", next.getStringExtra("order_id"))
    }

    /** J7: a driver with nothing in transport gets no floating button. */
    @Test
    fun j7_noOrderNoButton() {
        // The second seeded driver is used because the test expects that driver to have no order
        // in transport.
        loggedIn("13800000002")
        val h = home()
        waitFor("home loaded") { h.findViewById<TabLayout>(R.id.tab_home).tabCount > 0 }
        // Each waitFor with a true condition idles the looper once for 50 ms, so ten passes give
        // late replies time to add a button before its absence is asserted.
        repeat(10) { waitFor("idle") { true } }
        assertNull(floatingView(h))
    }
}
