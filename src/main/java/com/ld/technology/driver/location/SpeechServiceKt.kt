/*
 * Gives app code top-level calls that start or stop SpeechService through the application context,
 * so callers need no Context.
 */
@file:JvmName("SpeechServiceKt")

package com.ld.technology.driver.location

import android.content.Intent
import android.os.Build
import com.ld.technology.driver.LDApplication

/**
 * 启动服务播放指定语音
 * @param speechContent 语音内容
 */
fun startSpeechService(speechContent: String? = null) {
    // Stopping first ends any speech still playing, so a new request replaces it.
    stopSpeechService()
    val context = LDApplication.instance.applicationContext
    context.run {
        val intent = Intent(this, SpeechService::class.java)
        intent.putExtra("speech_content", speechContent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }

}

/**
 * 停止播放语音
 */
fun stopSpeechService() {
    val context = LDApplication.instance.applicationContext
    context.run {
        stopService(Intent(this, SpeechService::class.java))
    }
}
