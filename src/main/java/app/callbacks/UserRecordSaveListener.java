/*
 * A completion listener for a Firebase Auth task. On success with a signed-in user, it stores the
 * uid in AppState.authToken, sets it as the Crashlytics user id, and writes a users/{uid}
 * Firestore document holding the uid, deviceId and a local timestamp. Shared listeners log the
 * success or failure of the write. A failed task or a missing user does nothing. auth and
 * firestore are held as Object and cast in onComplete, so objects of the wrong type throw
 * ClassCastException there.
 */
package app.callbacks;

import app.garvotec.AppState;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_SplashActivity_HH;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class UserRecordSaveListener implements OnCompleteListener {
    public final Object auth;
    public final String deviceId;
    public final Object firestore;

    @Override
    public final void onComplete(Task task) {
        FirebaseAuth firebaseAuth = (FirebaseAuth) this.auth;
        String deviceId = this.deviceId;
        FirebaseFirestore user = (FirebaseFirestore) this.firestore;
        int privateMode = Hamsavahini_SplashActivity_HH.PRIVATE_MODE;
        if (task.isSuccessful()) {
            FirebaseUser user2 = firebaseAuth.getCurrentUser();
            // With no current user, everything is skipped and AppState.authToken keeps its
            // previous value.
            if (user2 != null) {
                AppState.authToken = user2.getUid();
                String valueOf = String.valueOf(AppState.authToken);
                FirebaseCrashlytics.getInstance().setUserId(valueOf);

                Map<String, String> userMap = new HashMap<>();
                userMap.put("firebaseUid", AppState.authToken);
                userMap.put("deviceId", deviceId);
                // A 24-hour pattern in the device's default time zone and locale. It is formatted
                // here, not on the server.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date date = new Date();
                String currentDate = dateFormat.format(date);
                userMap.put("date", currentDate);

                // set without merge replaces the whole document for this uid on each run. The
                // shared SplashCallbacks and MultiCallback listeners log the success or failure of
                // the write.
                user.collection("users").document(AppState.authToken).set(userMap)
                        .addOnSuccessListener(SplashCallbacks.LOG_ONLY)
                        .addOnFailureListener(MultiCallback.LOG_ERROR_LISTENER);
            }
        }
    }

    /**
     * The arguments come in the order auth, device id, firestore, and are cast later in
     * onComplete.
     */
    public UserRecordSaveListener(Object object, String str, Object object2) {
        this.auth = object;
        this.deviceId = str;
        this.firestore = object2;
    }
}
