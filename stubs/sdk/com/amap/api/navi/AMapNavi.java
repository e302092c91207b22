// Stand-in for AMap's navigation engine (com.amap.api.navi.AMapNavi): one shared instance per
// application. Its initialisation completes on the next turn of the main looper (onInitNaviSuccess
// to the listeners added by then). calculateDriveRoute plans a straight-line route from the first
// start point through the way points to the first end point (AMapNaviPath: haversine length, time
// at a driving speed, bounds), keeps it as naviPath and answers every listener on the main looper
// with onCalculateRouteSuccess (route ids, then the result), or onCalculateRouteFailure when a
// coordinate is not a valid latitude/longitude.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {

    private static final int ERROR_INVALID_POINT = 3;

    private static AMapNavi instance;

    private final Context appContext;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private volatile AMapNaviPath naviPath;
    private int lastRouteId;

    private AMapNavi(Context appContext) {
        this.appContext = appContext;
        handler.post(() -> {
            for (AMapNaviListener listener : listeners) {
                listener.onInitNaviSuccess();
            }
        });
    }

    public static synchronized AMapNavi getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != app) {
            if (instance != null) {
                instance.release();
            }
            instance = new AMapNavi(app);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.release();
            instance = null;
        }
    }

    private void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        naviPath = null;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Guidance is never started by the app, so there is nothing to stop. */
    public void stopNavi() {
    }

    public AMapNaviPath getNaviPath() {
        return naviPath;
    }

    /** Returns false, with no callback, when a start or end point is missing. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
                                       int strategy) {
        if (from == null || from.isEmpty() || from.get(0) == null || to == null || to.isEmpty() || to.get(0) == null) {
            return false;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from.get(0));
        if (wayPoints != null) {
            for (NaviLatLng point : wayPoints) {
                if (point != null) {
                    points.add(point);
                }
            }
        }
        points.add(to.get(0));
        boolean valid = true;
        for (NaviLatLng point : points) {
            double lat = point.getLatitude();
            double lng = point.getLongitude();
            if (Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
                valid = false;
                break;
            }
        }
        if (!valid) {
            handler.post(() -> {
                for (AMapNaviListener listener : listeners) {
                    listener.onCalculateRouteFailure(ERROR_INVALID_POINT);
                    listener.onCalculateRouteFailure(new AMapCalcRouteResult());
                }
            });
            return true;
        }
        AMapNaviPath path = new AMapNaviPath(points);
        int routeId = ++lastRouteId;
        handler.post(() -> {
            naviPath = path;
            for (AMapNaviListener listener : listeners) {
                listener.onCalculateRouteSuccess(new int[]{routeId});
                listener.onCalculateRouteSuccess(new AMapCalcRouteResult());
            }
        });
        return true;
    }
}
