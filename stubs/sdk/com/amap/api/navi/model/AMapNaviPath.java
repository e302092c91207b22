// Stand-in for AMap navigation's route (com.amap.api.navi.model.AMapNaviPath): a straight-line
// path through the given points. Its length is the sum of great-circle (haversine) distances in
// metres, its time that length at an average driving speed of 60 km/h in seconds, its bounds the
// box around the points.
package com.amap.api.navi.model;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

import java.util.List;

public class AMapNaviPath {

    private static final double EARTH_RADIUS_M = 6371008.8;
    private static final double SPEED_M_PER_S = 60000.0 / 3600.0;

    private final int allLength;
    private final int allTime;
    private final LatLngBounds boundsForPath;

    /** points: at least one, in driving order. */
    public AMapNaviPath(List<NaviLatLng> points) {
        double length = 0;
        double south = points.get(0).getLatitude();
        double north = south;
        double west = points.get(0).getLongitude();
        double east = west;
        for (int i = 1; i < points.size(); i++) {
            NaviLatLng a = points.get(i - 1);
            NaviLatLng b = points.get(i);
            length += haversine(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
            south = Math.min(south, b.getLatitude());
            north = Math.max(north, b.getLatitude());
            west = Math.min(west, b.getLongitude());
            east = Math.max(east, b.getLongitude());
        }
        allLength = (int) Math.round(length);
        allTime = (int) Math.round(length / SPEED_M_PER_S);
        boundsForPath = new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }

    private static double haversine(double lat1, double lon1, double lat2, double lon2) {
        double phi1 = Math.toRadians(lat1);
        double phi2 = Math.toRadians(lat2);
        double dPhi = Math.toRadians(lat2 - lat1);
        double dLambda = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dPhi / 2) * Math.sin(dPhi / 2)
                + Math.cos(phi1) * Math.cos(phi2) * Math.sin(dLambda / 2) * Math.sin(dLambda / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    /** Metres. */
    public int getAllLength() {
        return allLength;
    }

    /** Seconds. */
    public int getAllTime() {
        return allTime;
    }

    public LatLngBounds getBoundsForPath() {
        return boundsForPath;
    }
}
