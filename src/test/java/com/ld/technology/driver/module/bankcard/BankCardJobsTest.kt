/*
 * Drives the bank card screens in Robolectric against a logged-in stub backend, tapping real views
 * and waiting on asynchronous answers. Each test checks both what the screen shows and what the
 * backend stored. myCards opens the list and waits for it to load. banks reads the stored rows for
 * driver d1 so the assertions can inspect saved state.
 */
package com.ld.technology.driver.module.bankcard

import com.ld.technology.driver.ui.tap
import android.view.View
import android.widget.TextView
import com.ld.technology.driver.R
import com.ld.technology.driver.backend.MineRoutes
import com.ld.technology.driver.backend.fail
import com.ld.technology.driver.module.bankcard.ui.AddNewBankCardActivity
import com.ld.technology.driver.module.bankcard.ui.BankCardDetailActivity
import com.ld.technology.driver.module.bankcard.ui.MyBankCardActivity
import com.ld.technology.driver.module.bankcard.ui.SignAgreementActivity
import com.ld.technology.driver.module.oilcard.clickInRow
import com.ld.technology.driver.module.oilcard.follow
import com.ld.technology.driver.module.oilcard.lastToast
import com.ld.technology.driver.module.oilcard.launch
import com.ld.technology.driver.module.oilcard.loginDriver
import com.ld.technology.driver.ui.shows
import com.ld.technology.driver.ui.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// Robolectric draws each text line 41 px high, twice a phone's, so these forms need a taller window than its 470 px default
@Config(qualifiers = "w360dp-h2000dp")
class BankCardJobsTest {

    /**
     * Reads the backend's stored banks array rather than the screen, keeping only rows whose
     * driverID is d1.
     */
    private fun banks(backend: com.ld.technology.driver.backend.StubBackend) =
        backend.db().getAsJsonArray("banks").map { it.asJsonObject }.filter { it["driverID"].asString == "d1" }

    private fun myCards(): MyBankCardActivity {
        val a = launch(MyBankCardActivity::class.java)
        // Rows can only be clicked after the list has loaded, and 中国农业银行 appearing is the sign of
        // that.
        waitFor("cards") { a.shows("中国农业银行") }
        return a
    }

    /** J40: the driver's cards; "设为默认" on the second card makes it the default. */
    @Test
    fun j40_listAndSetDefault() {
        val backend = loginDriver()
        val a = myCards()
        a.clickInRow(R.id.recycler_view, 1, R.id.tv_set_default)
        // Polls until b2 is saved as default, because the request answers asynchronously.
        waitFor("default") { banks(backend).first { it["id"].asString == "b2" }["isDefault"].asBoolean }
        // Making b2 the default must also clear b1's flag, so only one card is default.
        assertFalse(banks(backend).first { it["id"].asString == "b1" }["isDefault"].asBoolean)
    }

    /** J41: a card's detail from the list, then an edit of its bank address. */
    @Test
    fun j41_detailAndEdit() {
        val backend = loginDriver()
        // Row 0 opens card b1, whose bankKH is asserted after the save.
        myCards().clickInRow(R.id.recycler_view, 0, R.id.item_bank_card)
        val d = follow(BankCardDetailActivity::class.java)
        val no = d.findViewById<TextView>(R.id.et_bankcardno)
        waitFor("detail") { no.text.toString() == "6217000010001234567" }
        // The edit screen finishing is the sign the save succeeded, and the stored bankKH must
        // then hold the new address.
        d.findViewById<TextView>(R.id.et_bankaddress).text = "郑州市金水路支行"
        d.findViewById<View>(R.id.btn_edit).tap()
        waitFor("saved") { d.isFinishing }
        assertEquals("郑州市金水路支行", banks(backend).first { it["id"].asString == "b1" }["bankKH"].asString)
    }

