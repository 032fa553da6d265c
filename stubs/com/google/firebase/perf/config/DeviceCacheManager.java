// Stand-in for Firebase Performance's DeviceCacheManager (Firebase is not served): holds the
// shared preferences that Performance's settings are cached in, once a context has loaded them.
package com.google.firebase.perf.config;

import android.content.SharedPreferences;

public final class DeviceCacheManager {
    public volatile SharedPreferences sharedPref;
}
