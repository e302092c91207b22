/*
 * Handles a tap on a push notification by turning its payload into a PushInfoBean, opening the
 * matching screen and then finishing itself. onCreate picks the source. When the intent is flagged
 * as coming through the JPush wake-up channel, the bean is read directly from the extras.
 * Otherwise handleOpenClick parses the JPush JSON from the intent data or extras. Both paths end
 * in parsePushContent, which sends users without a stored token to LaunchActivity, and otherwise
 * makes sure HomeActivity exists before launching a target chosen by the bean's type.
 */
package com.ld.technology.driver.push

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import cn.jpush.android.api.JPushInterface
import com.google.gson.Gson
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.CommonWebViewActivity
import com.ld.technology.driver.base.ui.viewmodel.BaseTransparentViewModelActivity
import com.ld.technology.driver.databinding.ActivityNoBackgroudBinding
import com.ld.technology.driver.global.isEmpty
import com.ld.technology.driver.global.openBrowser
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.model.PushExtrasBean
import com.ld.technology.driver.model.PushInfoBean
import com.ld.technology.driver.ui.HomeActivity
import com.ld.technology.driver.ui.LaunchActivity
import com.ld.technology.driver.ui.message.BindCompanyMessageActivity
import com.ld.technology.driver.ui.order.AgreeChangeDriverCarActivity
import com.ld.technology.driver.ui.order.ChangeDriverOrCarTipActivity
import com.ld.technology.driver.ui.order.ConfirmDepartActivity
import com.ld.technology.driver.ui.order.TransportTrilogyActivity
import com.ld.technology.driver.ui.service.MaintenanceDetailActivity
import com.ld.technology.driver.ui.service.TireDetailActivity
import com.ld.technology.driver.ui.sinopec.SinopecApplyDetailActivity
import com.ld.technology.driver.util.LogUtil
import com.ld.technology.driver.util.MMKVManager
import com.ld.technology.driver.viewmodel.BaseViewModel
import com.ld.technology.driver.viewmodel.HOME_IS_ALIVE
import org.json.JSONObject

/**
 * JPush点击活动
 *
 */
class OpenClickActivity : BaseTransparentViewModelActivity<ActivityNoBackgroudBinding>() {

    /**
     * Read by parsePushContent. When it is null there, the token check still runs, but a logged-in
     * user gets no target screen and the activity just finishes.
     */
    private var mPushInfoBean: PushInfoBean? = null

