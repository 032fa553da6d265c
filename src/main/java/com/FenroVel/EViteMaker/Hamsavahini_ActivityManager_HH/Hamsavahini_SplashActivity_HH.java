/*
 * Runs the launch screen. On create it logs an app-open analytics event, counts launches, and
 * fills shared AppState fields: the install referrer, a decoded native string, the overlay
 * catalogue and the display metrics. It then builds a device key, makes sure a Firebase user
 * exists, writes that user's record to Firestore and posts a registration JSON over OkHttp. The
 * screen moves on only from the HTTP callback: failure and every response both end in
 * openNextScreen. When nobody is signed in, registration waits for the anonymous sign-in task to
 * complete, whether it succeeds or not.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ApiManager_HH.MyClass;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.CryptoHelper;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_ApplicationClass_HH;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.astronomy.BaseActivity;
import app.callbacks.DispatchRunnable;
import app.garvotec.AppState;
import com.android.installreferrer.api.InstallReferrerClient;

public class Hamsavahini_SplashActivity_HH extends BaseActivity {

    /**
     * Passed to getPreferences; 0 is the same value as Context.MODE_PRIVATE.
     */
    public static final int PRIVATE_MODE = 0;
    public static int status;

    /**
     * Single-thread executor so the install-referrer work runs off the main thread; onDestroy
     * casts it to ExecutorService, which holds because newSingleThreadExecutor returns one.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    @SuppressLint({"MissingInflatedId", "WrongThread", "HardwareIds"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View decorView = getWindow().getDecorView();
        // LAYOUT_FULLSCREEN lets the layout extend under the status bar without hiding the bar.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        Bundle bundle = new Bundle();
        bundle.putString("Opentheapp", "appopen");
        mFirebaseAnalytics.logEvent("Opentheapp", bundle);

        setContentView(R.layout.splash_screen);


        // getPreferences is this activity's own preference file, separate from "MyAppPrefs" below.
        // When the flag is set, the cached "installref" is used, defaulting to an empty string.
        // Otherwise the referrer client is handed to DispatchRunnable on the background executor.
        if (getPreferences(PRIVATE_MODE).getBoolean("checkedInstallReferrer", false)) {
            AppState.userId = getPreferences(PRIVATE_MODE).getString("installref", "");
        } else {
            InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
            executor.execute(new DispatchRunnable(this, referrerClient, 1)); // Run this on background thread.
        }


        SharedPreferences prefs = getSharedPreferences("MyAppPrefs", MODE_PRIVATE);

        // Get the current count, default to 0 if not set
        int appOpenCount = prefs.getInt("appOpenCount", 0);
        // First launch reads the default 0 and stores 1, so AppState.retryCount is 1; the tenth
        // launch stores 10.
        appOpenCount++; // Increment count

        // Save the updated count
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("appOpenCount", appOpenCount);
        // apply writes to disk asynchronously, but later reads in this process already see the new
        // value.
        editor.apply();
        AppState.retryCount = appOpenCount;
        LottieAnimationView lottieAnimationView = findViewById(R.id.splashScreenAnimation);

        Animator.AnimatorListener listenerAdapter = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animator) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {
            }
        };
        lottieAnimationView.addAnimatorListener(listenerAdapter);

        String url = Build.MODEL;
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String countryRegion = tm.getNetworkCountryIso();

        MyClass myClass = new MyClass();
        // The native string is Base64-decoded and read as UTF-8. If building the String throws,
        // output stays null, and the check below treats that like an empty result.
        String myString = myClass.nativeFunction();
        byte[] data = Base64.decode(myString, Base64.DEFAULT);
        String output = null;
        try {
            output = new String(data, "UTF-8");
        } catch (Exception e) {
        }
        AppState.shareUrl = output;
        if(AppState.shareUrl == null || AppState.shareUrl.equals("")){
            // addValueEventListener stays attached and fires on each change to the "apikeynew"
            // node until it is removed.
            FirebaseDatabase.getInstance().getReference().child("apikeynew").addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            });
        }


        AppState appState = new AppState(this);
        // The screen size the lists' cards and rows are sized from (AppState.displayMetrics), read once here.
        getWindowManager().getDefaultDisplay().getMetrics(AppState.displayMetrics);
        //Get App Version
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        String id = AppState.userId;

        //Razorpay Section
        AppState.razorpayKey = "YOUR_RAZORPAY_KEY_ID";

        // A fresh array replaces any earlier one on each launch. Each entry has a title and an
        // isPro flag, and list order is array order. If a put threw, the empty catch would leave
        // the array partly filled.
        AppState.jsonArray = new JSONArray();
        try {


            // "None" is always at index 0, ahead of the overlay entries.
            AppState.jsonArray.put(new JSONObject().put("title", "None").put("isPro", false));
            AppState.jsonArray.put(new JSONObject().put("title", "love_dots_184").put("isPro", true));
            AppState.jsonArray.put(new JSONObject().put("title", "OverlayGlitchCRT").put("isPro", false));
            AppState.jsonArray.put(new JSONObject().put("title", "OverlayRedAndWhiteDustMovementFast").put("isPro", true));
            AppState.jsonArray.put(new JSONObject().put("title", "OverlayGreenPurpleDotsFadeInOut").put("isPro", false));
            AppState.jsonArray.put(new JSONObject().put("title", "OverlayRedHeartWhiteDotsFadeInOut").put("isPro", true));


            AppState.jsonArray.put(new JSONObject().put("title", "OverlayJugnusUTurns").put("isPro", false));
            AppState.jsonArray.put(new JSONObject().put("title", "OverlayRedPurpleDust").put("isPro", true));
            AppState.jsonArray.put(new JSONObject().put("title", "OverlayRedPurpleDust2").put("isPro", false));
            AppState.jsonArray.put(new JSONObject().put("title", "Overlayswhite_pink_dots_189").put("isPro", false));


            AppState.jsonArray.put(new JSONObject().put("title", "OverlaySquareTriangles").put("isPro", true));

            AppState.jsonArray.put(new JSONObject().put("title", "P5").put("isPro", false));

            AppState.jsonArray.put(new JSONObject().put("title", "OverlayWhiteDotsVapourWithFadeInOut").put("isPro", true));
            AppState.jsonArray.put(new JSONObject().put("title", "OverlayWhiteHeartsFadeInOut").put("isPro", true));
            AppState.jsonArray.put(new JSONObject().put("title", "OverlayYellowHeartVapour").put("isPro", true));
            AppState.jsonArray.put(new JSONObject().put("title", "round_white_191").put("isPro", false));
            AppState.jsonArray.put(new JSONObject().put("title", "OverlayYellowHeartWithRainFalling").put("isPro", true));
            AppState.jsonArray.put(new JSONObject().put("title", "P30").put("isPro", false));
            AppState.jsonArray.put(new JSONObject().put("title", "P25").put("isPro", false));
            AppState.jsonArray.put(new JSONObject().put("title", "P29").put("isPro", false));
            AppState.jsonArray.put(new JSONObject().put("title", "P7").put("isPro", true));
            AppState.jsonArray.put(new JSONObject().put("title", "P24").put("isPro", false));




        } catch (Exception e) {
        }

        String ANDROID_ID = Settings.Secure.getString(Hamsavahini_SplashActivity_HH.this.getContentResolver(),
                Settings.Secure.ANDROID_ID);


        // Device fingerprint built from build properties
        String m_szDevIDShort = Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.DEVICE.length() % 10 +
                Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE +
                Build.USER.length() % 10;

        // m_szDevIDShort is a String, not a number. The first ten length%10 terms add as ints,
        // then Build.TYPE switches the expression to concatenation. For example, a sum of 42, TYPE
        // "user" and a USER length of 8 give "42user8".
        String m_szUniqueID = null;

        try {

            String m_szDevIDShortr = m_szDevIDShort + "";
            // The field is read by reflection. Any failure, including toString on a null value,
            // drops into the fallback below.
            String serial = Build.class.getField("SERIAL").get(null).toString();
            // The high 64 bits come from the prefix's hashCode and the low 64 bits from the
            // serial's, so the same inputs give the same UUID on every launch.
            UUID deviceUuid = new UUID(m_szDevIDShortr.hashCode(), serial.hashCode());
            m_szUniqueID = deviceUuid.toString();

        } catch (Exception e) {
            // Fallback when the build serial is unavailable
            String m_szDevIDShortr = m_szDevIDShort + "";
            // The serial hash is replaced by a fixed constant, so the ID still depends only on the
            // prefix string and stays stable across launches.
            UUID deviceUuid = new UUID(m_szDevIDShortr.hashCode(), -905839116);
            m_szUniqueID = deviceUuid.toString();
        }

        // The same derived key goes into both the Firestore user document and the registration
        // JSON as the device ID.
        String deviceKey = CryptoHelper.deriveKey(ANDROID_ID, "$$", m_szUniqueID);

        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        FirebaseUser mUser = mAuth.getCurrentUser();
        // Non-null only when no user is signed in; it is reused at the end to delay registration
        // until sign-in completes.
        Task<AuthResult> signInTask = mUser == null ? mAuth.signInAnonymously() : null;
        if (mUser != null) {
            String firebaseUid = mUser.getUid();
            AppState.authToken = firebaseUid;
            // "UserID" is read from AppState's preferences, defaulting to 0 when never stored.
            AppState.lastPosition = AppState.prefs.prefs.getInt("UserID", 0);
            Map<String, Object> User = new HashMap<>();

            User.put("firebaseUid", firebaseUid);
            User.put("userId", AppState.lastPosition);
            User.put("deviceId", deviceKey);

            // Get the current date and time
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // This format uses the default locale; the sign-in branch below builds the same
            // pattern without one.
            String currentDateandTime = dateFormat.format(new Date());

            User.put("date", currentDateandTime);

            boolean hasChanges = AppState.prefs.prefs.getBoolean("isUserSynced", false);

            // set overwrites the whole users/<uid> document. The listeners are empty, so the
            // write's outcome does not change the flow.
            db.collection("users").document(AppState.authToken)
                    .set(User)
                    .addOnSuccessListener(documentReference -> {
                    })
                    .addOnFailureListener(e -> {
                    });

        } else {
            // Runs only on the anonymous sign-in path. If sign-in fails, no document is written
            // and AppState.authToken is not set here.
            signInTask.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    Map<String, Object> User = new HashMap<>();
                    // After a successful sign-in, getCurrentUser returns the newly created
                    // anonymous user.
                    String firebaseUid = mAuth.getCurrentUser().getUid();
                    AppState.authToken = firebaseUid;


                    User.put("firebaseUid", firebaseUid);
                    AppState.lastPosition = AppState.prefs.prefs.getInt("UserID", 0);
                    User.put("userId", AppState.lastPosition);
                    User.put("deviceId", deviceKey);

                    // Get the current date and time
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // Same pattern as the signed-in branch, giving strings like "yyyy-MM-dd
                    // HH:mm:ss" in local time.
                    String currentDateandTime = dateFormat.format(new Date());

                    User.put("date", currentDateandTime);

                    boolean hasChanges = AppState.prefs.prefs.getBoolean("isUserSynced", false);

                    db.collection("users").document(AppState.authToken)
                            .set(User)
                            .addOnSuccessListener(documentReference -> {
                            })
                            .addOnFailureListener(e -> {
                            });


                }

            });
        }

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                // On failure, AppState.shareText keeps whatever value it had before.
                if (!task.isSuccessful()) {
                    return;
                }

                // Get new FCM registration token
                String token = task.getResult();
                AppState.shareText = token;
            }
        });

        Hamsavahini_ApplicationClass_HH mApplicationClass_HH = (Hamsavahini_ApplicationClass_HH) getApplication();
        String versionName = "";
        try {
            // If the lookup throws, versionName stays "" and that is what gets sent as AppVersion.
            versionName = Hamsavahini_SplashActivity_HH.this.getPackageManager().getPackageInfo(Hamsavahini_SplashActivity_HH.this.getPackageName(), 0).versionName;
            Log.d("APP_VERSION", "Version Name: " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Read again so the registration carries the current stored UserID.
        AppState.lastPosition = AppState.prefs.prefs.getInt("UserID", 0);

        // ✅ API URL
        String API_URL = AppState.host("https://savedata.example/api/NewWeb/WebRegisterUserCsv");

        // ✅ Create the JSON payload
        MediaType JSON = MediaType.get("application/json; charset=utf-8");
        // A final copy is needed because versionName is reassigned inside the try, so the lambda
        // cannot capture it.
        final String appVersion = versionName;
        // The JSON is built when the runnable runs, not when it is defined. That way
        // AppState.authToken is read after sign-in has had its chance to set it.
        Runnable sendRegistration = () -> {
        JSONObject json = new JSONObject();
        try {
            // When no JSON put succeeds, missing keys are simply absent from the posted body,
            // because the exception is only printed.
            json.put("UserId", AppState.lastPosition);
            json.put("DeviceID", deviceKey);
            json.put("FirebaseId", AppState.authToken);
            json.put("AppVersion", appVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Initialize OkHttp client with timeouts
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .callTimeout(30, TimeUnit.SECONDS)
                .build();

        // Create request body with JSON data
        RequestBody body = RequestBody.create(json.toString(), JSON);

        // ✅ Build the API request
        Request request = new Request.Builder()
                .url(API_URL)
                .post(body)
                .addHeader("accept", "text/plain")
                .addHeader("Content-Type", "application/json")
                .build();

        // ✅ Make the API call asynchronously
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Timeouts of up to 30 seconds also end here, so the splash always advances even
                // without a network. OkHttp runs this callback on its own thread.
                Log.e("API_ERROR", "Request failed", e);
                openNextScreen();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is read only on success. close releases the connection in both cases,
                // and must come before leaving the screen.
                if (response.isSuccessful()) {
                    Log.d("API_SUCCESS", "Response: " + response.body().string());
                }
                response.close();
                openNextScreen();
            }
        });
        };
        // This listener is added after the one that writes Firestore, and fires on failure as well
        // as success.
        if (signInTask != null) {
            signInTask.addOnCompleteListener(t -> sendRegistration.run());
        } else {
            sendRegistration.run();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // shutdown stops the executor taking new tasks but lets an already running referrer task
        // finish.
        super.onDestroy();
        ((ExecutorService) executor).shutdown();
    }

    public void openNextScreen() {
        // A true flag goes to Hamsavahini_MainActivity_HH, otherwise to MainActivity. finish
        // removes the splash, so Back never returns to it.
        if (AppState.prefs.prefs.getBoolean("pref_previously_started", false)) {
            Intent mIntent = new Intent(this, Hamsavahini_MainActivity_HH.class);
            startActivity(mIntent);
            finish();
        } else {
            Intent mIntent = new Intent(this, MainActivity.class);
            startActivity(mIntent);
            finish();
        }
    }
}
