/*
 * Logs at error level under one tag, in debug builds only.
 */
package com.learn.sxzjpx.utils;

import android.util.Log;

import com.learn.sxzjpx.BuildConfig;

public class LogUtils {
    public static void e(String message) {
        if (BuildConfig.DEBUG) {
            Log.e("sxzjpx", message);
        }
    }
}
