/*
 * Android runtime permissions and related system settings are checked here before features run.
 * Each request function passes a fixed set of permissions to PermissionX. Denied permissions that
 * can still be asked for get a reason dialog, and permanently denied ones get a dialog that points
 * to the app's settings. The final callback runs onSuccess only when everything is granted;
 * otherwise onFailed gets a tip string followed by the denied list. locationPermission first
 * requires a location provider to be on, while the remaining helpers read battery-optimization and
 * notification state and swallow exceptions.
 */
package com.ld.technology.driver.global

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.ld.technology.driver.LDApplication
import com.ld.technology.driver.R
import com.permissionx.guolindev.PermissionX

/**
 *电池优化
 */
fun ignoreOptimizations(context: Context) {
    // Any exception from the system service lookup or from startActivity is printed and swallowed,
    // so the caller gets no sign that the prompt failed to open.
    try {
        // isIgnoringBatteryOptimizations and this settings action only exist from API 23, so on
        // older devices the function does nothing.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
                ?: return
            // The prompt opens only when the named package is not yet exempt, so once the user has
            // allowed it, repeated calls have no visible effect.
            if (!powerManager.isIgnoringBatteryOptimizations("com.ld.technology.driver")) {
                val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                // The "package:" URI tells the system which app the exemption request is for.
                intent.data = Uri.parse("package:com.ld.technology.driver")
                context.startActivity(intent)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * This reads LDApplication.instance rather than taking a context, so it only works once the
 * application object exists.
 */
fun isLocServiceEnable(): Boolean {
    val locationManager =
        LDApplication.instance.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    //gps定位
    val isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    //网络定位
    val isNetWorkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    // Either provider is enough; for example, GPS off and network on returns true.
    return isGpsProvider || isNetWorkProvider
}

/**
 * On the JVM this extension compiles to a static method with the same parameters as the top-level
 * locationPermission below, so a distinct JVM name is needed to avoid a signature clash.
 */
@JvmName("locationPermissionOf")
fun FragmentActivity.locationPermission(onFailed: (String) -> Unit, onSuccess: () -> Unit) =
    locationPermission(this, onFailed, onSuccess)

fun locationPermission(
    activity: FragmentActivity, onFailed: (String) -> Unit, onSuccess: () -> Unit
) {
    // When location services are off, neither callback fires; the caller only sees the dialog and
    // must request again after the user returns.
    if (!isLocServiceEnable()) {
        // The lambda opens the system location settings screen so the user can turn a provider on.
        showCommonDialog(activity, message = "请开启位置信息", singleButton = true) {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            activity.startActivity(intent)
        }
        return
    }
    // The list is declared with var because += on an array builds a new array rather than growing
    // the old one.
    var permissions =
        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    // From Android Q, background location is a separate permission; adding it here means
    // allGranted on Q and later also needs background access.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        permissions += Manifest.permission.ACCESS_BACKGROUND_LOCATION
    }
    // The reason and settings dialogs both reuse the same generic tip strings, with "to settings"
    // and "cancel" buttons.
    PermissionX.init(activity).permissions(*permissions).onExplainRequestReason { scope, deniedList, beforeRequest ->
        scope.showRequestReasonDialog(
            deniedList,
            activity.getString(R.string.permission_tip),
            activity.getString(R.string.to_setting),
            activity.getString(R.string.cancel)
        )
    }.onForwardToSettings { scope, deniedList ->
        scope.showForwardToSettingsDialog(
            deniedList,
            activity.getString(R.string.permission_setting_tip),
            activity.getString(R.string.to_setting),
            activity.getString(R.string.cancel)
        )
    }.request { allGranted, grantedList, deniedList ->
        if (allGranted) {
            onSuccess()
        } else {
            // deniedList is appended through its toString, e.g. tip +
            // "[android.permission.ACCESS_BACKGROUND_LOCATION]".
            onFailed(activity.getString(R.string.permission_reject_tip) + deniedList)
        }
    }
}


fun foregroundServicePermission(
    activity: FragmentActivity, onFailed: (String) -> Unit, onSuccess: () -> Unit
) {
    // FOREGROUND_SERVICE exists from API 28, so older devices skip the request entirely and
    // succeed at once.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // These dialogs pass only a positive button text, so they show a single OK button and no
        // cancel.
        PermissionX.init(activity).permissions(
            Manifest.permission.FOREGROUND_SERVICE
        ).onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(
                deniedList, activity.getString(R.string.permission_tip), activity.getString(R.string.ok)
            )
        }.onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(
                deniedList, activity.getString(R.string.permission_setting_tip), activity.getString(R.string.ok)
            )
        }.request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                onSuccess()
            } else {
                onFailed(activity.getString(R.string.permission_reject_tip) + deniedList)
            }
        }
    } else {
        // On older devices onSuccess is called synchronously, before this function returns.
        onSuccess()
    }
}

