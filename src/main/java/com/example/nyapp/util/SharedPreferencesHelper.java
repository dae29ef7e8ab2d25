/*
 * Wraps one private SharedPreferences file and stores or reads values by key. The typed accessor
 * is chosen from the runtime type of the value being put or of the default being read. put and
 * getSharedPreference must agree on that type for each key, or the read takes a different branch
 * from the write.
 */
package com.example.nyapp.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 指定文件名的 SharedPreferences 存取
 */
public class SharedPreferencesHelper {
    private final SharedPreferences mSharedPreferences;

    public SharedPreferencesHelper(Context context, String fileName) {
        mSharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Every other type, including Float and null, is stored as its String.valueOf text, so
            // a null value becomes the string "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk asynchronously, but later reads through this same SharedPreferences
        // see the new value at once.
        editor.apply();
    }

    public Object getSharedPreference(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return mSharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return mSharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return mSharedPreferences.getLong(key, (Long) defaultValue);
        }
        // A default that is not Boolean, Integer or Long ends up here, so it must be a String or
        // null for the cast to succeed.
        return mSharedPreferences.getString(key, (String) defaultValue);
    }
}
