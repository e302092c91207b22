// Stand-in for JPush's callback receiver (cn.jpush.android.service.JPushMessageReceiver): an
// abstract BroadcastReceiver that turns broadcasts into the callbacks apps override. Actions
// (all "cn.jpush.android.intent." + name) and the extras read:
//   REGISTRATION          "cn.jpush.android.REGISTRATION_ID"            -> onRegister
//   MESSAGE_RECEIVED      "message"                                     -> onMessage
//   NOTIFICATION_RECEIVED "msgId", "title", "content", "notificationExtras" -> onNotifyMessageArrived
//   NOTIFICATION_OPENED   same extras                                   -> onNotifyMessageOpened
// JPushInterface.init sends REGISTRATION; a run delivers a push by sending the others to the app's
// package. Every callback has an empty default.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    private static final String ACTION_PREFIX = "cn.jpush.android.intent.";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null || !action.startsWith(ACTION_PREFIX)) {
            return;
        }
        switch (action.substring(ACTION_PREFIX.length())) {
            case "REGISTRATION":
                onRegister(context, text(intent, "cn.jpush.android.REGISTRATION_ID"));
                break;
            case "MESSAGE_RECEIVED":
                CustomMessage customMessage = new CustomMessage();
                customMessage.message = text(intent, "message");
                onMessage(context, customMessage);
                break;
            case "NOTIFICATION_RECEIVED":
                onNotifyMessageArrived(context, notification(intent));
                break;
            case "NOTIFICATION_OPENED":
                onNotifyMessageOpened(context, notification(intent));
                break;
            // Any other action is dropped, so onNotifyMessageDismiss, onMultiActionClicked,
            // onConnected, onCommandResult and the tag, alias and mobile-number callbacks are
            // never called in this stub. JPush calls them when a notification is dismissed, an
            // action button is tapped, the connection changes or an operation finishes.
            default:
                break;
        }
    }

    private static String text(Intent intent, String name) {
        String value = intent.getStringExtra(name);
        return value == null ? "" : value;
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = text(intent, "msgId");
        message.notificationTitle = text(intent, "title");
        message.notificationContent = text(intent, "content");
        message.notificationExtras = text(intent, "notificationExtras");
        return message;
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
