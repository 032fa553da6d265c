/*
 * Firestore success listener and ExoPlayer extractor factory in one class. onSuccess logs a
 * user-created message for every kind; kind 0 stops there, while each other kind, including both
 * ERROR_HANDLER instances, also stores isUserSynced as true in AppState.prefs. The extractor
 * factory hands its work to ExtractorsFactory.EMPTY.
 */
package app.callbacks;

import android.util.Log;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_SplashActivity_HH;
import com.google.android.gms.tasks.OnSuccessListener;

import app.garvotec.AppState;

public final class SplashCallbacks implements OnSuccessListener, com.google.android.exoplayer2.extractor.ExtractorsFactory {
    public static final SplashCallbacks LOG_ONLY = new SplashCallbacks(0);
    public static final SplashCallbacks SYNC_MARKER = new SplashCallbacks(1);
    public static final SplashCallbacks ERROR_HANDLER_ONE = new SplashCallbacks(2);
    public static final SplashCallbacks ERROR_HANDLER_TWO = new SplashCallbacks(3);
    public final int kind;

    public SplashCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
        return com.google.android.exoplayer2.extractor.ExtractorsFactory.EMPTY.createExtractors();
    }

    @Override
    public void onSuccess(Object obj) {
        switch (kind) {
            case 0: {
                // The cast accepts null or a Void, and any other result type throws
                // ClassCastException.
                Void objVoid = (Void) obj;
                int status = Hamsavahini_SplashActivity_HH.status;
                Log.d("Firestore", "User created successfully");
                break;
            }
            default: {
                Void objVoid = (Void) obj;
                Log.d("Firestore", "User created successfully");
                AppState.prefs.setBoolean("isUserSynced", true);
                break;
            }
        }
    }
}
