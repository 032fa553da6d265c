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
import android.support.v4.media.b_2;
import android.util.Log;

import androidx.appcompat.widget.VectorEnabledTintResources;

import c4.g_2;

import cache.VideoCacheHolder;

import com.android.volley.Request;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseException;

import app.astronomy.t_2;

import gi.d_2;

import java.io.File;
import java.util.Set;
import java.util.concurrent.Executors;

import k1.a_2;

import o5.c_2;

import p5.f_2;

import yn.a0_2;

public class Hamsavahini_ApplicationClass_HH extends android.app.Application {
    /**
     * appContext and instance are set in onCreate and are null before it runs.
     */
    public static Context appContext;

    public g_2 requestQueue;
    public static Hamsavahini_ApplicationClass_HH instance;
    public String appKey;
    public static synchronized Hamsavahini_ApplicationClass_HH getInstance() {
        return instance;
    }
    /**
     * Cancels each queued request whose x field is the same object as source, compared by
     * reference. It does nothing while requestQueue is null.
     */
    public void cancelRequests(Object source) {
        if (null != requestQueue) {
            // Iterates while holding the collection's own monitor.
            synchronized (requestQueue.b) {
                for (Request<?> request : requestQueue.b) {
                    if (request.x == source) { request.e(); }
                }
            }
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Same steps as installing MultiDex for this application
        Set<File> installedApks = a_2.a;
        Log.i("MultiDex", "Installing application");
        if (a_2.b) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                a_2.c(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir), "secondary-dexes",
                        "", true);
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                throw new RuntimeException(b_2.b("MultiDex installation failed (").append(e.getMessage()).append(").")
                        .toString());
            }
            Log.i("MultiDex", "install done");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        instance = this;
        appKey = "dN8acG8E17eZJ0qVLxmmtJtV/I1=";

        FirebaseAnalytics.getInstance(this);

        float density = getApplicationContext().getResources().getDisplayMetrics().density;

        t_2.a_2 logger = g.g_2.a;
        VectorEnabledTintResources.setCompatVectorFromResourcesEnabled(true);

        // A builder with no detectors replaces any VM policy with one that enables no checks.
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder()
                .build();
        StrictMode.setVmPolicy(vmPolicy);

        Context context = getApplicationContext();
        Hamsavahini_ApplicationClass_HH app = (Hamsavahini_ApplicationClass_HH) context.getApplicationContext();
        // Create the video cache proxy once, preferring the external cache directory
        if (VideoCacheHolder.proxy == null) {
            Context cacheContext = context.getApplicationContext();
            r5.a_2 sourceInfoStorage = new r5.a_2(cacheContext);
            String storageState = "";
            try {
                storageState = Environment.getExternalStorageState();
            } catch (NullPointerException e) {
            }
            File cacheDir;
            // The external app cache is used only when storage is mounted and SDK is 28 or lower.
            // Otherwise the internal cache directory is used.
            if ("mounted".equals(storageState) && Build.VERSION.SDK_INT <= 28) {
                File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
                cacheDir = new File(new File(dataDir, cacheContext.getPackageName()), "cache");
                if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                    d_2.d("HttpProxyCacheDebuger", "Unable to create external cache directory");
                    cacheDir = null;
                }
            } else {
                cacheDir = null;
            }
            if (cacheDir == null) {
                cacheDir = cacheContext.getCacheDir();
            }
            // The hard-coded path is a last resort, used only when getCacheDir() also returns
            // null.
            if (cacheDir == null) {
                String path = b_2.b("/data/data/").append(cacheContext.getPackageName()).append("/cache/")
                        .toString();
                d_2.d("HttpProxyCacheDebuger", "Can't define system cache directory! '" + path + "%s' will be used.");
                cacheDir = new File(path);
            }
            File videoCacheDir = new File(cacheDir, "video-cache");
            Executors.newSingleThreadExecutor();
            if (536870912L <= 0L) {
                throw new IllegalArgumentException("Max size must be positive number!");
            }
            a0_2 fileNameGenerator = new a0_2();
            a.b_2 headerInjector = new a.b_2();
            // 1073741824 is 2^30.
            f_2 diskUsage = new f_2(1073741824L);
            c_2 config = new c_2(videoCacheDir, fileNameGenerator, diskUsage, sourceInfoStorage, headerInjector);
            VideoCacheHolder.proxy = new o5.f_2(config, null);
        }
        // Initialization is asynchronous, and the completion callback does nothing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Google Mobile Ads SDK is now initialized.
            }
        });
        new VideoCacheHolder(getApplicationContext());
        qc.d_2.h(getApplicationContext());
        // Enabling offline capability
        od.d_2 firebaseDatabase = od.d_2.a();
        synchronized (firebaseDatabase) {
            if (firebaseDatabase.c != null) {
                throw new DatabaseException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
            }
            td.d_2 databaseConfig = firebaseDatabase.b;
            synchronized (databaseConfig) {
                if (databaseConfig.l) {
                    throw new DatabaseException("Modifications to DatabaseConfig objects must occur before they are in use");
                }
                databaseConfig.i = true;
            }
        }
    }


    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // From API 34, apps targeting 34 or higher must pass an export flag. Every receiver
        // registered through this method is marked RECEIVER_EXPORTED, so it can receive broadcasts
        // from other apps.
        if (Build.VERSION.SDK_INT >= 34 && this.getApplicationInfo().targetSdkVersion >= 34) {
            return super.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            return super.registerReceiver(receiver, filter);
        }
    }
}
