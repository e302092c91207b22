/*
 * Decides whether an image load for a context should go ahead by checking whether the activity
 * behind it is finishing or destroyed.
 */
package com.ld.technology.driver.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * 图片工具类
 */
object ImageLoaderUtils {

    /**
     * 是否需要加载
     */
    fun assertValidRequest(context: Context): Boolean {
        // The Activity branch must come first, because an Activity is also a ContextWrapper.
        return when (context) {
            is Activity -> !isDestroy(context)
            is ContextWrapper -> {
                // Only one wrapper level is unwrapped. A wrapper around a destroyed activity gives
                // false, and a wrapper around a non-activity base gives true.
                context.baseContext !is Activity || !isDestroy(context.baseContext as Activity)
            }
            else -> true
        }
    }

    private fun isDestroy(activity: Activity): Boolean {
        return activity.isFinishing || activity.isDestroyed
    }

}
