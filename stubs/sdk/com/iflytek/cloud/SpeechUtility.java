// Stand-in for iFlytek's SDK entry (com.iflytek.cloud.SpeechUtility): createUtility keeps the
// application and the "key=value,..." parameters (appid among them) that SpeechSynthesizer checks.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechUtility {

    private static SpeechUtility utility;

    private final Context appContext;
    private final Map<String, String> params = new HashMap<>();

    private SpeechUtility(Context appContext, String params) {
        this.appContext = appContext;
        if (params != null) {
            for (String pair : params.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    this.params.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        utility = new SpeechUtility(app, params);
        return utility;
    }

    /** True when createUtility was called for this application with an appid. */
    static synchronized boolean readyFor(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (utility == null || utility.appContext != app) {
            return false;
        }
        String appId = utility.params.get("appid");
        return appId != null && !appId.isEmpty();
    }
}
