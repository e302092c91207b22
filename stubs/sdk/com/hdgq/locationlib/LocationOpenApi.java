// Stand-in for the freight-platform location SDK (com.hdgq.locationlib.LocationOpenApi), whose
// other end is a government server. This replacement keeps that server's part locally: the
// shipping notes started per vehicle and driver, with their state, in the app's SharedPreferences
// ("hdgq.locationlib"), so they outlast app restarts. Rules, answered on the main looper:
// - init(Context) must come before auth, and auth (all four values given, environment "release" or
//   "debug") before start/send/pause/restart/stop; otherwise "888888". auth answers with the notes
//   still running or paused.
// - vehicle, driver and at least one note with a number are required ("110000").
// - start begins a note (again, for a running or paused one: it runs on with the given vehicle and
//   driver); restart resumes a paused one, also taking a new vehicle or driver; pause pauses;
//   stop ends it (ending an ended note succeeds again).
// - send, pause, restart and stop on a note never started answer "888882"; send on a paused note,
//   or with another vehicle or driver than the note runs with, "888884"; any call but stop on an
//   ended note "110001".
// - Every successful call sets the report interval (ms) the service reads on the notes.
package com.hdgq.locationlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LocationOpenApi {

    private static final String PREFS_NAME = "hdgq.locationlib";
    private static final String NOTE_PREFIX = "note:";
    private static final long DEFAULT_INTERVAL_MS = 60000;

    private static final String STATE_RUNNING = "running";
    private static final String STATE_PAUSED = "paused";
    private static final String STATE_ENDED = "ended";

    private static Context initializedFor;
    private static Context authorizedFor;

    private LocationOpenApi() {
    }

    private interface Step {
        /** Returns null when the note may take this step, else {code, message}. */
        String[] check(JSONObject note, ShippingNoteInfo info, String vehicleNumber, String driverName);

        void apply(JSONObject note, String vehicleNumber, String driverName) throws JSONException;
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static Context app(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static synchronized void init(Context context) {
        Context app = app(context);
        if (initializedFor != app) {
            authorizedFor = null;
        }
        initializedFor = app;
    }

    public static void auth(Context context, String appId, String appSecurity, String enterpriseSenderCode,
                            String environment, OnResultListener listener) {
        Context app = app(context);
        String[] error = null;
        synchronized (LocationOpenApi.class) {
            if (initializedFor != app) {
                error = new String[]{"888888", "SDK未初始化，请先调用init"};
            } else if (blank(appId) || blank(appSecurity) || blank(enterpriseSenderCode) || blank(environment)) {
                error = new String[]{"110000", "请求参数不能为空"};
            } else if (!"release".equals(environment) && !"debug".equals(environment)) {
                error = new String[]{"110001", "运行环境不合法：" + environment};
            } else {
                // Any non-blank appId, appSecurity and sender code pass in this stub; the real SDK
                // checks these credentials with the platform's server before it answers.
                authorizedFor = app;
            }
        }
        if (error != null) {
            String[] failure = error;
            post(() -> listener.onFailure(failure[0], failure[1]));
            return;
        }
        List<ShippingNoteInfo> open = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs(app).getAll().entrySet()) {
            if (!entry.getKey().startsWith(NOTE_PREFIX)) {
                continue;
            }
            JSONObject note = parse(entry.getValue());
            if (note != null && !STATE_ENDED.equals(note.optString("state"))) {
                ShippingNoteInfo info = new ShippingNoteInfo();
                info.setShippingNoteNumber(entry.getKey().substring(NOTE_PREFIX.length()));
                info.setVehicleNumber(note.optString("vehicleNumber"));
                info.setDriverName(note.optString("driverName"));
                info.setInterval(note.optLong("interval", DEFAULT_INTERVAL_MS));
                open.add(info);
            }
        }
        post(() -> listener.onSuccess(open));
    }

    public static void start(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        run(context, vehicleNumber, driverName, shippingNoteInfos, new Step() {
            @Override
            public String[] check(JSONObject note, ShippingNoteInfo info, String vehicle, String driver) {
                if (note != null && STATE_ENDED.equals(note.optString("state"))) {
                    return ended(info);
                }
                return null;
            }

            @Override
            public void apply(JSONObject note, String vehicle, String driver) throws JSONException {
                note.put("state", STATE_RUNNING).put("vehicleNumber", vehicle).put("driverName", driver);
            }
        }, listener(listener));
    }

    public static void send(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] shippingNoteInfos, OnSendResultListener listener) {
        run(context, vehicleNumber, driverName, shippingNoteInfos, new Step() {
            @Override
            public String[] check(JSONObject note, ShippingNoteInfo info, String vehicle, String driver) {
                String[] error = started(note, info);
                if (error != null) {
                    return error;
                }
                if (STATE_PAUSED.equals(note.optString("state"))) {
                    return new String[]{"888884", "运单" + info.getShippingNoteNumber() + "已暂停，请先调用restart"};
                }
                if (!vehicle.equals(note.optString("vehicleNumber")) || !driver.equals(note.optString("driverName"))) {
                    return new String[]{"888884", "运单" + info.getShippingNoteNumber() + "的车辆或司机已变更，请先调用restart"};
                }
                return null;
            }

            @Override
            public void apply(JSONObject note, String vehicle, String driver) throws JSONException {
                // Only a count and a time are stored: no position is taken or uploaded in this
                // stub, whereas the real send reports the device's location to the platform.
                note.put("sendCount", note.optInt("sendCount") + 1).put("lastSendTime", System.currentTimeMillis());
            }
        }, new Answer() {
            @Override
            public void success(List<ShippingNoteInfo> infos) {
                listener.onSuccess(infos);
            }

            @Override
            public void failure(String code, String message, List<ShippingNoteInfo> infos) {
                listener.onFailure(code, message, infos);
            }
        });
    }

    public static void pause(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        run(context, vehicleNumber, driverName, shippingNoteInfos, new Step() {
            @Override
            public String[] check(JSONObject note, ShippingNoteInfo info, String vehicle, String driver) {
                return started(note, info);
            }

            @Override
            public void apply(JSONObject note, String vehicle, String driver) throws JSONException {
                note.put("state", STATE_PAUSED);
            }
        }, listener(listener));
    }

    public static void restart(Context context, String vehicleNumber, String driverName, String remark,
                               ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        run(context, vehicleNumber, driverName, shippingNoteInfos, new Step() {
            @Override
            public String[] check(JSONObject note, ShippingNoteInfo info, String vehicle, String driver) {
                return started(note, info);
            }

            @Override
            public void apply(JSONObject note, String vehicle, String driver) throws JSONException {
                note.put("state", STATE_RUNNING).put("vehicleNumber", vehicle).put("driverName", driver);
            }
        }, listener(listener));
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        run(context, vehicleNumber, driverName, shippingNoteInfos, new Step() {
            @Override
            public String[] check(JSONObject note, ShippingNoteInfo info, String vehicle, String driver) {
                if (note == null) {
                    return notStarted(info);
                }
                return null;
            }

            @Override
            public void apply(JSONObject note, String vehicle, String driver) throws JSONException {
                note.put("state", STATE_ENDED);
            }
        }, listener(listener));
    }

    private interface Answer {
        void success(List<ShippingNoteInfo> infos);

        void failure(String code, String message, List<ShippingNoteInfo> infos);
    }

    private static Answer listener(OnResultListener listener) {
        return new Answer() {
            @Override
            public void success(List<ShippingNoteInfo> infos) {
                listener.onSuccess(infos);
            }

            @Override
            public void failure(String code, String message, List<ShippingNoteInfo> infos) {
                listener.onFailure(code, message);
            }
        };
    }

    private static String[] notStarted(ShippingNoteInfo info) {
        return new String[]{"888882", "运单" + info.getShippingNoteNumber() + "未开始，请先调用start"};
    }

    private static String[] ended(ShippingNoteInfo info) {
        return new String[]{"110001", "运单" + info.getShippingNoteNumber() + "已结束"};
    }

    private static String[] started(JSONObject note, ShippingNoteInfo info) {
        if (note == null) {
            return notStarted(info);
        }
        if (STATE_ENDED.equals(note.optString("state"))) {
            return ended(info);
        }
        return null;
    }

    private static SharedPreferences prefs(Context app) {
        return app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static JSONObject parse(Object stored) {
        if (!(stored instanceof String)) {
            return null;
        }
        try {
            return new JSONObject((String) stored);
        } catch (JSONException e) {
            return null;
        }
    }

    /** Checks every note first and changes them only when all may take the step. */
    private static void run(Context context, String vehicleNumber, String driverName,
                            ShippingNoteInfo[] infos, Step step, Answer answer) {
        Context app = app(context);
        List<ShippingNoteInfo> given = new ArrayList<>();
        if (infos != null) {
            for (ShippingNoteInfo info : infos) {
                if (info != null) {
                    given.add(info);
                }
            }
        }
        String[] error = null;
        synchronized (LocationOpenApi.class) {
            if (initializedFor != app || authorizedFor != app) {
                error = new String[]{"888888", "未授权，请先调用init和auth"};
            } else if (blank(vehicleNumber) || blank(driverName) || given.isEmpty() || given.size() != infos.length) {
                error = new String[]{"110000", "请求参数不能为空"};
            } else {
                for (ShippingNoteInfo info : given) {
                    if (blank(info.getShippingNoteNumber())) {
                        error = new String[]{"110000", "运单号不能为空"};
                        break;
                    }
                }
            }
            if (error == null) {
                SharedPreferences prefs = prefs(app);
                List<JSONObject> notes = new ArrayList<>();
                for (ShippingNoteInfo info : given) {
                    // The notes live only in this app's SharedPreferences here, so clearing the
                    // app's data forgets them, while the real platform keeps them on its server.
                    JSONObject note = parse(prefs.getString(NOTE_PREFIX + info.getShippingNoteNumber(), null));
                    error = step.check(note, info, vehicleNumber, driverName);
                    if (error != null) {
                        break;
                    }
                    notes.add(note != null ? note : new JSONObject());
                }
                if (error == null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    try {
                        for (int i = 0; i < given.size(); i++) {
                            JSONObject note = notes.get(i);
                            step.apply(note, vehicleNumber, driverName);
                            if (!note.has("interval")) {
                                // Nothing here ever stores another value, so every note reports
                                // 60000 ms; in the real SDK the interval comes back from the
                                // platform's server.
                                note.put("interval", DEFAULT_INTERVAL_MS);
                            }
                            given.get(i).setInterval(note.getLong("interval"));
                            editor.putString(NOTE_PREFIX + given.get(i).getShippingNoteNumber(), note.toString());
                        }
                    } catch (JSONException e) {
                        error = new String[]{"888888", "数据异常：" + e.getMessage()};
                    }
                    if (error == null) {
                        editor.commit();
                    }
                }
            }
        }
        if (error != null) {
            String[] failure = error;
            post(() -> answer.failure(failure[0], failure[1], given));
        } else {
            post(() -> answer.success(given));
        }
    }
}
