package com.ld.technology.driver.location

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.iflytek.cloud.SpeechUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SpeechJobsTest {

    /** J73: with the speech engine set up as at launch, a prompt starts SpeechService in the foreground; it speaks the text and then stops itself. */
    @Test
    fun voicePrompt() {
        val app = RuntimeEnvironment.getApplication()
        // as LaunchViewModel.initSdk() sets the engine up at launch (without the rest of its SDKs)
        SpeechUtility.createUtility(app, "appid=YOUR_IFLYTEK_APP_ID")
        startSpeechService("前方路口请右转")
        val intent = shadowOf(app).nextStartedService
        assertEquals("前方路口请右转", intent.getStringExtra("speech_content"))
        val controller = Robolectric.buildService(SpeechService::class.java, intent).create().startCommand(0, 1)
        val service = controller.get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("正在播放语音", shadowOf(notification).contentText)
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT,
            (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .getNotificationChannel("com.ld.technology.driver.channel.speech").importance)
        // seven characters take under two seconds to say
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(shadowOf(service).isStoppedBySelf)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
