/*
 * True if any argument is null or blank, e.g. ("a", " "); false when no arguments are given.
 */
package com.learn.sxzjpx.utils;

public class StringUtils {
    public static boolean isEmpty(String... strings) {
        for (String s : strings) {
            if (s == null || s.trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
