package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Context;

/**
 * The app's private store for keys such as the API key. Reads never return null: an unset key
 * reads as "".
 */
public class Tatparaya_SecurePreferences_TT {

    public static final String PREFS_NAME = "Tatparaya_SecurePreferences_TT";

    public static String getStringPreference(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
