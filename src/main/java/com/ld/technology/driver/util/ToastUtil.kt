/*
 * Shows a centered toast built from a custom inflated layout, and falls back to a plain system
 * toast if building it throws. The singleton keeps the time of the last accepted call and the last
 * shown text. Together these drop a repeat of the same message that arrives within one second.
 */
package com.ld.technology.driver.util

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.ld.technology.driver.LDApplication
import com.ld.technology.driver.databinding.ToastTipBinding
import com.ld.technology.driver.global.isEmpty

object ToastUtil {

    private var mLastText: String? = null
    private const val TIME = 1000L
    private var lastClickTime = 0L

    /**
     * Returns true when under TIME ms have passed since the last call that returned false. Only a
     * false result moves lastClickTime, so calls at t, t+600 and t+1200 give false, true and
     * false.
     */
    private fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        if (time - lastClickTime < TIME) {
            return true
        }
        lastClickTime = time
        return false
    }

    fun showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
        // The time check runs on every call. A message is skipped only if it also equals the last
        // text, so a different text inside the window still shows, but it does not restart the
        // window.
        if (isFastDoubleClick() && TextUtils.equals(message, mLastText)) {
            return
        }
        try {
            val toast = Toast(LDApplication.instance.applicationContext)
            val binding = ToastTipBinding.inflate(LayoutInflater.from(LDApplication.instance.applicationContext))
            binding.run {
                tvMessage.text = if (message.isEmpty()) "" else message
                toast.view = root
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.duration = duration
                toast.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The fallback shows the same message, duration and gravity with the default toast
            // look.
            Toast.makeText(LDApplication.instance.applicationContext, message, duration).apply {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
        }
        // This is recorded after either path has shown the message.
        mLastText = message
    }
}