fun externalPermission(
    activity: FragmentActivity, onFailed: (String) -> Unit, onSuccess: () -> Unit
) {
    // The read and write storage permissions are requested together, so denying either one routes
    // to onFailed.
    PermissionX.init(activity).permissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    ).onExplainRequestReason { scope, deniedList ->
        scope.showRequestReasonDialog(
            deniedList,
            activity.getString(R.string.permission_tip),
            activity.getString(R.string.to_setting),
            activity.getString(R.string.cancel)
        )
    }.onForwardToSettings { scope, deniedList ->
        scope.showForwardToSettingsDialog(
            deniedList,
            activity.getString(R.string.permission_setting_tip),
            activity.getString(R.string.to_setting),
            activity.getString(R.string.cancel)
        )
    }.request { allGranted, grantedList, deniedList ->
        if (allGranted) {
            onSuccess()
        } else {
            onFailed(activity.getString(R.string.permission_reject_tip) + deniedList)
        }
    }
}

fun cameraExternalPermission(
    activity: FragmentActivity, onFailed: (String) -> Unit, onSuccess: () -> Unit
) {
    // Storage and camera form one request; a single denied permission fails the whole set and
    // names only the denied ones.
    PermissionX.init(activity).permissions(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    ).onExplainRequestReason { scope, deniedList ->
        scope.showRequestReasonDialog(
            deniedList,
            activity.getString(R.string.permission_tip),
            activity.getString(R.string.to_setting),
            activity.getString(R.string.cancel)
        )
    }.onForwardToSettings { scope, deniedList ->
        scope.showForwardToSettingsDialog(
            deniedList,
            activity.getString(R.string.permission_setting_tip),
            activity.getString(R.string.to_setting),
            activity.getString(R.string.cancel)
        )
    }.request { allGranted, grantedList, deniedList ->
        if (allGranted) {
            onSuccess()
        } else {
            onFailed(activity.getString(R.string.permission_reject_tip) + deniedList)
        }
    }
}

fun phonePermission(
    activity: FragmentActivity, onFailed: (String) -> Unit, onSuccess: () -> Unit
) {
    // Only CALL_PHONE is requested, so deniedList has at most one entry when onFailed runs.
    PermissionX.init(activity)
        .permissions(Manifest.permission.CALL_PHONE)
        .onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(
                deniedList,
                activity.getString(R.string.permission_tip),
                activity.getString(R.string.to_setting),
                activity.getString(R.string.cancel)
            )
        }.onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(
                deniedList,
                activity.getString(R.string.permission_setting_tip),
                activity.getString(R.string.to_setting),
                activity.getString(R.string.cancel)
            )
        }.request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                onSuccess()
            } else {
                onFailed(activity.getString(R.string.permission_reject_tip) + deniedList)
            }
        }
}

fun isNotificationEnabled(context: Context): Boolean {
    return try {
        // The result covers the app-wide notification switch for this app.
        NotificationManagerCompat.from(context).areNotificationsEnabled()
    } catch (e: Exception) {
        e.printStackTrace()
        // Any failure is reported as disabled; the return here leaves the function directly with
        // the same value the try expression would yield.
        return false
    }
}
