/*
 * Singleton over the private preferences file "sxzjpx". It fetches the file on each call from
 * MyApplication's context, so it works only after MyApplication.onCreate has run.
 */
package com.learn.sxzjpx.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.learn.sxzjpx.MyApplication;

public class SharedPreUtil {
    private static final SharedPreUtil instance = new SharedPreUtil();

    public static SharedPreUtil instance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return MyApplication.getContext().getSharedPreferences("sxzjpx", Context.MODE_PRIVATE);
    }

    public String get(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        preferences().edit().putString(key, value).apply();
    }
}
