package com.ld.technology.driver.module.oilcard

import com.ld.technology.driver.module.oilcard.ui.OilCardDetailActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ZzDebugTest {
    @Test
    fun debug() {
        val b = loginDriver()
        val tok = com.ld.technology.driver.util.MMKVManager.decodeString("token")
        val c = java.net.URL(b.baseUrl + "App/AppMy/GetOilDetial?id=nope").openConnection() as java.net.HttpURLConnection
        c.setRequestProperty("Authorization", tok)
        println("DIRECT: " + c.inputStream.readBytes().toString(Charsets.UTF_8))
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), OilCardDetailActivity::class.java).putExtra("id", "nope")
        val a = launch(OilCardDetailActivity::class.java, intent)
        try { waitFor("x") { false } } catch (e: Throwable) {}
        println("TOASTS: " + ShadowToast.shownToastCount() + " " + lastToast())
    }
}
