/*
 * Shows a transparent prompt for one order that ignores the back key and offers a close button
 * plus three choices: change driver, change car, or change both. Each choice starts its screen
 * with the order id taken from the launching intent, and the change-car choice also sends an extra
 * flag.
 */
package com.ld.technology.driver.ui.order

import android.content.Intent
import android.view.KeyEvent
import androidx.activity.viewModels
import com.ld.technology.driver.base.ui.viewmodel.BaseTransparentViewModelActivity
import com.ld.technology.driver.databinding.ActivityChangeDriverCarTipBinding
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.ui.car.MyCarActivity
import com.ld.technology.driver.viewmodel.BaseViewModel

/**
 * 选择换司机或换车的提示页
 */
class ChangeDriverOrCarTipActivity :
    BaseTransparentViewModelActivity<ActivityChangeDriverCarTipBinding>() {
    override val viewModel: BaseViewModel by viewModels()
    /**
     * Read on the first button click, so a missing or non-String "order_id" extra becomes an empty
     * string.
     */
    private val orderId: String by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("order_id") as? String ?: ""
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onCreateViewBinding(): ActivityChangeDriverCarTipBinding =
        ActivityChangeDriverCarTipBinding.inflate(layoutInflater)

    /**
     * Back returns false without calling super, so the default back handling never runs; only the
     * close button finishes this page.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode != KeyEvent.KEYCODE_BACK) {
            super.onKeyDown(keyCode, event)
        } else {
            //彻底屏蔽返回键
            false
        }
    }

    /**
     * None of the three choices finishes this prompt after starting its screen.
     */
    override fun onClick() {
        viewBinding.ivClose.setOnClickListener {
            finish()
        }
        viewBinding.btnChangeDriver.setOnClickListener {
            val intent = Intent(this, ChangeDriverActivity::class.java)
            putParams(intent, "order_id" to orderId)
            startActivity(intent)
        }
        viewBinding.btnChangeCar.setOnClickListener {
            val intent = Intent(this, MyCarActivity::class.java)
            // This flag tells MyCarActivity that it was opened to change the car for this order.
            putParams(intent, "is_change_car" to true)
            putParams(intent, "order_id" to orderId)
            startActivity(intent)
        }
        viewBinding.btnChangeDriverCar.setOnClickListener {
            val intent = Intent(this, ChangeDriverCarActivity::class.java)
            putParams(intent, "order_id" to orderId)
            startActivity(intent)
        }
    }
}