    /** J41 rules: empty fields are refused in order; a card not in the driver's name needs the agreement signed first. */
    @Test
    fun j41_rules() {
        loginDriver()
        // Opens card b2's detail directly by its id extra, bypassing the list.
        val d = launch(BankCardDetailActivity::class.java, android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
            BankCardDetailActivity::class.java).putExtra("id", "b2"))
        waitFor("detail") { d.findViewById<TextView>(R.id.et_owner).text.toString() == "张丽" }
        val edit = d.findViewById<View>(R.id.btn_edit)
        // Each field is emptied in turn and then restored, because the checks run in order and an
        // earlier empty field would hide the message for a later one.
        for ((id, msg) in listOf(R.id.et_owner to "请输入持卡人", R.id.et_bankcardno to "请输入银行卡号",
                R.id.et_bankname to "请输入银行名称", R.id.et_bankaddress to "请输入开户行地址")) {
            val old = d.findViewById<TextView>(id).text.toString()
            d.findViewById<TextView>(id).text = ""
            edit.tap()
            assertEquals(msg, lastToast())
            d.findViewById<TextView>(id).text = old
        }
        // With every field filled, the tap goes to signing because b2's owner 张丽 is not the
        // driver.
        edit.tap()
        val sign = follow(SignAgreementActivity::class.java)
        // The agreement page URL carries the card owner's name as nameKH.
        assertTrue(sign.intent.getStringExtra("h5_url")!!.contains("nameKH=张丽"))
        // The WebView loads exactly the h5_url extra.
        assertEquals(sign.intent.getStringExtra("h5_url"), shadowOf(sign.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
        // The detail screen stays open, so nothing is saved before the agreement is signed.
        assertFalse(d.isFinishing)
    }

    /** J42: a new card in the driver's own name, added from the list screen. */
    @Test
    fun j42_addOwnCard() {
        val backend = loginDriver()
        myCards().findViewById<View>(R.id.btn_add_bankcard).tap()
        val a = follow(AddNewBankCardActivity::class.java)
        val name = a.findViewById<TextView>(R.id.et_name)
        // Once the owner lookup answers, the name is filled with the driver's name and locked.
        waitFor("name locked") { name.text.toString() == "张伟" && !name.isEnabled }
        // Tapping with fields still empty steps through the messages in validation order, filling
        // one field after each tap.
        a.findViewById<View>(R.id.btn_next).tap()
        assertEquals("请输入银行卡号", lastToast())
        a.findViewById<TextView>(R.id.et_bankcardno).text = "6222600010002222333"
        a.findViewById<View>(R.id.btn_next).tap()
        assertEquals("请输入银行名称", lastToast())
        a.findViewById<TextView>(R.id.et_bankname).text = "交通银行"
        a.findViewById<View>(R.id.btn_next).tap()
        assertEquals("请输入开户行信息", lastToast())
        a.findViewById<TextView>(R.id.et_bankinfo).text = "郑州分行"
        a.findViewById<View>(R.id.btn_next).tap()
        waitFor("added") { a.isFinishing }
        // single also proves the number was stored exactly once.
        val card = banks(backend).single { it["num"].asString == "6222600010002222333" }
        assertTrue(card["isSelfBank"].asBoolean)
        // On success the screen finishes with result code 2000000 set for its caller.
        assertEquals(2000000, org.robolectric.Shadows.shadowOf(a).resultCode)
    }

    /** J42 rules: when the owner lookup fails the screen says so and closes, so an own card is never sent as another's. */
    @Test
    fun j42_ownerLookupFails() {
        val backend = loginDriver()
        // Replaces the owner-lookup route with a failing handler for this test only.
        backend.router.get("App/AppMy/IsHaveOnwerBank") { fail("服务繁忙") }
        try {
            val a = launch(AddNewBankCardActivity::class.java)
            waitFor("closed") { a.isFinishing }
            assertEquals("服务繁忙", lastToast())
        } finally {
            // Re-registering in finally keeps the failing handler from staying on the router when
            // an assertion throws.
            MineRoutes.register(backend.router)
        }
    }

    /** J42 rules: the server refuses a card number already added. */
    @Test
    fun j42_duplicateRefused() {
        loginDriver()
        val a = launch(AddNewBankCardActivity::class.java)
        // The disabled name field shows the owner lookup has answered, so filling before it could
        // be overwritten.
        waitFor("name locked") { !a.findViewById<TextView>(R.id.et_name).isEnabled }
        // Uses the card number already stored for b1 in j41.
        a.findViewById<TextView>(R.id.et_bankcardno).text = "6217000010001234567"
        a.findViewById<TextView>(R.id.et_bankname).text = "建设银行"
        a.findViewById<TextView>(R.id.et_bankinfo).text = "郑州分行"
        a.findViewById<View>(R.id.btn_next).tap()
        // The refusal comes from the server, so its toast is polled for.
        waitFor("refused") { lastToast() == "该银行卡已添加" }
        // The screen stays open after the refusal, so the driver can correct the number.
        assertFalse(a.isFinishing)
    }
}
