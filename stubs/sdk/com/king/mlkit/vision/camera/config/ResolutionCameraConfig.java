// Stand-in for the MLKit scanner's screen-sized preview configuration (com.king.mlkit.vision.
// camera.config.ResolutionCameraConfig): works out the preview size the screen asks for (the
// display's long and short sides in pixels).
package com.king.mlkit.vision.camera.config;

import android.content.Context;
import android.util.DisplayMetrics;

public class ResolutionCameraConfig extends CameraConfig {

    private final int longSide;
    private final int shortSide;

    public ResolutionCameraConfig(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    @Override
    public String toString() {
        return "ResolutionCameraConfig{" + longSide + "x" + shortSide + "}";
    }
}
