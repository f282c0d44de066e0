/*
 * Shows a short toast on the application context, so no activity is needed.
 */
package com.learn.sxzjpx.utils;

import android.widget.Toast;

import com.learn.sxzjpx.MyApplication;

public class ToastUtils {
    public static void show(String message) {
        Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
