// Stand-in for the MLKit scanner's camera controller (com.king.mlkit.vision.camera.CameraScan).
// There is no camera: a run hands in what a frame decoded with analyze(result); while analysis is on
// (setAnalyzeImage) and the scan is not released, that reaches the activity's
// onScanResultCallback, after the beep and vibration the settings ask for. The torch is a flag
// mirrored on the bound flashlight view's selected state.
package com.king.mlkit.vision.camera;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import com.king.mlkit.vision.camera.config.CameraConfig;

public class CameraScan<T> {

    public interface OnScanResultCallback<T> {
        void onScanResultCallback(AnalyzeResult<T> result);
    }

    private static final int FEEDBACK_MS = 150;

    private final Context context;
    private final OnScanResultCallback<T> callback;
    private boolean playBeep;
    private boolean vibrate;
    private float darkLightLux;
    private View flashlightView;
    private CameraConfig cameraConfig;
    private boolean analyzeImage = true;
    private boolean torchEnabled;
    private boolean released;

    public CameraScan(Context context, OnScanResultCallback<T> callback) {
        this.context = context;
        this.callback = callback;
    }

    public CameraScan<T> setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CameraScan<T> setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    /**
     * Only stores the lux; no light sensor is read, so brightness never shows or hides the bound
     * flashlight view. In the library this threshold drives that auto show and hide.
     */
    public CameraScan<T> setDarkLightLux(float lux) {
        this.darkLightLux = lux;
        return this;
    }

    public CameraScan<T> bindFlashlightView(View view) {
        this.flashlightView = view;
        if (view != null) {
            view.setSelected(torchEnabled);
        }
        return this;
    }

    /**
     * Only stores the config, because there is no camera for it to shape. In the library it sets
     * up the CameraX camera and preview.
     */
    public CameraScan<T> setCameraConfig(CameraConfig config) {
        this.cameraConfig = config;
        return this;
    }

    public CameraScan<T> setAnalyzeImage(boolean analyze) {
        this.analyzeImage = analyze;
        return this;
    }

    public boolean isTorchEnabled() {
        return torchEnabled;
    }

    public void enableTorch(boolean on) {
        if (released) {
            return;
        }
        torchEnabled = on;
        if (flashlightView != null) {
            flashlightView.setSelected(on);
        }
    }

    /** Hands in what a frame decoded; returns whether it was delivered. */
    public boolean analyze(T result) {
        if (released || !analyzeImage || result == null) {
            return false;
        }
        feedback();
        callback.onScanResultCallback(new AnalyzeResult<>(result));
        return true;
    }

    public void release() {
        released = true;
        torchEnabled = false;
    }

    @SuppressWarnings("deprecation")
    private void feedback() {
        if (playBeep) {
            try {
                ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
                tone.startTone(ToneGenerator.TONE_PROP_BEEP, FEEDBACK_MS);
                new Handler(Looper.getMainLooper()).postDelayed(tone::release, FEEDBACK_MS * 2);
            } catch (RuntimeException ignored) {
            }
        }
        if (vibrate) {
            try {
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(FEEDBACK_MS, VibrationEffect.DEFAULT_AMPLITUDE));
                } else if (vibrator != null) {
                    vibrator.vibrate(FEEDBACK_MS);
                }
            } catch (RuntimeException ignored) {
            }
        }
    }
}
