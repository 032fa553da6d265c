package app.callbacks;

import app.garvotec.AppState;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_SplashActivity_HH;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * After sign-in finishes, stores the user value in AppState.authToken, passes it into metadata and
 * writes a record under "users". A failed task or a null user does nothing.
 */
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
            yc.f_2 user2 = firebaseAuth.f;
            if (user2 != null) {
                AppState.authToken = user2.j1();
                // String.valueOf turns a null token into the text "null" rather than throwing.
                String valueOf = String.valueOf(AppState.authToken);
                gd.i_2 metadata = bd.g_2.a().a.g.d;
                Objects.requireNonNull(metadata);
                String limitedId = gd.b_2.a(valueOf, 1024);
                boolean changed = false;
                // Compare and set happen under one lock on metadata.f, so two callers cannot both
                // see the old value and both report a change.
                synchronized (metadata.f) {
                    String current = metadata.f.getReference();
                    // This null-safe comparison sets the value only when it differs, including
                    // when exactly one side is null.
                    if (limitedId == null ? current != null : !limitedId.equals(current)) {
                        metadata.f.set(limitedId, true);
                        changed = true;
                    }
                }
                // Persisting runs outside the lock, only when the id changed
                if (changed) {
                    metadata.b.b(new gd.h_2(metadata));
                }

                Map<String, String> userMap = new HashMap<>();
                userMap.put("firebaseUid", AppState.authToken);
                userMap.put("deviceId", deviceId);
                // Device local time in 24-hour form with seconds, using the default time zone, not
                // UTC.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date date = new Date();
                String currentDate = dateFormat.format(date);
                userMap.put("date", currentDate);

                // The document id and the firebaseUid field both come from AppState.authToken.
                user.a("users").a(AppState.authToken).a(userMap)
                        .addOnSuccessListener(SplashCallbacks.LOG_ONLY)
                        .addOnFailureListener(MultiCallback.LOG_ERROR_LISTENER);
            }
        }
    }

    public UserRecordSaveListener(Object object, String str, Object object2) {
        this.auth = object;
        this.deviceId = str;
        this.firestore = object2;
    }
}
