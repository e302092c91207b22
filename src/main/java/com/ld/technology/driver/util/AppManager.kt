/*
 * Tracks the app's live activities and its moves between foreground and background, through
 * lifecycle callbacks attached to the Application. Nothing is tracked until register is called.
 * Each created activity is pushed onto a stack that is built on first use, and it is removed when
 * destroyed. A counter of started activities calls toFront when it goes from 0 to 1 and toBack
 * when it drops back to 0. clear finishes every activity still on the stack.
 */
package com.ld.technology.driver.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.ld.technology.driver.global.isEmpty
import java.util.Stack

class AppManager {

    /**
     * Stays null until the first onActivityCreated, and clear treats that as nothing to finish.
     */
    private var activityStack: Stack<Activity>? = null

    private var appForeBackExchangeListener: AppForeBackExchangeListener? = null

    fun register(application: Application, appForeBackExchangeListener: AppForeBackExchangeListener?) {
        this.appForeBackExchangeListener = appForeBackExchangeListener
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    /**
     * Only detaches the callbacks; the stack and listener keep their current values.
     */
    fun unRegister(application: Application) {
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        // Counts activities that have started but not stopped. When one activity opens another,
        // the new one starts before the old one stops, so the count never reaches zero in between
        // and no false toBack fires.
        private var activityStartCount = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activityStack == null) {
                activityStack = Stack()
            }
            activityStack!!.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            activityStartCount ++
            if (activityStartCount == 1 && appForeBackExchangeListener != null) {
                appForeBackExchangeListener!!.toFront()
            }
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
            activityStartCount --
            if (activityStartCount == 0 && appForeBackExchangeListener != null) {
                appForeBackExchangeListener!!.toBack()
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activityStack != null && activityStack!!.isNotEmpty()) {
                activityStack!!.remove(activity)
            }
        }
    }

    /**
     * 释放列表
     */
    fun clear() {
        if (activityStack.isNullOrEmpty()) {
            return
        }
        // finish does not remove entries here; each one leaves the stack later, in
        // onActivityDestroyed.
        for (activity in activityStack!!) {
            activity.finish()
        }
    }

    /**
     * 切换监听
     */
    interface AppForeBackExchangeListener {
        fun toFront()

        fun toBack()
    }


}
