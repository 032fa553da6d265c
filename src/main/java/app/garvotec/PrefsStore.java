/*
 * Thin wrapper over the app's default SharedPreferences that stores string lists as one joined
 * string. Every write uses apply, so the in-memory value updates at once and the disk copy later.
 */
package app.garvotec;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class PrefsStore {
	public SharedPreferences prefs;

	public PrefsStore(Context context) {
		this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public ArrayList<String> getStringList(String key) {
		String raw = prefs.getString(key, "");
		// An absent key reads as an empty string, which TextUtils.split turns into an empty list.
		// A stored item that contains the separator comes back as several items.
		return new ArrayList<>(Arrays.asList(TextUtils.split(raw, "‚‗‚")));
	}

	public boolean hasKey(String key) {
		// Only string values count, and a key holding an empty string reads as absent.
		return !prefs.getString(key, "").isEmpty();
	}

	public void setBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}

	public void setInt(String key, int value) {
		prefs.edit().putInt(key, value).apply();
	}

	public void setStringList(String key, ArrayList<String> values) {
		String[] arr = values.toArray(new String[values.size()]);
		prefs.edit().putString(key, TextUtils.join("‚‗‚", arr)).apply();
	}

	public void setString(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}

	public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
		prefs.registerOnSharedPreferenceChangeListener(listener);
	}

	public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
		prefs.unregisterOnSharedPreferenceChangeListener(listener);
	}
}
