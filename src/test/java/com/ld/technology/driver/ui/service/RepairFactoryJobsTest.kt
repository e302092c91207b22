/*
 * Drives the repair-factory screens end to end under Robolectric against the shared stub backend.
 * Each test logs the seeded driver in, then walks from the 服务 tab to the factory list and on to
 * the detail or the add/modify form. It checks what the screens show and what the backend stored.
 * The list and detail helpers return only once seeded data has rendered, so no assertion races the
 * loading. Add and edit then read the backend's factories array directly to confirm what the form
 * sent.
 */
package com.ld.technology.driver.ui.service

import com.ld.technology.driver.ui.type
import com.ld.technology.driver.ui.click
import com.ld.technology.driver.ui.shows
import com.ld.technology.driver.ui.waitFor
import com.ld.technology.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class RepairFactoryJobsTest {

    /**
     * Returns only after the seeded first factory is on screen, so callers can click rows and
     * assert texts without waiting again. loginDriver must run first, since the launch screen
     * reached through fromServiceTab relies on the stored token.
     */
    private fun list(): RepairFactoryListActivity {
        fromServiceTab("修理厂")
        return follow(RepairFactoryListActivity::class.java).also { a -> waitFor("factories") { a.shows("郑州顺达汽修厂") } }
    }

    /**
     * Clicks the item_repairer view that shows name. It then waits for either of two seeded
     * contact texts, because which one appears depends on the factory chosen.
     */
    private fun detail(name: String): RepairFactoryDetailActivity {
        list().clickIn(name, R.id.item_repairer)
        return follow(RepairFactoryDetailActivity::class.java).also { a -> waitFor("detail") { a.shows("黄老板") || a.shows("刘师傅") } }
    }

    /** J63: 服务 → 修理厂 lists the factories; a search by name keeps the matching one. */
    @Test
    fun factoryList() {
        loginDriver()
        val a = list()
        assertTrue(a.shows("修理厂管理") && a.shows("武汉诚信轮胎店"))
        a.type(R.id.et_search, "武汉")
        a.click(R.id.tv_search)
        // Waits for the other factory to disappear rather than asserting right after the tap,
        // because the filtered list arrives asynchronously; only then is the kept factory checked.
        waitFor("filtered") { !a.shows("郑州顺达汽修厂") }
        assertTrue(a.shows("武汉诚信轮胎店"))
    }

    /** J64: a factory's detail: contact, phone, parent, account. */
    @Test
    fun factoryDetail() {
        loginDriver()
        val a = detail("武汉诚信轮胎店")
        assertTrue(a.shows("修理厂详情") && a.shows("13611110002") && a.shows("郑州顺达汽修厂"))
    }

    /** J65: add a personal repairer with its account; then the list shows it. */
    @Test
    fun addFactory() {
        val backend = loginDriver()
        val l = list()
        l.click(R.id.btn_add)
        val a = follow(RepairFactoryModifyActivity::class.java)
        a.type(R.id.et_repairer_name, "洛阳路通补胎店")
        a.type(R.id.et_repairer_contact, "马师傅")
        a.type(R.id.et_repairer_contact_phone, "13611110009")
        a.type(R.id.et_repairer_address, "洛阳市西工区中州路1号")
        a.type(R.id.et_bank_name, "中国农业银行")
        a.type(R.id.et_bankcardno, "6228480000000099")
        a.type(R.id.et_idcard, "410302198501010011")
        a.click(R.id.btn_add)
        toastShown("新增成功")
        // The new factory is taken as the last element of the backend's array, so this check
        // assumes the backend appends added factories.
        val f = backend.db().getAsJsonArray("factories").map { it.asJsonObject }.last()
        assertEquals("340", f.get("repairerTypeID").asString)
        assertEquals("洛阳路通补胎店", f.get("title").asString)
    }

    /** J65 from the detail: 修改 changes the contact person. */
    @Test
    fun editFactory() {
        val backend = loginDriver()
        val d = detail("武汉诚信轮胎店")
        d.click(R.id.btn_modify)
        val a = follow(RepairFactoryModifyActivity::class.java)
        assertTrue(a.shows("修改修理厂"))
        a.type(R.id.et_repairer_contact, "黄诚信")
        a.click(R.id.btn_add)
        toastShown("修改成功")
        // The edited factory is read at index 1 of the seeded array, so this assertion depends on
        // the seed order.
        assertEquals("黄诚信", backend.db().getAsJsonArray("factories")[1].asJsonObject.get("contacts").asString)
    }
}
