// Stand-in for AMap's navigation view (com.amap.api.navi.AMapNaviView): a plain FrameLayout
// (inflatable from layouts) wrapping a TextureMapView whose AMap it hands out. It keeps the view
// options and show mode, tells its listener when the mode changes, and reports the view loaded once
// it has been created and resumed.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;

/**
 * Unlike AMap's navigation view, which draws the navigation map and guidance layout, this stub
 * draws nothing: it holds a TextureMapView, stores options and show mode, and posts
 * onNaviViewLoaded once, after onCreate then onResume.
 */
public class AMapNaviView extends FrameLayout {

    private final TextureMapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loaded = this::onLoaded;
    private AMapNaviViewOptions viewOptions;
    private AMapNaviViewListener listener;
    private int showMode = 1;
    private boolean created;
    private boolean loadReported;

    public AMapNaviView(Context context) {
        this(context, null);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMapNaviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mapView = new TextureMapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AMap getMap() {
        return mapView.getMap();
    }

    public AMapNaviViewOptions getViewOptions() {
        return viewOptions;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        viewOptions = options;
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public void setShowMode(int mode) {
        if (mode == showMode) {
            return;
        }
        showMode = mode;
        if (listener != null) {
            listener.onNaviViewShowMode(mode);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        mapView.onCreate(savedInstanceState);
    }

    public void onResume() {
        mapView.onResume();
        if (created && !loadReported) {
            handler.post(loaded);
        }
    }

    public void onPause() {
        mapView.onPause();
        handler.removeCallbacks(loaded);
    }

    public void onDestroy() {
        created = false;
        handler.removeCallbacks(loaded);
        mapView.onDestroy();
    }

    private void onLoaded() {
        loadReported = true;
        if (listener != null) {
            listener.onNaviViewLoaded();
        }
    }
}
