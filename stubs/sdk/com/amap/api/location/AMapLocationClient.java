// Stand-in for AMap's location client (com.amap.api.location.AMapLocationClient). Fixes come from
// Android's own LocationManager (last known GPS/network location, chosen by the option's mode and
// GPS-first setting) and reach the listener on the main looper as AMapLocation: errorCode 0 with the
// coordinates (address from Geocoder when one is known, else empty), or an error code and text when
// location permission is missing or there is no fix. Once-location reports one result per
// startLocation(); otherwise a result every option interval until stopLocation(). The privacy calls
// are no-ops.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_FIX = 13;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locate();
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            AMapLocationListener target = listener;
            if (target != null) {
                target.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return new AMapLocation("lbs", ERROR_NO_PERMISSION, "缺少定位权限");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        Location best = null;
        if (manager != null) {
            for (String provider : providers) {
                Location fix;
                try {
                    // Only the cached last fix is read and no new fix is requested, so where the
                    // device holds no cached fix the result is ERROR_NO_FIX. AMap would run its
                    // own positioning instead.
                    fix = manager.getLastKnownLocation(provider);
                } catch (SecurityException e) {
                    return new AMapLocation("lbs", ERROR_NO_PERMISSION, "缺少定位权限");
                } catch (IllegalArgumentException e) {
                    continue;
                }
                if (fix == null) {
                    continue;
                }
                if (best == null) {
                    best = fix;
                    if (option.isGpsFirst()) {
                        break;
                    }
                } else if (fix.getTime() > best.getTime()) {
                    best = fix;
                }
            }
        }
        if (best == null) {
            return new AMapLocation("lbs", ERROR_NO_FIX, "获取不到定位信息");
        }
        // The coordinates stay as Android's LocationManager gives them, in WGS-84, unlike AMap,
        // which returns GCJ-02 coordinates for places in mainland China.
        AMapLocation location = new AMapLocation(best);
        if (option.isNeedAddress()) {
            location.setAddress(addressOf(best));
        }
        return location;
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressWarnings("deprecation")
    private String addressOf(Location fix) {
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return "";
            }
            Address address = found.get(0);
            StringBuilder text = new StringBuilder();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                if (address.getAddressLine(i) != null) {
                    text.append(address.getAddressLine(i));
                }
            }
            return text.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
