// Stand-in for JPush's entry (cn.jpush.android.api.JPushInterface). There is no push server:
// init gives this install a registration id (a UUID made once, kept in SharedPreferences "jpush")
// and tells the app's JPushMessageReceiver through the "cn.jpush.android.intent.REGISTRATION"
// broadcast; getRegistrationID returns it ("" before init); isNotificationEnabled asks
// NotificationManagerCompat (1 enabled, 0 not); goToAppNotificationSettings opens the app's
// notification settings; reportNotificationOpened only logs (in debug mode).
package cn.jpush.android.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import java.util.UUID;

public class JPushInterface {

    private static final String TAG = "JPush";
    private static final String PREFS_NAME = "jpush";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static volatile boolean debugMode;

    private JPushInterface() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_REGISTRATION_ID, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, id).commit();
        }
        if (debugMode) {
            Log.d(TAG, "registration id " + id);
        }
        Intent registration = new Intent("cn.jpush.android.intent.REGISTRATION");
        registration.setPackage(context.getPackageName());
        registration.putExtra("cn.jpush.android.REGISTRATION_ID", id);
        context.sendBroadcast(registration);
    }

    /**
     * Right after init this returns the locally made id, whereas JPush itself can still return an
     * empty string until its server has registered the device.
     */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    public static int isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
    }

    public static void goToAppNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(details);
        }
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK, String data) {
        if (debugMode) {
            Log.d(TAG, "notification opened: msgId=" + msgId + ", sdk=" + whichPushSDK + ", data=" + data);
        }
    }
}
