// Stand-in for AMap's map view (com.amap.api.maps.TextureMapView): a plain FrameLayout (inflatable
// from layouts) holding an AMap. Once created and resumed, the map counts as loaded on the next turn
// of the main looper (there is no renderer); onPause and onDestroy cancel a pending load.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {

    private final AMap map = new AMap();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable load = map::onViewCreated;
    private boolean created;

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
    }

    public void onResume() {
        if (created) {
            handler.post(load);
        }
    }

    public void onPause() {
        handler.removeCallbacks(load);
    }

    public void onDestroy() {
        created = false;
        handler.removeCallbacks(load);
    }
}
