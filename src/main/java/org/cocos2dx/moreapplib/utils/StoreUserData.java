/*
 * Wraps one SharedPreferences file as static typed helpers. Every getter and setter opens the same
 * private file named after the app's package, so a value saved by one call is read back by any
 * other call with the same key. Each read returns the supplied default when the key is absent.
 */
package org.cocos2dx.moreapplib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class StoreUserData {

    public static boolean getBooleanValue(Context cx, String key, boolean defval) {
        SharedPreferences prefs = preferences(cx);
        // If the key holds a value of another type, SharedPreferences throws a ClassCastException
        // instead of returning defval.
        return prefs.getBoolean(key, defval);
    }


    public static String getStringValue(Context cx, String key, String defval) {
        SharedPreferences prefs = preferences(cx);
        return prefs.getString(key, defval);
    }

    public static float getFloatValue(Context cx, String key, float defval) {
        SharedPreferences prefs = preferences(cx);
        return prefs.getFloat(key, defval);
    }

    public static int getIntValue(Context cx, String key, int defval) {
        SharedPreferences prefs = preferences(cx);
        return prefs.getInt(key, defval);
    }

    public static long getLongValue(Context cx, String key, long defval) {
        SharedPreferences prefs = preferences(cx);
        return prefs.getLong(key, defval);
    }

    public static void saveBooleanValue(Context cx, String key, boolean val) {
        SharedPreferences prefs = preferences(cx);
        // apply() updates the in-memory store at once and writes to disk in the background. A read
        // right after sees the new value, but a crash before the disk write can lose it.
        prefs.edit().putBoolean(key, val).apply();
    }

    public static void saveStringValue(Context cx, String key, String val) {
        SharedPreferences prefs = preferences(cx);
        prefs.edit().putString(key, val).apply();
    }

    public static void saveFloatValue(Context cx, String key, float val) {
        SharedPreferences prefs = preferences(cx);
        prefs.edit().putFloat(key, val).apply();
    }

    public static void saveIntValue(Context cx, String key, int val) {
        SharedPreferences prefs = preferences(cx);
        prefs.edit().putInt(key, val).apply();
    }

    public static void saveLongValue(Context cx, String key, long val) {
        SharedPreferences prefs = preferences(cx);
        prefs.edit().putLong(key, val).apply();
    }

    /**
     * remove() clears the key whatever type it holds, not only strings.
     */
    public static void deleteString(Context cx, String key_string) {
        SharedPreferences prefs = preferences(cx);
        prefs.edit().remove(key_string).apply();
    }

    private static SharedPreferences preferences(Context cx) {
        // Using the package name as the file name with MODE_PRIVATE keeps every helper on the same
        // file, which no other app can read.
        return cx.getSharedPreferences(cx.getPackageName(), Context.MODE_PRIVATE);
    }

}
