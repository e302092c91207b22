/*
 * Handles JPush callbacks by parsing each notification's extras JSON into PushExtrasBean and
 * acting on its jump payload. When a notification arrives, type 8 opens OpenClickActivity at once,
 * while every parsed payload with a jump posts events on LocalEventBus. When a notification is
 * tapped, handlePush opens OpenClickActivity for any non-zero jump type. Both paths build the same
 * intent: NEW_TASK plus CLEAR_TOP flags, and the is_jpush_channel and extra_push_info params. The
 * registration id is saved to MMKV, and the other callbacks only log or call the base class.
 */
package com.ld.technology.driver.push

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.google.gson.Gson
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.global.isEmpty
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.model.PushExtrasBean
import com.ld.technology.driver.util.LogUtil
import com.ld.technology.driver.util.MMKVManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Log tag shared by every log call in the receiver.
 */
const val PUSH_INFO = "push_info"

class JPushReceiver : JPushMessageReceiver() {

    override fun onNotifyMessageArrived(
        context: Context,
        message: NotificationMessage
    ) {
        LogUtil.i(PUSH_INFO, "极光推送消息-收到:$message")
        try {
            var pushKey = ""
            // Malformed JSON makes Gson throw, and the surrounding catch absorbs it, so a bad
            // payload posts no events.
            val bean = Gson().fromJson(message.notificationExtras, PushExtrasBean::class.java)
            if (bean?.jump != null) {
                when (bean.jump.type) {
                    8 -> {
                        // NEW_TASK is required because the receiver's context is not an Activity,
                        // and startActivity from such a context needs a new task.
                        val intent = Intent(context, OpenClickActivity::class.java)
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                    or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                        intent.putParams(
                            "is_jpush_channel" to true,
                            "extra_push_info" to bean.jump
                        )
                        context.startActivity(intent)
                    }

                    // Types 25 and 3 map to the same refresh key.
                    25 -> {
                        pushKey = "refresh_transport_order"
                    }

                    3 -> {
                        pushKey = "refresh_transport_order"
                    }

                    else -> {

                    }
                }

                // Both events are posted in order for every bean that has a jump, whatever its
                // type: first the type-specific key, then "push_arrived".
                MainScope().launch {
                    LocalEventBus.postEvent(EventItem(pushKey))
                    LocalEventBus.postEvent(EventItem("push_arrived"))
                }
            }
        } catch (e: Exception) {

        }
    }

    override fun onMultiActionClicked(
        context: Context?,
        intent: Intent?
    ) {
        LogUtil.i(PUSH_INFO, "极光推送消息-点击:onMultiActionClicked")
    }

    override fun onNotifyMessageOpened(
        context: Context,
        message: NotificationMessage
    ) {
        LogUtil.i(PUSH_INFO, "极光推送消息:onNotifyMessageOpened")
        // A notification without extras never reaches handlePush, so nothing is opened on tap.
        if (message.notificationExtras.isEmpty()) {
            return
        }
        LogUtil.i(PUSH_INFO, "极光推送消息-点击:${message.notificationExtras}")
        handlePush(context, message)
    }

    private fun handlePush(context: Context, message: NotificationMessage) {
        try {
            val bean = Gson().fromJson(message.notificationExtras, PushExtrasBean::class.java)
            // Only type 0 is ignored on tap. For example, a type 25 push posts a refresh event
            // when it arrives and still opens OpenClickActivity when tapped.
            if (bean?.jump != null && bean.jump.type != 0) {
                val intent = Intent(context, OpenClickActivity::class.java)
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                intent.putParams(
                    "is_jpush_channel" to true,
                    "extra_push_info" to bean.jump
                )
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            // Parsing or launch failures are logged, not rethrown, so the callback returns
            // normally.
            LogUtil.i(PUSH_INFO, "$e")
        }
    }

    override fun onNotifyMessageDismiss(context: Context?, message: NotificationMessage?) {

    }

    /**
     * 极光推送id
     */
    override fun onRegister(context: Context?, registrationId: String) {
        // Empty ids are skipped so an id already stored under "jpush_id" is not overwritten.
        if (registrationId.isEmpty()) {
            return
        }
        LogUtil.i(PUSH_INFO, "极光pushid:$registrationId")
        MMKVManager.encode("jpush_id", registrationId)
    }

    /**
     * 极光推送
     */
    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        // Custom (in-app) messages are only logged; no event or activity follows from them.
        if (customMessage != null && !customMessage.message.isEmpty()) {
            LogUtil.i(PUSH_INFO, "极光推送消息:${customMessage.message}")
        }
    }

    override fun onConnected(context: Context?, isConnected: Boolean) {
        LogUtil.i(PUSH_INFO, "极光推送消息:onConnected")
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {
        LogUtil.i(PUSH_INFO, "极光推送消息:onCommandResult")
    }

    override fun onTagOperatorResult(
        context: Context?,
        jPushMessage: JPushMessage?
    ) {
        // Tag results are handled entirely by the base class.
        super.onTagOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(
        context: Context?,
        jPushMessage: JPushMessage?
    ) {
        super.onCheckTagOperatorResult(context, jPushMessage)
    }

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onAliasOperatorResult(context, jPushMessage)
        LogUtil.i(PUSH_INFO, "极光推送消息:onAliasOperatorResult")
    }

    override fun onMobileNumberOperatorResult(
        context: Context?,
        jPushMessage: JPushMessage?
    ) {
        super.onMobileNumberOperatorResult(context, jPushMessage)
        LogUtil.i(PUSH_INFO, "极光推送消息:onMobileNumberOperatorResult")
    }
}
