package com.ld.technology.driver.ui.setting

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.CommonWebViewActivity
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivitySettingBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.global.showCommonDialog
import com.ld.technology.driver.global.versionName
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.ui.login.LoginActivity
import com.ld.technology.driver.util.MMKVManager
import com.ld.technology.driver.viewholder.setting.SettingItemViewBinder
import com.ld.technology.driver.viewmodel.setting.SettingViewModel
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingActivity : BaseToolbarViewModelActivity<ActivitySettingBinding>() {
    /**
     * Obtained through viewModels(), so the instance and its items list outlive a configuration
     * change; initRecyclerView relies on this when it only fills items while the list is empty.
     */
    override val viewModel: SettingViewModel by viewModels()

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding =
        viewBinding.includeToolbar

    override fun getToolBarTitle(): String = getString(R.string.personalcenter_setting)

    override fun onCreateViewBinding(): ActivitySettingBinding =
        ActivitySettingBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.tvVersionNumber.text = getString(R.string.systerm_version_number, versionName)
        // The year is read from the device calendar each time the view is built, not fixed in the
        // text.
        viewBinding.textCopyright.text =
            "皖ICP备20004288号-2A\nCopyright © ${Calendar.getInstance()[Calendar.YEAR]} 示例企业"
    }

    override fun initData() {
        initRecyclerView()
    }

    override fun onClick() {
        viewBinding.rlCheckUpgrade.setOnClickListener {
            // 版本检测更新
            viewModel.checkUpgrade()
        }
        viewBinding.tvSignout.setOnClickListener {
            // Logout is requested only after the user confirms in the dialog; its result arrives
            // later in successResponse under the Logout API name.
            showCommonDialog(
                this,
                title = "退出登录",
                message = "确定退出登录？",
                confirm = {
                    viewModel.logout()
                }
            )
        }
    }

    override fun successResponse(successResponse: SuccessResponse) {
        // Dispatches on apiName, so these strings must match the names the view model reports; any
        // other name is ignored.
        when (successResponse.apiName) {
            "App/AppCommon/VersionRetrievalUpdate" -> {
                // Passes the bean filled by checkUpgrade under the key that UpgradeActivity reads
                // its bean from.
                Intent(this, UpgradeActivity::class.java).apply {
                    putParams(
                        "app_upgrade_bean" to viewModel.appUpgradeBean
                    )
                    startActivity(this)
                }
            }
            "app/appLogin/Logout" -> {
                //1、清除token
                MMKVManager.encode("token", "")
                //2、提示注销成功
                toast(getString(R.string.signout_success))
                //3、跳转登录页
                Intent(this, LoginActivity::class.java).apply {
                    // NEW_TASK together with CLEAR_TASK removes every activity of the current
                    // task, this one included, so pressing back on the login screen cannot return
                    // into the signed-out session.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(this)
                }
            }
            else -> {}
        }
    }

    /**
     * Builds the list from a MultiTypeAdapter with one binder for String items. The binder's click
     * callback looks up the tapped label by position in viewModel.items and branches on its exact
     * text.
     */
    private fun initRecyclerView() {
        val adapter = MultiTypeAdapter()
        adapter.register(
            String::class.java,
            SettingItemViewBinder { _: View, position: Int ->
                val item = viewModel.items[position]
                // Branches compare the label text, so a label added below must match its branch
                // exactly, or the row falls to the empty else. The account-cancellation row makes
                // no view model request: after confirmation it shows the loading view inside
                // lifecycleScope, waits one second, emits false to loadingResponse to hide it, and
                // then shows a single-button notice.
                when (item) {
                    "用户协议" -> {
                        //用户协议
                        Intent(
                            this@SettingActivity,
                            CommonWebViewActivity::class.java
                        ).apply {
                            // Each web row passes its page address under the h5_url key that
                            // CommonWebViewActivity is started with.
                            putParams(
                                "h5_url" to "http://h5.example/page/task/authorizationAgreement.html"
                            )
                            startActivity(this)
                        }
                    }
                    "隐私协议" -> {
                        //隐私协议
                        Intent(
                            this@SettingActivity,
                            CommonWebViewActivity::class.java
                        ).apply {
                            putParams(
                                "h5_url" to "http://h5.example/page/task/userInfoPolicy.html"
                            )
                            startActivity(this)
                        }
                    }
                    "龙鼎科技平台信息规则" -> {
                        //平台信息规则
                        Intent(
                            this@SettingActivity,
                            CommonWebViewActivity::class.java
                        ).apply {
                            putParams(
                                "h5_url" to "http://agreement.example/agreement/agreement_register.html"
                            )
                            startActivity(this)
                        }
                    }
                    "后台运行权限设置" -> {
                        //后台运行权限设置
                        Intent(
                            this@SettingActivity,
                            CommonWebViewActivity::class.java
                        ).apply {
                            putParams(
                                "h5_url" to "http://h5.example/page/appH5/accessPermission.html"
                            )
                            startActivity(this)
                        }
                    }
                    "注销账号" -> {
                        //注销账号
                        showCommonDialog(
                            this@SettingActivity,
                            message = "注销账号后账号信息就永久删除，且无法恢复，依据个人身份信息查询的服务将无法继续为您服务",
                            confirm = {
                                lifecycleScope.launch {
                                    //显示loading
                                    viewModel.showLoadingView()
                                    //1秒后关闭loading
                                    delay(1000)
                                    //关闭loading
                                    viewModel.loadingResponse.emit(false)
                                    //显示申请已提交提示
                                    showCommonDialog(
                                        this@SettingActivity,
                                        message = "账号注销申请已提交，我们会在在3个工作日内短信提醒您，感谢您的使用。",
                                        singleButton = true
                                    )
                                }
                            }
                        )
                    }
                    else -> {}
                }
            }
        )
        viewBinding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        // The guard stops the labels from being appended a second time when the activity is
        // recreated and the retained view model already holds them.
        if (viewModel.items.isEmpty()) {
            viewModel.items.add("用户协议")
            viewModel.items.add("隐私协议")
            viewModel.items.add("龙鼎科技平台信息规则")
            viewModel.items.add("后台运行权限设置")
            viewModel.items.add("注销账号")
        }
        // The adapter shares the list that the click callback indexes, so position n maps to
        // items[n]; for example, position 4 is the account-cancellation row.
        adapter.items = viewModel.items
        // A full refresh is used because the whole list is assigned at once.
        adapter.notifyDataSetChanged()
    }
}
