/*
 * Firestore success listener and ExoPlayer extractor factory combined. Each of the three defined
 * kinds logs a user-created message and sets isUserSynced to true in AppState.prefs; a kind
 * outside 0 to 2 does nothing. The factory returns a single Mp4Extractor, so MP4 is the only
 * container format it offers the player.
 */
package app.callbacks;

import android.util.Log;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_SplashActivity_HH;
import com.google.android.gms.tasks.OnSuccessListener;

import app.garvotec.AppState;

public final class UserCreatedListener implements OnSuccessListener, com.google.android.exoplayer2.extractor.ExtractorsFactory {
    public static final UserCreatedListener SPLASH_SUCCESS = new UserCreatedListener(0);
    public static final UserCreatedListener SUCCESS_ONE = new UserCreatedListener(1);
    public static final UserCreatedListener SUCCESS_TWO = new UserCreatedListener(2);
    public final int kind;

  public UserCreatedListener(int kind) {
      this.kind = kind;
  }

  @Override
  public com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
    // Each call builds a new array and a new extractor instead of sharing one.
    return new com.google.android.exoplayer2.extractor.Extractor[]{ new com.google.android.exoplayer2.extractor.mp4.Mp4Extractor() };
  }

  @Override
  public void onSuccess(Object obj) {
      switch (kind) {
          case 0: {
              // Casting to Void throws ClassCastException for any result that is neither null nor
              // a Void.
              Void voidResult = (Void) obj;
              int status = Hamsavahini_SplashActivity_HH.status;
              Log.d("Firestore", "User created successfully");
              AppState.prefs.setBoolean("isUserSynced", true);
              break;
          }
          case 1: {
              Void voidResult = (Void) obj;
              Log.d("Firestore", "User created successfully");
              AppState.prefs.setBoolean("isUserSynced", true);
              break;
          }
          case 2: {
              Void voidResult = (Void) obj;
              Log.d("Firestore", "User created successfully");
              AppState.prefs.setBoolean("isUserSynced", true);
              break;
          }
      }
  }
}