    /**
     * 是否来自极光唤起通道
     */
    private val isJPushChannel: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        // A missing extra, or one that is not a Boolean, yields false and routes onCreate to
        // handleOpenClick. The lazy value is unsynchronized because it is only read from onCreate
        // on the main thread.
        intent?.extras?.get("is_jpush_channel") as? Boolean ?: false
    }

    override val viewModel: BaseViewModel by viewModels()

    override fun onCreateViewBinding(): ActivityNoBackgroudBinding {
        return ActivityNoBackgroudBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.i("push_info", "PushOnclickActivity-onCreate")
        // The wake-up channel already carries a parcelled bean, so only the notification path
        // needs JSON parsing.
        if (isJPushChannel) {
            mPushInfoBean = intent.getParcelableExtra("extra_push_info")
            parsePushContent()
        } else {
            handleOpenClick()
        }
    }

    //消息id
    private val KEY_MSGID = "msg_id"

    //厂商（华为、小米、魅族等）
    private val KEY_WHICH_PUSH_SDK = "rom_type"

    //标题
    private val KEY_TITLE = "n_title"

    //内容
    private val KEY_CONTENT = "n_content"

    //下游业务服务器唤起参数
    private val KEY_EXTRAS = "n_extras"

    /**
     * Reads the JSON string JPush attaches to a notification open and pulls the fields named by
     * the KEY_ constants. It decodes the nested extras into mPushInfoBean, dispatches, and then
     * reports the open to JPush. Any exception along the way, such as malformed JSON or extras
     * that cannot become a PushExtrasBean, is only logged and finishes the activity, so no open
     * report is sent.
     */
    private fun handleOpenClick() {
        LogUtil.i("push_info", "\u7528\u6237\u70b9\u51fb\u6253\u5f00\u4e86\u901a\u77e5")
        var data: String? = null

        try {
            // The intent's data URI is tried first, and its string form is taken as the JSON
            // payload.
            if (intent.data != null) {
                data = intent.data.toString()
            }
            //获取厂商平台附带的jpush信息
            if (TextUtils.isEmpty(data) && intent.extras != null) {
                // Fallback when the data URI is absent or empty: the payload may be under the
                // JMessageExtra string extra instead.
                data = intent.extras!!.getString("JMessageExtra")
            }
            if (TextUtils.isEmpty(data)) {
                // With nothing to parse, the activity closes without reaching parsePushContent.
                finish()
                return
            }


            //解析极光信息
            val json = JSONObject(data)
            //消息的ID
            val msgId = json.optString(KEY_MSGID)

            //从哪个厂商的平台启动
            val whichPushSDK = json.optInt(KEY_WHICH_PUSH_SDK)

            //标题
            val title = json.optString(KEY_TITLE)

            //内容
            val content = json.optString(KEY_CONTENT)

            //获取服务器端传递的Extras附加字段，key-value自定义
            val extras = json.optString(KEY_EXTRAS)

            // optString returns the nested n_extras value as text, or an empty string when the key
            // is absent. Gson turns that text into a PushExtrasBean, and only its jump field is
            // kept. For example, a jump whose type is 20 and whose pars carry an id later opens
            // MaintenanceDetailActivity with that id.
            mPushInfoBean = Gson().fromJson(extras, PushExtrasBean::class.java).jump

            LogUtil.i("push_info", "$mPushInfoBean")
            parsePushContent()
            // Runs after parsePushContent has already started the target and called finish. finish
            // does not end this method, so the open is still reported with the message id, the
            // vendor code converted with toByte, and the raw payload string.
            JPushInterface.reportNotificationOpened(
                this, msgId,
                whichPushSDK.toByte(), data
            )

        } catch (e: Exception) {
            LogUtil.i("push_info", "parse notification error")
            finish()
        }

    }


    /**
     * 消息点击通用处理入口
     */
    private fun parsePushContent() {
        // Common dispatch for both entry paths. When the stored token is empty, the bean, possibly
        // null, is handed to LaunchActivity under extra_push_info, and nothing else is opened.
        val token = MMKVManager.decodeString("token")
        if (token.isEmpty()) {
            val intent = Intent(this@OpenClickActivity, LaunchActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putParams("extra_push_info" to mPushInfoBean)
            startActivity(intent)
            finish()
            return
        }
        LogUtil.i("push_info", "PushOnclickActivity-parsePushContent")
        val targetIntent: Intent
        try {
            val pushInfoBean = this.mPushInfoBean
            if (pushInfoBean != null) {
                // Starts HomeActivity first when it is not running, so the screen opened next has
                // Home beneath it. This happens for every non-null bean, even when the branch
                // below launches nothing.
                openHome()
                // Each branch launches at most one screen. Branches that read pars do nothing when
                // pars is null, leaving only what openHome started. CLEAR_TOP with SINGLE_TOP
                // reuses an existing instance of the target in the task instead of stacking a new
                // copy.
                when (pushInfoBean.type) {
                    1 -> {
                        //活动消息 打开网页
                        targetIntent = Intent(this@OpenClickActivity, CommonWebViewActivity::class.java)
                        // Type 1 passes the bean's url to the in-app web view under h5_url.
                        targetIntent.putParams("h5_url" to pushInfoBean.url)
                        startActivity(targetIntent)
                    }
                    // Types 2 and 5, like the else branch, open HomeActivity with the whole bean
                    // attached, leaving any further handling to Home.
                    2, 5 -> {
                        //跳转首页
                        targetIntent = Intent(this@OpenClickActivity, HomeActivity::class.java)
                        targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        targetIntent.putParams("extra_push_info" to pushInfoBean)
                        startActivity(targetIntent)
                    }
                    // Types 3, 7, 9 and 27 share one destination, keyed by the pars id sent as
                    // order_id.
                    3, 7, 9, 27 -> {
                        //跳转落地配运单详情
                        pushInfoBean.pars?.let {
                            targetIntent =
                                Intent(this@OpenClickActivity, TransportTrilogyActivity::class.java)
                            targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            targetIntent.putParams("order_id" to it.id)
                            startActivity(targetIntent)
                        }
                    }
                    4 -> {
                        //4 业务员审核 跳转绑定商公司审核页面
                        pushInfoBean.pars?.let {
                            targetIntent = Intent(
                                this@OpenClickActivity,
                                BindCompanyMessageActivity::class.java
                            )
                            targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            targetIntent.putParams("id" to it.id)
                            startActivity(targetIntent)
                        }
                    }
                    // Type 99 hands the url to openBrowser instead of the in-app web view used by
                    // type 1.
                    99 -> {
                        //用浏览器打开链接
                        openBrowser(pushInfoBean.url)
                    }
                    8 -> {
                        //落地配确认发车
                        pushInfoBean.pars?.let {
                            targetIntent =
                                Intent(this@OpenClickActivity, ConfirmDepartActivity::class.java)
                            targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            targetIntent.putParams("order_id" to it.id)
                            startActivity(targetIntent)
                        }
                    }
                    10 -> {
                        //中石化油卡申请详情
                        pushInfoBean.pars?.let {
                            targetIntent =
                                Intent(this@OpenClickActivity, SinopecApplyDetailActivity::class.java)
                            targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            targetIntent.putParams("id" to it.id)
                            startActivity(targetIntent)
                        }
                    }
                    // Types 20, 21 and 22 all open MaintenanceDetailActivity and differ only in
                    // the page_type string passed alongside the id.
                    20 -> {
                        //20-保养 跳转保养详情
                        pushInfoBean.pars?.let {
                            targetIntent =
                                Intent(this@OpenClickActivity, MaintenanceDetailActivity::class.java)
                            targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            targetIntent.putParams("id" to it.id)
                            targetIntent.putParams("page_type" to "\u4fdd\u517b")
                            startActivity(targetIntent)
                        }
                    }
                    21 -> {
                        //21-小件维修 跳转维修详情
                        pushInfoBean.pars?.let {
                            targetIntent =
                                Intent(this@OpenClickActivity, MaintenanceDetailActivity::class.java)
                            targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            targetIntent.putParams("id" to it.id)
                            targetIntent.putParams("page_type" to "\u7ef4\u4fee")
                            startActivity(targetIntent)
                        }
                    }
                    22 -> {
                        //22-大件维修 跳转大件维修详情
                        pushInfoBean.pars?.let {
                            targetIntent =
                                Intent(this@OpenClickActivity, MaintenanceDetailActivity::class.java)
                            targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            targetIntent.putParams("id" to it.id)
                            targetIntent.putParams("page_type" to "\u5927\u4ef6\u7ef4\u4fee")
                            startActivity(targetIntent)
                        }
                    }
                    23 -> {
                        //23-轮胎 跳转轮胎详情
                        pushInfoBean.pars?.let {
                            targetIntent =
                                Intent(this@OpenClickActivity, TireDetailActivity::class.java)
                            targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            targetIntent.putParams("id" to it.id)
                            startActivity(targetIntent)
                        }
                    }
                    // Type 24 is the only branch that passes a second value, the pars typeID as
                    // type_id.
                    24 -> {
                        //24-变更司机、车辆详情 跳转到是否同意改单页面
                        pushInfoBean.pars?.let {
                            targetIntent =
                                Intent(
                                    this@OpenClickActivity,
                                    AgreeChangeDriverCarActivity::class.java
                                )
                            targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            targetIntent.putParams("id" to it.id)
                            targetIntent.putParams("type_id" to it.typeID)
                            startActivity(targetIntent)
                        }
                    }
                    25 -> {
                        //25 isAgree为"0"时跳落地配运单详情
                        pushInfoBean.pars?.let {
                            // Type 25 launches only when isAgree equals the string "0". Any other
                            // value, including null, opens nothing beyond Home.
                            if (it.isAgree == "0") {
                                targetIntent = Intent(
                                    this@OpenClickActivity,
                                    TransportTrilogyActivity::class.java
                                )
                                targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                targetIntent.putParams("order_id" to it.id)
                                startActivity(targetIntent)
                            }
                        }
                    }
                    26 -> {
                        //26 跳转变更司机或车辆提示页
                        pushInfoBean.pars?.let {
                            targetIntent =
                                Intent(this@OpenClickActivity, ChangeDriverOrCarTipActivity::class.java)
                            targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            targetIntent.putParams("order_id" to it.id)
                            startActivity(targetIntent)
                        }
                    }
                    else -> {
                        //其他类型的跳转首页
                        targetIntent = Intent(this@OpenClickActivity, HomeActivity::class.java)
                        targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        targetIntent.putParams("extra_push_info" to pushInfoBean)
                        startActivity(targetIntent)
                    }
                }
            }
        } catch (throws: Exception) {
            // Failures while building or starting a target are only logged, and the finish below
            // still runs.
            LogUtil.i("push_info", "$throws")
        }
        // Reached for every logged-in case, whether the bean is null or not, so this activity does
        // not stay on screen after dispatch.
        finish()
    }

    /**
     * Reads the global HOME_IS_ALIVE flag. When it is false, a plain HomeActivity is started with
     * no extras, so the bean is never delivered through this call.
     */
    private fun openHome() {
        if (!HOME_IS_ALIVE) {
            startActivity(Intent(this@OpenClickActivity, HomeActivity::class.java))
        }
    }

    override fun finish() {
        super.finish()
        // Applied on every finish, including the early exits in handleOpenClick and the login
        // redirect, so each close uses the right_in and left_out animations.
        overridePendingTransition(R.anim.right_in, R.anim.left_out)
    }

    /**
     * 获取推送平台名字
     *
     * @return 推送平台名字
     */
    private fun getPushSDKName(whichPushSDK: Int): String {
        // Maps the rom_type code read in handleOpenClick to a platform label. Codes 1 to 6 and 8
        // have fixed names, while any other code, such as 0 from a missing field or 7, falls back
        // to "jpush".
        val name: String
        when (whichPushSDK) {
            1 -> name = "xiaomi"
            2 -> name = "huawei"
            3 -> name = "meizu"
            4 -> name = "oppo"
            5 -> name = "vivo"
            6 -> name = "asus"
            8 -> name = "fcm"
            else -> name = "jpush"
        }
        return name
    }


}
