/*
 * Hosts the driver app's main tabbed screen and connects it to HomeViewModel, a push-message
 * handler, the location service and a floating order view. initData requests the view-model data,
 * then builds the tab pager and starts two coroutines that collect view-model flows: one shows or
 * removes the floating order view, and the other starts or stops location tracking. Push intents
 * arriving in onCreate or onNewIntent can jump to a tab. Token expiry is handled in two places,
 * the "login_again" bus observer and onEvent, and both clear the stored token and open
 * LoginActivity.
 */
package com.ld.technology.driver.ui

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import cn.jpush.android.api.JPushInterface

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.CommonWebViewActivity
import com.ld.technology.driver.base.ui.ViewPagerAdapter
import com.ld.technology.driver.base.ui.viewmodel.BaseNoStatusBarViewModelActivity
import com.ld.technology.driver.customview.floatingview.FloatingOrderView
import com.ld.technology.driver.databinding.ActivityHomeBinding
import com.ld.technology.driver.databinding.ItemHomeTabBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LiveDataBus
import com.ld.technology.driver.global.showCommonDialog
import com.ld.technology.driver.global.showLongCommonDialog
import com.ld.technology.driver.global.ignoreOptimizations
import com.ld.technology.driver.global.locationPermission
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.location.startLocationService
import com.ld.technology.driver.location.stopLocationService
import com.ld.technology.driver.model.PushInfoBean
import com.ld.technology.driver.ui.goodssource.GoodsSourceFragment
import com.ld.technology.driver.ui.login.LoginActivity
import com.ld.technology.driver.ui.message.MessageFragment
import com.ld.technology.driver.ui.mine.MineFragment
import com.ld.technology.driver.ui.order.MyOrderFragment
import com.ld.technology.driver.ui.order.TransportTrilogyActivity
import com.ld.technology.driver.ui.service.ServiceFragment
import com.ld.technology.driver.util.MMKVManager
import com.ld.technology.driver.viewmodel.HOME_IS_ALIVE
import com.ld.technology.driver.viewmodel.HomeViewModel

import kotlinx.coroutines.launch

class HomeActivity : BaseNoStatusBarViewModelActivity<ActivityHomeBinding>(), FloatingOrderView.OnClickListener {

