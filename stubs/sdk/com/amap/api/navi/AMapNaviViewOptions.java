// Stand-in for AMap navigation view options (com.amap.api.navi.AMapNaviViewOptions): keeps the
// guidance-layout visibility and the car icon the app sets.
package com.amap.api.navi;

import android.graphics.Bitmap;

public class AMapNaviViewOptions {

    private boolean layoutVisible = true;
    private Bitmap carBitmap;

    public void setLayoutVisible(boolean visible) {
        layoutVisible = visible;
    }

    public void setCarBitmap(Bitmap bitmap) {
        carBitmap = bitmap;
    }

    @Override
    public String toString() {
        return "AMapNaviViewOptions{layoutVisible=" + layoutVisible + ", carBitmap=" + (carBitmap != null) + "}";
    }
}
