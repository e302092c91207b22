/*
 * Checks the service forms' refusals. Each test reaches one form of the maintenance, major-repair,
 * repair, tyre or repair-factory flow and submits it with one field still missing. It waits for
 * that field's toast, then fills the field before the next submit, so every message in the chain
 * is seen in order. Some tests change a backend record between screen load and submit, so the
 * server refuses by state; the bill test also checks that nothing was paid. The two step helpers
 * open a record by its state text, press the detail's action button and launch whatever screen the
 * app asked for.
 */
package com.ld.technology.driver.ui.service

import com.ld.technology.driver.ui.type
import com.ld.technology.driver.ui.click
import com.ld.technology.driver.ui.shows
import com.ld.technology.driver.ui.waitFor
import com.ld.technology.driver.ui.tap
import android.content.Intent
import com.google.gson.JsonArray
import com.ld.technology.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Input checks with their messages, server refusals, and bills that are only ever asked for. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ServiceRulesTest {

    /**
     * Taps btn_add and waits for msg. Because toastShown polls rather than checking once, the
     * toast may come from local validation or from a server reply.
     */
    private fun submitSays(a: android.app.Activity, msg: String) {
        a.click(R.id.btn_add)
        toastShown(msg)
    }

    /**
     * Returns a plain Activity because the detail's button starts a different screen for each
     * state. The class comes from the started intent's component, and that same intent is passed
     * to launch so the screen receives the app's extras.
     */
    private fun maintenanceStep(entry: String, state: String): android.app.Activity {
        fromServiceTab(entry)
        val l = follow(MaintenanceListActivity::class.java)
        waitFor("records") { l.shows(state) }
        l.clickIn(state, R.id.item_maintenance)
        val d = follow(MaintenanceDetailActivity::class.java)
        // The detail counts as loaded once any text with the plate prefix appears.
        waitFor("detail") { d.shows("豫A") }
        d.click(R.id.btn_maintenance)
        val next = nextScreen()
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(next.component!!.className) as Class<android.app.Activity>, next)
    }

    /**
     * Same path as maintenanceStep, except that it also waits for btn_maintenance to be shown
     * before tapping it.
     */
    private fun tyreStep(state: String): android.app.Activity {
        fromServiceTab("轮胎")
        val l = follow(TireListActivity::class.java)
        waitFor("records") { l.shows(state) }
        l.clickIn(state, R.id.item_maintenance)
        val d = follow(TireDetailActivity::class.java)
        // the bottom button is shown once the detail's approval state arrives
        waitFor("detail") { d.shows("豫A") && d.findViewById<android.view.View>(R.id.btn_maintenance).isShown }
        d.click(R.id.btn_maintenance)
        val next = nextScreen()
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(next.component!!.className) as Class<android.app.Activity>, next)
    }

    @Test
    fun applicationChecks() {
        loginDriver()
        fromServiceTab("保养")
        follow(MaintenanceListActivity::class.java).click(R.id.btn_add)
        val a = follow(MaintenanceStepOneActivity::class.java)
        // Waits for both the vehicle and the item data, so the item dialog opened below has rows
        // to check.
        waitFor("vehicle and items") { a.shows("豫A12345") && (a as MaintenanceStepOneActivity).viewModel.maintenanceItemData.isNotEmpty() }
        submitSays(a, "请选择保养项目")
        a.click(R.id.tv_choose_item)
        // Confirming the dialog with nothing checked gives its own message, separate from the
        // form's earlier 请选择保养项目.
        dialog().findViewById<android.view.View>(R.id.btn_confirm).tap()
        toastShown("请选择保养类别")
        clickIn(dialog().window!!.decorView, "更换机油", R.id.check_box)
        dialog().findViewById<android.view.View>(R.id.btn_confirm).tap()
        assertTrue(a.shows("已选择1条"))
        submitSays(a, "请选择修理厂")
        // pick keeps reopening the list until the factory has loaded. The account tail appears
        // only after that factory's account arrives, which the next wait covers.
        a.pick(R.id.tv_choose_repairer, "武汉诚信轮胎店")
        waitFor("account") { a.shows("尾号0034") }
        submitSays(a, "请选择保养时间")
    }

    @Test
    fun majorRepairNeedsThreeStampedQuotes() {
        val backend = loginDriver()
        fromServiceTab("大件维修")
        follow(MaintenanceListActivity::class.java).click(R.id.btn_add)
        val a = follow(MaintenanceStepOneActivity::class.java)
        waitFor("vehicle and items") { a.shows("豫A12345") && a.viewModel.maintenanceItemData.isNotEmpty() }
        a.click(R.id.tv_choose_item)
        // The item text is read from the backend's serviceItems under "3", the list this dialog
        // offers, so no item name is hard-coded.
        val first = backend.db().getAsJsonObject("serviceItems").getAsJsonArray("3")[0].asJsonObject.get("text").asString
        clickIn(dialog().window!!.decorView, first, R.id.check_box)
        dialog().findViewById<android.view.View>(R.id.btn_confirm).tap()
        a.click(R.id.tv_choose_time)
        pickDate()
        // Two quotes are refused and a third one passes. This shows the minimum is three, and the
        // stored record's fileZero then holds exactly three files.
        a.addPhotos(R.id.recycler_view, 2)
        submitSays(a, "请上传至少3家维修厂维修报价单(盖章)")
        a.addPhotos(R.id.recycler_view, 1)
        submitSays(a, "新增成功")
        val added = backend.db().getAsJsonArray("records").map { it.asJsonObject }.last()
        assertEquals(3, added.getAsJsonObject("files").getAsJsonArray("fileZero").size())
    }

    @Test
    fun startChecksAndStateRefusal() {
        val backend = loginDriver()
        gpsFix()
        val a = maintenanceStep("保养", "审核通过，待开始保养")
        submitSays(a, "请上传车头照片、修理厂照片")
        a.addPhotos(R.id.recycler_view, 1)
        submitSays(a, "请上传至少2张图片")
        a.addPhotos(R.id.recycler_view, 1)
        submitSays(a, "请输入当前公里数")
        a.type(R.id.et_distance, "120500")
        // With the form complete, record r2 is moved to approvalState 3 in the backend. That
        // leaves only the server-side state check to refuse the submit.
        backend.edit { backend.rec("r2").addProperty("approvalState", 3) }
        submitSays(a, "当前状态不能提交")
    }

    @Test
    fun resultChecks() {
        loginDriver()
        gpsFix()
        val a = maintenanceStep("保养", "待提交保养信息")
        submitSays(a, "请上传保养中照片")
        a.addPhotos(R.id.recycler_view_two, 1)
        submitSays(a, "请上传保养部件、保养清单照片")
        a.addPhotos(R.id.recycler_view_three, 1)
        // Clearing et_taxes triggers the empty-taxes message, while 0 is accepted next. Zero taxes
        // therefore counts as given.
        a.type(R.id.et_taxes, "")
        submitSays(a, "请输入税金")
        a.type(R.id.et_taxes, "0")
        submitSays(a, "请输入保养金额")
        a.type(R.id.et_maintenfee, "300")
        submitSays(a, "请输入实际金额")
        // Negative fees are refused only once every field is present, so the sign check runs after
        // the presence checks.
        a.type(R.id.et_maintenfee, "-5")
        a.type(R.id.et_actualfee, "-5")
        submitSays(a, "费用不能为负数")
    }

    @Test
    fun billsAreNeverPaid() {
        val backend = loginDriver()
        val banks = backend.db().getAsJsonArray("payBanks")
        // payBanks is saved and emptied so the pay screen finds no account. It is restored before
        // relaunching MaintenancePayActivity with a copy of the first screen's intent, which opens
        // the same bill again.
        backend.edit { it.add("payBanks", JsonArray()) }
        val a = maintenanceStep("维修", "待支付")
        a.click(R.id.btn_pay)
        toastShown("请输入支付账户")
        backend.edit { it.add("payBanks", banks) }
        val b = launch(MaintenancePayActivity::class.java, Intent(a.intent))
        waitFor("account") { b.shows("平台对公账户") }
        // isReview 1 on r5 makes the server refuse payment. The test then expects no payment
        // recorded and approvalState still at 7.
        backend.edit { backend.rec("r5").addProperty("isReview", 1) }
        b.click(R.id.btn_pay)
        toastShown("当前状态不能支付")
        assertTrue(backend.recorded("payment").isEmpty())
        assertEquals(7, backend.rec("r5").get("approvalState").asInt)
    }

    @Test
    fun tyreApplicationChecks() {
        loginDriver()
        gpsFix()
        fromServiceTab("轮胎")
        val l = follow(TireListActivity::class.java)
        l.click(R.id.iv_right)
        // tv_exchange in the more menu opens the 调胎 form. Its checks run in order: repairer, time,
        // old-tyre photo, then records.
        dialog().findViewById<android.view.View>(R.id.tv_exchange).tap()
        val a = follow(TireStepOneActivity::class.java)
        waitFor("vehicle") { a.shows("豫A12345") }
        submitSays(a, "请选择修理厂")
        a.pick(R.id.tv_choose_repairer, "郑州顺达汽修厂")
        waitFor("account") { a.shows("尾号0012") }
        submitSays(a, "请选择调胎时间")
        a.click(R.id.tv_choose_time)
        pickDate()
        submitSays(a, "请上传原轮胎图片")
        a.addPhotos(R.id.recycler_view_photo, 1)
        submitSays(a, "请增加调胎记录")
    }

    @Test
    fun tyreStartAsksOdometerOfEachCar() {
        val backend = loginDriver()
        gpsFix()
        backend.edit { backend.rec("t13").addProperty("approvalState", 2); backend.rec("t11").addProperty("approvalState", 3) }
        val a = tyreStep("审核通过，待开始轮胎维修") as TireStepTwoActivity
        waitFor("record of the other car") { a.shows("豫A6789挂") }
        a.addPhotos(R.id.recycler_view, 2)
        a.type(R.id.et_distance, "99000")
        // Only one odometer field was filled. The message names the other car's plate, so each car
        // shown needs its own reading.
        submitSays(a, "请输入豫A6789挂当前公里数")
    }

    @Test
    fun tyreResultChecks() {
        loginDriver()
        gpsFix()
        // Mirrors resultChecks for tyres: in-progress photos, parts photos, repair fee, then the
        // actually paid amount.
        val a = tyreStep("待提交轮胎维修信息")
        submitSays(a, "请上传维修中照片")
        a.addPhotos(R.id.recycler_view_two, 1)
        submitSays(a, "请上传维修部件、维修清单照片")
        a.addPhotos(R.id.recycler_view_three, 1)
        submitSays(a, "请输入维修金额")
        a.type(R.id.et_maintenfee, "100")
        submitSays(a, "请输入实际支付金额")
    }

    @Test
    fun factoryChecks() {
        loginDriver()
        fromServiceTab("修理厂")
        follow(RepairFactoryListActivity::class.java).click(R.id.btn_add)
        val a = follow(RepairFactoryModifyActivity::class.java)
        // Each iteration submits before typing, so the still-empty field's message is checked
        // before that field is filled. The triples must therefore follow the app's check order.
        for ((id, msg, value) in listOf(
            Triple(R.id.et_repairer_name, "请输入修理厂名称", "许昌顺风汽修"),
            Triple(R.id.et_repairer_contact, "请输入联系人", "牛师傅"),
            Triple(R.id.et_repairer_contact_phone, "请输入联系人电话", "1361111"),
            Triple(R.id.et_repairer_address, "请输入地址", "许昌市魏都区1号"),
            Triple(R.id.et_bank_name, "请输入开户行", "中国银行"),
            Triple(R.id.et_bankcardno, "请输入开户行账号", "6216600000000077"),
            Triple(R.id.et_idcard, "请输入身份证号码", "411002198001010011"))) {
            submitSays(a, msg)
            a.type(id, value)
        }
        // The phone value 1361111 is too short, so once every field is present the format check
        // refuses it.
        submitSays(a, "请输入正确的联系电话")
        a.click(R.id.tv_repairer_type)
        // Switching the type to 公司 adds two more required fields: the company credit code, then
        // the office phone.
        pickOption("公司")
        submitSays(a, "请输入统一社会信用代码")
        a.type(R.id.et_company_code, "91411000MA00000009")
        submitSays(a, "请输入办公电话")
    }
}
