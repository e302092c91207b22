/*
 * Sets up process-wide state at startup: it assigns the shared instance, gives WebView a
 * per-process data directory on Android P and later, initializes MMKV, and tracks activities in a
 * shared list, adding each one when it is created and removing it when it is destroyed. The
 * companion's init block registers default SmartRefreshLayout header and footer factories once,
 * when the class is initialized. attachBaseContext installs MultiDex, and the framework calls it
 * before onCreate.
 */
package com.ld.technology.driver

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.webkit.WebView
import androidx.multidex.MultiDex
import com.ld.technology.driver.global.getCurrentProcessName
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV

class LDApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        // Assigned first so the lateinit instance is readable by anything later steps trigger;
        // reading it before this line throws UninitializedPropertyAccessException.
        instance = this

        // Must run before any WebView is created in this process, since setDataDirectorySuffix
        // throws once WebView has been initialized.
        initWebView()

        MMKV.initialize(this)

        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Appended in creation order, so the list reads from oldest to newest.
                activitys.add(activity)
            }

            private val handler = Handler()

            override fun onActivityResumed(activity: Activity) {
                // Logs the list 400 ms after each resume, as simple class names joined by arrows.
                handler.postDelayed({
                    Log.d("runtime", "当前页面栈：${activitys.joinToString(" -> ") { it.javaClass.simpleName }}")
                }, 400)
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                // An activity stays in the list until it is destroyed, so the list holds live
                // activities only if every created one eventually reaches this callback.
                activitys.remove(activity)
            }

        })

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed here, before onCreate runs, so classes in secondary dex files can be loaded.
        MultiDex.install(this)
    }

    private fun initWebView() {
        // setDataDirectorySuffix only exists from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getCurrentProcessName(applicationContext)
            // The main process, whose name equals the package name, keeps the default directory;
            // another process gets its own name as the suffix, or "ld" when that name is null or
            // empty.
            if (packageName != processName) {
                // Each non-main process needs its own WebView data directory
                WebView.setDataDirectorySuffix(if (processName.isNullOrEmpty()) "ld" else processName)
            }
        }
    }

    companion object {
        /**
         * Set in onCreate; reading it earlier throws.
         */
        lateinit var instance: LDApplication
        val activitys = arrayListOf<Activity>()

        /**
         * Runs during the application class's static initialization, so the default factories are
         * in place before any activity inflates a SmartRefreshLayout.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setPrimaryColorsId(R.color.black_46587b, android.R.color.white)//全局设置主题颜色
                ClassicsHeader(context)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context).setDrawableSize(20F) }
        }
    }
}
