/*
 * Runs a short-lived foreground service that speaks one text through the iFlytek cloud synthesizer
 * and then stops itself. onCreate posts the foreground notification. Each onStartCommand stores
 * the text from the speech_content extra and creates a new synthesizer, whose onInit callback
 * starts speaking that text with this service as the listener. onCompleted calls stopSelf, and
 * onDestroy stops and releases the synthesizer. speechContent is the state shared between
 * onStartCommand and the later onInit callback, so it has to be set before initSpeech runs.
 */
package com.ld.technology.driver.location

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SynthesizerListener
import com.ld.technology.driver.R
import com.ld.technology.driver.util.LogUtil

class SpeechService : Service(), InitListener, SynthesizerListener {

    /**
     * A fixed ID, so each start of the service updates one notification instead of adding another.
     */
    private val mNotificationId = 8465
    private var mNotificationManager: NotificationManager? = null

    private val voicer = "xiaoyan"

    private var speechSynthesizer: SpeechSynthesizer? = null

    /**
     * Text waiting for onInit to speak; it stays empty until an intent supplies it.
     */
    private var speechContent: String = ""

    override fun onCreate() {
        super.onCreate()
        // startForeground is reached from the first lifecycle callback, which a service launched
        // by startForegroundService on Android O and later must reach promptly or the system stops
        // it with an error.
        createNotification()

    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A null intent, which START_STICKY restarts can deliver, leaves speechContent as it was,
        // while a missing extra becomes an empty string.
        intent?.apply {
            speechContent = intent.getStringExtra("speech_content") ?: ""
        }
        // A fresh synthesizer is created for each start command, so onInit, and with it
        // startSpeaking, runs once per delivered intent.
        initSpeech()
        return Service.START_STICKY
    }

    override fun onDestroy() {
        // Stopping before destroy ends any speech in progress, which is how stopSpeechService cuts
        // playback off.
        speechSynthesizer?.stopSpeaking()
        speechSynthesizer?.destroy()
        super.onDestroy()
    }

    //语音初始化
    private fun initSpeech() {
        speechSynthesizer = SpeechSynthesizer.createSynthesizer(this, this)

        speechSynthesizer?.apply {
            setParameter("params", null)
            setParameter("engine_type", "cloud")
            setParameter("tts_data_notify", "1")
            setParameter("voice_name", voicer)
            setParameter("speed", "50")
            setParameter("pitch", "50")
            setParameter("volume", "100")
            setParameter("stream_type", "3")
            setParameter("request_audio_focus", "true")

        }

    }

    private fun createNotification() {
        mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val context: Context = this
        val notificationName = context.getString(R.string.app_name)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(
                    "com.ld.technology.driver.channel.speech",
                    notificationName,
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = notificationName
                    enableLights(false)
                    lightColor = Color.RED
                    enableVibration(false)
                    setSound(null, null)
                    setImportance(NotificationManager.IMPORTANCE_DEFAULT)
                }
            mNotificationManager?.createNotificationChannel(channel)
        }

        val builder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification.Builder(context, "com.ld.technology.driver.channel.speech")
            } else {
                Notification.Builder(context)
            }

        builder.apply {
            setOngoing(true)
            setOnlyAlertOnce(true)
            setAutoCancel(true)
        }

        builder.setContentTitle(context.getString(R.string.app_name))
            .setContentText("正在播放语音")


        builder.setSmallIcon(R.mipmap.ic_logo_small)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("com.ld.technology.driver.channel.speech")
        }
        val notification = builder.build()

        startForeground(mNotificationId, notification)
    }

    override fun onInit(code: Int) {
        // A code of 0 means success. Any other code is logged, no speech is played, and the
        // service stops.
        if (code != 0) {
            //初始化失败
            LogUtil.i("jdoe", "初始化失败,错误码：$code,请点击网址https://www.xfyun.cn/document/error-code查询解决方案")
            // stopSelf also leads to onDestroy, which releases the synthesizer that failed to
            // initialise.
            stopSelf()
        } else {
            //代表初始化成功
            speechSynthesizer?.startSpeaking(speechContent, this)
        }
    }

    /**
     * Runs when synthesis ends with or without an error; either way the service shuts down, so one
     * start plays one text.
     */
    override fun onCompleted(error: SpeechError?) {
        stopSelf()
    }

    override fun onSpeakBegin() {
    }


    override fun onSpeakPaused() {
    }


    override fun onSpeakResumed() {
    }

    override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?) {

    }

    override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
    }

    //拓展用接口，预留参数
    override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
    }
}