    /**
     * Page order is built in initTab, and index i here must line up with viewModel.tabs[i] and the
     * drawable lists that the tab listener and mediator read.
     */
    private val fragments = arrayListOf<Fragment>()
    /**
     * Stays null while no floating view is on screen, so the collector in showFloatingOrderView
     * can tell whether one needs creating.
     */
    private var floatingOrderView: FloatingOrderView? = null
    override val viewModel: HomeViewModel by viewModels()

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        parsePushContent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag is already true for anything that runs during the
        // base class's creation.
        HOME_IS_ALIVE = true
        super.onCreate(savedInstanceState)
        showBackgroundPermissionDialog()
        openNotification()
        parsePushContent(intent)
    }

    override fun initView() {

    }

    override fun onCreateViewBinding(): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so transport data is fetched again when the
        // user returns to this screen.
        viewModel.getTransportData()
    }

    override fun onDestroy() {
        super.onDestroy()
        HOME_IS_ALIVE = false
        stopLocationService()
    }

    override fun initData() {
        viewModel.updatePushId()
        viewModel.initTabData()
        viewModel.sdkAuth()
        observe()
        initTab()
        showFloatingOrderView()
        locationServiceStatus()
    }

    private fun observe() {
        // Clears the token, shows the posted text and replaces this screen with LoginActivity, but
        // only while the activity is not already finishing.
        LiveDataBus.getInstance()
            .with("login_again", String::class.java)
            .observe(this) {
                if (!isFinishing) {
                    MMKVManager.encode("token", "")
                    toast(it)
                    startActivity(Intent(this, LoginActivity::class.java))
                    finish()
                }
            }
    }

    private fun showFloatingOrderView() = lifecycleScope.launch {
        // Collects for as long as the lifecycle scope lives. A true value creates at most one
        // view, and false destroys and clears it so that a later true builds a fresh one.
        viewModel.showFloatingOrderViewData.collect {
            if (it) {
                if (floatingOrderView == null) {
                    floatingOrderView = FloatingOrderView(this@HomeActivity, this@HomeActivity)
                    floatingOrderView?.show()
                }
            } else {
                floatingOrderView?.destroy()
                floatingOrderView = null
            }
        }
    }

    private fun locationServiceStatus() = lifecycleScope.launch {
        viewModel.startLocationServiceData.collect {
            // The value 1 starts tracking with no argument and 2 passes
            // viewModel.myShippingNoteInfo. Any other value, 0 for example, stops the service.
            when (it) {
                1 -> {
                    locationPermission()
                    startLocationService()
                }

                2 -> {
                    locationPermission()
                    startLocationService(viewModel.myShippingNoteInfo)
                }

                else -> {
                    stopLocationService()
                }
            }
        }
    }

    private fun locationPermission() {
        // The flag is cleared before prompting, so battery-optimisation and permission prompts
        // appear at most once per view-model even if the service starts again. The call with
        // arguments below goes to the global locationPermission helper, not to this method.
        if (viewModel.needLocationPermission) {
            viewModel.needLocationPermission = false
            ignoreOptimizations(this)
            locationPermission(this, {

            }, {

            })
        }
    }

    override fun onEvent(eventItem: EventItem) {
        when (eventItem.key) {
            "login_again" -> {
                // tokenExpire makes this run only once. Repeated "login_again" events, for example
                // from several failing requests, are ignored after the first one.
                if (isFinishing || viewModel.tokenExpire) {
                    return
                }
                //处理token过期的业务
                viewModel.tokenExpire = true
                MMKVManager.encode("token", "")
                toast(getString(R.string.token_expire))
                Intent(this, LoginActivity::class.java).apply {
                    // CLEAR_TASK with NEW_TASK removes this activity and the rest of its task, so
                    // the old screens cannot be reached with back from the login screen.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(this)
                }
            }

            "refresh_transport_order" -> {
                viewModel.getTransportData()
            }

        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A first press, or one more than 2000 ms after the last stored press, only shows a
            // hint and records the time. For example, presses at 10 000 ms and 11 500 ms send the
            // task to the background, which does not finish the activity.
            if (System.currentTimeMillis() - viewModel.exitTime > 2000) {
                toast(getString(R.string.closeapp_message))
                viewModel.exitTime = System.currentTimeMillis()
            } else {
                moveTaskToBack(true)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onClick() {
        // Registers the dim-background tap handler. Tapping that overlay hides it and the floating
        // order view together.
        viewBinding.viewBg.setOnClickListener {
            hideHomeBg()
            floatingOrderView?.hide()
        }
    }

    private fun initTab() {
        fragments.add(GoodsSourceFragment())
        fragments.add(MyOrderFragment())
        // The service tab is included only when the stored flag is true, so the page count is four
        // or five.
        if (MMKVManager.decodeBool("SHOW_SERVICE_TAB", false)) {
            fragments.add(ServiceFragment())
        }
        fragments.add(MessageFragment())
        fragments.add(MineFragment())
        viewBinding.viewpagerHome.adapter = ViewPagerAdapter(this, fragments)
        // Keeps every page alive off screen, and turning off swiping means pages change only
        // through tab taps or gotoItem.
        viewBinding.viewpagerHome.offscreenPageLimit = viewModel.tabs.size
        viewBinding.viewpagerHome.isUserInputEnabled = false
        viewBinding.tabHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.apply {
                    findViewById<TextView>(R.id.tv_item).apply {
                        animate().scaleX(1.1f).scaleY(1.1f)
                        setTextColor(ContextCompat.getColor(this@HomeActivity, R.color.blue_0b87ee))
                    }
                    findViewById<ImageView>(R.id.iv_item).apply {
                        animate().scaleX(1.1f).scaleY(1.1f)
                        // tab.position indexes the view-model drawable arrays, so those arrays
                        // need an entry for every page.
                        setImageResource(viewModel.selectedDrawable[tab.position])
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.apply {
                    findViewById<TextView>(R.id.tv_item).apply {
                        animate().scaleX(1f).scaleY(1f)
                        setTextColor(ContextCompat.getColor(this@HomeActivity, R.color.black_374b70))
                    }
                    findViewById<ImageView>(R.id.iv_item).apply {
                        animate().scaleX(1f).scaleY(1f)
                        setImageResource(viewModel.unSelectedDrawable[tab.position])
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })

        // The arguments turn on auto-refresh and turn off smooth scrolling for tab clicks. Each
        // tab gets a custom view that shows the view-model title and the unselected icon.
        TabLayoutMediator(
            viewBinding.tabHome, viewBinding.viewpagerHome, true, false
        ) { tab, index ->
            ItemHomeTabBinding.inflate(layoutInflater, viewBinding.rlHome, true).apply {
                tvItem.text = viewModel.tabs[index]
                ivItem.setImageResource(viewModel.unSelectedDrawable[index])
                tab.customView = this.root
            }
        }.attach()
    }

    private fun gotoItem(position: Int) {
        viewBinding.viewpagerHome.setCurrentItem(position)
    }

    override fun showHomeBg() {
        viewBinding.viewBg.apply {
            // Returns early when the overlay is already visible so a repeated call does not
            // restart the fade to 0.6.
            if (visibility == View.VISIBLE) {
                return
            }
            visibility = View.VISIBLE
            animate().alpha(0.6f)
        }
    }

    override fun hideHomeBg() {
        viewBinding.viewBg.animate().alpha(0f)
        // Visibility switches to GONE right away, so the fade to 0 that was just started does not
        // visibly play.
        viewBinding.viewBg.visibility = View.GONE
    }

    override fun onOrderClick() {
        Intent(this, TransportTrilogyActivity::class.java).run {
            // Opens the transport detail screen for the order id the view model currently holds.
            putParams("order_id" to viewModel.transportOrderId)
            startActivity(this)
        }
    }

    private fun parsePushContent(intent: Intent?) {
        try {
            intent?.getParcelableExtra<PushInfoBean>("extra_push_info")?.apply {
                when (type) {
                    // Push types 2 and 5 switch to the page whose tab title equals the "消息"
                    // literal. Other types are ignored, and any exception while reading the extra
                    // is swallowed.
                    2, 5 -> {
                        val index = viewModel.tabs.indexOf("消息")
                        gotoItem(index)
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    private fun openNotification() {
        // A result of 0 means notifications are turned off for the app. Tapping confirm in the
        // dialog then opens the app's notification settings.
        if (JPushInterface.isNotificationEnabled(this) == 0) {
            showCommonDialog(
                this,
                message = getString(R.string.notification_permission_tip),
                confirmStr = "去设置",
            ) {
                JPushInterface.goToAppNotificationSettings(this)
            }
        }
    }

    private fun showBackgroundPermissionDialog() {
        // The stored flag defaults to true and is cleared only when confirm is tapped, so the
        // dialog appears on every creation until the user opens the tutorial page.
        if (MMKVManager.decodeBool("show_background_permission_setting_dialog", true)) {
            showLongCommonDialog(
                this,
                message = getString(R.string.background_permission_tip),
                confirmStr = "查看教程"
            ) {
                MMKVManager.encode("show_background_permission_setting_dialog", false)
                Intent(this, CommonWebViewActivity::class.java).run {
                    putParams("h5_url" to "http://ts2.example/page/appH5/accessPermission.html")
                    startActivity(this)
                }
            }
        }
    }
}
