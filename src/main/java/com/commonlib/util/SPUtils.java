/*
 * Stores and reads values in the private preferences file named config, through the application
 * context from BaseApplication. put picks the typed setter from the value's class, and get picks
 * the typed getter from the default's class. A key must therefore be read with a default of the
 * type it was written with.
 */
package com.commonlib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.commonlib.baseapp.BaseApplication;

/**
 * The app's settings, each kept with the type of its value.
 */
public class SPUtils {
    private static SharedPreferences preferences() {
        return BaseApplication.getAppContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, null included, is saved as its text, so a null value becomes the
            // string null.
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, but the in-memory value changes at once, so the
        // next get sees it.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = preferences();
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A String or null default ends here. Any other default class throws ClassCastException on
        // this cast.
        return sp.getString(key, (String) defaultValue);
    }
}
