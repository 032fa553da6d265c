/*
 * Wraps the app's default SharedPreferences, so every instance reads and writes the same store
 * whatever context created it. Reads fall back to the caller's default; getString falls back to an
 * empty string rather than null.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Tatparaya_PreferenceClass_TT {

    private SharedPreferences Tatparaya_preferences;

    public Tatparaya_PreferenceClass_TT(Context context) {
        this.Tatparaya_preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getString(String key) {
        return this.Tatparaya_preferences.getString(key, "");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return this.Tatparaya_preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return this.Tatparaya_preferences.getInt(key, defValue);
    }

    public SharedPreferences getPrefernce() {
        if (this.Tatparaya_preferences != null) {
            return this.Tatparaya_preferences;
        }
        return null;
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so later reads see the
     * value right away, but a write error is never reported to the caller.
     */
    public void putInt(String key, int value) {
        this.Tatparaya_preferences.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        this.Tatparaya_preferences.edit().putString(key, value).apply();
    }
}
