// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV), whose builds carry only native Android
// libraries. A small key-value store kept in the app's SharedPreferences ("mmkv.default"), so
// values survive activities and app restarts. Doubles are kept as text, byte arrays and
// Parcelables as Base64 text (a Parcelable as a marshalled Parcel that names its own class).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.HashSet;
import java.util.Set;

/**
 * Maps each MMKV call onto a synchronous SharedPreferences commit, so encode returns the commit
 * result. The typed decoders read whatever form the key holds and convert it where they can;
 * numbers and booleans may cross over, and unreadable text falls back to the default.
 */
public class MMKV {

    private static final String PREFS_NAME = "mmkv.default";

    private static Context appContext;
    private static MMKV defaultInstance;

    private MMKV() {
    }

    /** Keeps the application context; returns the directory the values live under. */
    public static String initialize(Context context) {
        synchronized (MMKV.class) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        // Gives the app's shared_prefs folder, unlike MMKV, whose initialize returns the root
        // folder of its own storage files.
        return appContext.getFilesDir().getParent() + "/shared_prefs";
    }

    public static MMKV defaultMMKV() {
        synchronized (MMKV.class) {
            if (appContext == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            if (defaultInstance == null) {
                defaultInstance = new MMKV();
            }
            return defaultInstance;
        }
    }

    // Read on every call, so an instance kept by a caller follows the context last initialized.
    private SharedPreferences prefs() {
        Context context;
        synchronized (MMKV.class) {
            context = appContext;
        }
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private Object raw(String key) {
        return key == null ? null : prefs().getAll().get(key);
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            return removeKey(key);
        }
        return prefs().edit().putString(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs().edit().putInt(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return prefs().edit().putFloat(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs().edit().putLong(key, value).commit();
    }

    public boolean encode(String key, double value) {
        return prefs().edit().putString(key, Double.toString(value)).commit();
    }

    public boolean encode(String key, byte[] value) {
        if (value == null) {
            return removeKey(key);
        }
        return prefs().edit().putString(key, Base64.encodeToString(value, Base64.NO_WRAP)).commit();
    }

    /** The writer of the Parcelable form that decodeParcelable reads. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return removeKey(key);
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(value, 0);
            return encode(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = raw(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object value = raw(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return (long) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object value = raw(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object value = raw(key);
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        if (value instanceof String) {
            try {
                return Float.parseFloat((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = raw(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue() != 0;
        }
        return defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        Object value = raw(key);
        if (value instanceof String) {
            return (String) value;
        }
        return defaultValue;
    }

    public byte[] decodeBytes(String key) {
        Object value = raw(key);
        if (value instanceof String) {
            try {
                return Base64.decode((String) value, Base64.NO_WRAP);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object value = raw(key);
        if (value instanceof Set) {
            return new HashSet<>((Set<String>) value);
        }
        return defaultValue;
    }

    /**
     * Reads a value kept by encode(String, Parcelable). The parcel names the class it was written
     * from; with tClass given, a value of another class reads as null.
     */
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            ClassLoader loader = tClass != null ? tClass.getClassLoader() : MMKV.class.getClassLoader();
            Parcelable value = parcel.readParcelable(loader);
            if (value == null || (tClass != null && !tClass.isInstance(value))) {
                return null;
            }
            @SuppressWarnings("unchecked")
            T result = (T) value;
            return result;
        } catch (RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public void removeValueForKey(String key) {
        removeKey(key);
    }

    private boolean removeKey(String key) {
        return key != null && prefs().edit().remove(key).commit();
    }

    public void clearAll() {
        prefs().edit().clear().commit();
    }
}
