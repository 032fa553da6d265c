/*
 * Sets up process-wide services when the app starts. onCreate publishes the application as static
 * appContext and instance, and builds one shared video cache proxy with a 1 GiB limit. It stores
 * that proxy in both VideoCacheHolder.proxy and AppState.videoCacheProxy, then starts ads and
 * Firebase with offline database persistence. registerReceiver is overridden so receivers
 * registered on this object carry an export flag on newer platforms.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;

import androidx.appcompat.widget.VectorEnabledTintResources;

import androidx.multidex.MultiDex;

import app.garvotec.AppState;
import cache.VideoCacheHolder;

import com.android.volley.RequestQueue;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;

public class Hamsavahini_ApplicationClass_HH extends android.app.Application {
    public static Context appContext;

    public RequestQueue requestQueue;
    /**
     * Set in onCreate, so getInstance returns null if called before the application has been
     * created.
     */
    public static Hamsavahini_ApplicationClass_HH instance;
    public String appKey;
    public static synchronized Hamsavahini_ApplicationClass_HH getInstance() {
        return instance;
    }
    /**
     * Cancels every queued request tagged with source; does nothing while requestQueue is null.
     */
    public void cancelRequests(Object source) {
        if (null != requestQueue) {
            requestQueue.cancelAll(source);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so secondary dex files are available before onCreate or
        // any other app code runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        instance = this;
        appKey = "dN3apY7M80iUT1mQSaamaHvI/P0=";

        FirebaseAnalytics.getInstance(this);

        float density = getApplicationContext().getResources().getDisplayMetrics().density;

        VectorEnabledTintResources.setCompatVectorFromResourcesEnabled(true);

        // A builder with no detections enabled replaces whatever VM policy was set before, so no
        // VM-level StrictMode checks stay active.
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder()
                .build();
        StrictMode.setVmPolicy(vmPolicy);

        Context context = getApplicationContext();
        Hamsavahini_ApplicationClass_HH app = (Hamsavahini_ApplicationClass_HH) context.getApplicationContext();
        // Create the video cache proxy once, preferring the external cache directory
        if (VideoCacheHolder.proxy == null) {
            Context cacheContext = context.getApplicationContext();
            String storageState = "";
            try {
                storageState = Environment.getExternalStorageState();
            } catch (NullPointerException e) {
            }
            File cacheDir;
            // The external Android/data/<package>/cache folder is used only when storage is
            // mounted and the SDK is 28 or lower. Otherwise, or if the folder cannot be created,
            // the internal cache dir is used, and a fixed /data/data path only if that is null.
            if ("mounted".equals(storageState) && Build.VERSION.SDK_INT <= 28) {
                File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
                cacheDir = new File(new File(dataDir, cacheContext.getPackageName()), "cache");
                if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                    Log.e("HttpProxyCacheDebuger", "Unable to create external cache directory");
                    cacheDir = null;
                }
            } else {
                cacheDir = null;
            }
            if (cacheDir == null) {
                cacheDir = cacheContext.getCacheDir();
            }
            if (cacheDir == null) {
                String path = new StringBuilder("/data/data/").append(cacheContext.getPackageName()).append("/cache/")
                        .toString();
                Log.e("HttpProxyCacheDebuger", "Can't define system cache directory! '" + path + "%s' will be used.");
                cacheDir = new File(path);
            }
            File videoCacheDir = new File(cacheDir, "video-cache");
            // 1073741824 bytes is 1 GiB (1024 * 1024 * 1024); the proxy keeps its files under
            // video-cache inside the chosen folder.
            VideoCacheHolder.proxy = new HttpProxyCacheServer.Builder(cacheContext).cacheDirectory(videoCacheDir)
                    .maxCacheSize(1073741824L).build();
        }
        // The lists read the proxy as AppState.videoCacheProxy.
        AppState.videoCacheProxy = VideoCacheHolder.proxy;
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Google Mobile Ads SDK is now initialized.
            }
        });
        new VideoCacheHolder(getApplicationContext());
        FirebaseApp.initializeApp(getApplicationContext());
        // Enabling offline capability
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
    }


    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // From API 34, apps targeting 34 or higher must pass an export flag when registering
        // receivers for non-system broadcasts or the call throws. This adds RECEIVER_EXPORTED
        // there and keeps the two-argument call on earlier platforms or targets.
        if (Build.VERSION.SDK_INT >= 34 && this.getApplicationInfo().targetSdkVersion >= 34) {
            return super.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            return super.registerReceiver(receiver, filter);
        }
    }
}
