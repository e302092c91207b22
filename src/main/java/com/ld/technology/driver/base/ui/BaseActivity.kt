/*
 * Base for screens: onCreate keeps the screen on, builds the view binding and sets it as content,
 * creates the presenter, then calls initView, initData and observe in that order. A "login_again"
 * event on LiveDataBus closes the screen, and every finish, including a back press, plays the
 * left_in/right_out animation. onDestroy cancels LDClient requests under this class's tag, tells
 * the presenter to drop its view and destroys any loading view.
 */
package com.ld.technology.driver.base.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.ld.technology.driver.R
import com.ld.technology.driver.base.presenter.IPresenter
import com.ld.technology.driver.eventbus.LiveDataBus
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.util.LoadingView
import com.ld.technology.driver.util.ToastUtil

abstract class BaseActivity<P : IPresenter, VB : ViewBinding> : AppCompatActivity() {
    /**
     * Throws NullPointerException if read before onCreateViewBinding has returned.
     */
    protected val mViewBinding: VB get() = _binding!!
    private var _binding: VB? = null
    var mPresenter: P? = null

    /**
     * Full class name, passed to LDClient.cancelRequest in onDestroy.
     */
    val tag: String = this.javaClass.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 防止锁屏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        _binding = onCreateViewBinding(layoutInflater)
        setContentView(mViewBinding.root)

        // Created after setContentView so getPresenter may use mViewBinding, and before initView
        // so initView can use mPresenter.
        mPresenter = getPresenter()

        initView()
        initData()
        observe()
    }

    /**
     * 绑定事件
     */
    open fun observe() {
        // Subclasses overriding observe must call super, or the screen no longer closes on
        // login_again.
        LiveDataBus.instance.with("login_again").observe(this, Observer {
            finish()
        })
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so this pair replaces the default close animation.
        overridePendingTransition(R.anim.left_in, R.anim.right_out)
    }

    /**
     * 初始化view
     */
    protected abstract fun initView()

    /**
     * 创建viewbinding
     */
    protected abstract fun onCreateViewBinding(layoutInflate: LayoutInflater): VB

    /**
     *初始化数据
     */
    abstract fun initData()

    /**
     * 初始化presenter
     */
    protected abstract fun getPresenter(): P?

    private var mLoadingView: LoadingView? = null

    override fun onDestroy() {
        // Requests are cancelled and the presenter released before super.onDestroy, while the
        // activity is still whole.
        LDClient.cancelRequest(tag)
        mPresenter?.onDestroy()
        mLoadingView?.destroy()
        mLoadingView = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //当点击了返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun showLoadingView() {
        // Created on the first show and reused after that until onDestroy.
        if (mLoadingView == null) {
            mLoadingView = LoadingView(this)
        }
        mLoadingView?.show()
    }

    fun hideLoadingView() {
        mLoadingView?.hide()
    }

    fun toast(msg: String) {
        ToastUtil.showToast(msg)
    }
}
