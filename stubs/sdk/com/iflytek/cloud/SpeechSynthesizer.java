// Stand-in for iFlytek's text-to-speech engine (com.iflytek.cloud.SpeechSynthesizer). There is no
// voice: createSynthesizer answers InitListener.onInit on the main looper (0 once SpeechUtility was
// created with an appid for this application, else ERROR_NOT_INITIALIZED); parameters are kept in a
// map ("params" with null clears them); startSpeaking calls onSpeakBegin, then after the time the
// text would take to say (250 ms a character at "speed" 50, shorter when faster) onSpeakProgress(100)
// and onCompleted(null); an empty text completes with a SpeechError. stopSpeaking and destroy cancel
// what is pending.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    private static final int ERROR_NOT_INITIALIZED = 21001;
    private static final int ERROR_EMPTY_TEXT = 20009;
    private static final int ERROR_DESTROYED = 20017;
    private static final long MS_PER_CHAR_AT_SPEED_50 = 250;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private boolean destroyed;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        int code = SpeechUtility.readyFor(context) ? 0 : ERROR_NOT_INITIALIZED;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInit(code));
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        if (key == null) {
            return false;
        }
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        if (destroyed) {
            return ERROR_DESTROYED;
        }
        handler.removeCallbacksAndMessages(null);
        if (text == null || text.isEmpty()) {
            if (listener != null) {
                handler.post(() -> listener.onCompleted(new SpeechError(ERROR_EMPTY_TEXT, "文本为空")));
            }
            return ERROR_EMPTY_TEXT;
        }
        int speed = 50;
        try {
            speed = Integer.parseInt(parameters.getOrDefault("speed", "50"));
        } catch (NumberFormatException ignored) {
        }
        long duration = text.length() * MS_PER_CHAR_AT_SPEED_50 * 50 / Math.max(1, Math.min(100, speed));
        if (listener != null) {
            int length = text.length();
            handler.post(listener::onSpeakBegin);
            handler.postDelayed(() -> {
                listener.onSpeakProgress(100, 0, length);
                listener.onCompleted(null);
            }, duration);
        }
        return 0;
    }

    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        return true;
    }
}
