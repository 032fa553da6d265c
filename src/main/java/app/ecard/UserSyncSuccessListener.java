/*
 * Shared success callback that logs the user creation and sets the "isUserSynced" preference to
 * true. The result is cast to Void and otherwise unused.
 */
package app.ecard;

import android.util.Log;

import app.garvotec.AppState;

import com.google.android.gms.tasks.OnSuccessListener;

public final class UserSyncSuccessListener implements OnSuccessListener {
    public static final UserSyncSuccessListener instance = new UserSyncSuccessListener();

    @Override
    public void onSuccess(Object obj) {
        Void v = (Void) obj;
        Log.d("Firestore", "User created successfully");
        AppState.prefs.setBoolean("isUserSynced", true);
    }
}
