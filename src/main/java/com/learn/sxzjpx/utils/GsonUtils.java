/*
 * One shared Gson; Gson instances are thread-safe to reuse.
 */
package com.learn.sxzjpx.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson gson = new Gson();

    public static Gson gson() {
        return gson;
    }
}
