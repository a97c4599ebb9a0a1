/*
 * Holds the preference keys under which the app list is cached, together with its read time and
 * force flag, plus a helper that opens an app's link.
 */
package org.cocos2dx.moreapplib.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Preference keys of the cached app list, and opening an app.
 */
public class Constants {
    /** The cached app list as JSON. */
    public static final String Json = "moreapps_json";
    /** "1" makes the next open read the database again. */
    public static final String ForceUpdate = "moreapps_forceupdate";
    /** The time of the last read, in milliseconds (a long). */
    public static final String date = "moreapps_date";

    /**
     * Opens openurl when it is given, else the store page of packagename.
     */
    public static void openApp(Activity activity, String packagename, String openurl) {
        String url = TextUtils.isEmpty(openurl) ? "market://details?id=" + packagename : openurl;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
