package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FaceCropPickListener;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.SyncEngine;
import com.google.firebase.firestore.util.Assert;
import com.google.firebase.firestore.util.Logger;

/**
 * Runnable that runs one of several deferred actions, chosen by {@code kind}.
 */
public final class CallbackRunnable implements Runnable {
  public final int kind;
  public final Object first;
  public final Object second;

  public CallbackRunnable(final Object first, final Object second, final int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        FaceCropPickListener failureListener = (FaceCropPickListener) first;
        ProgressDialog a = (ProgressDialog) second;

        if (a != null && a.isShowing() && !failureListener.successListener.handler.owner.isFinishing()
                && !failureListener.successListener.handler.owner.isDestroyed()) {
          a.dismiss();
        }

        break;
      case 1:
        // ExoPlayer's first-frame report reads its event dispatcher's private listener, so it is
        // left out.
        break;
      case 2:
        FirestoreClient obj4 = (FirestoreClient) first;
        User c = (User) second;
        Assert.hardAssert(obj4.syncEngine != null, "SyncEngine not yet initialized");
        Object[] args = {c.getUid()};
        Logger.debug("FirestoreClient", "Credential changed. Current user: %s", args);
        SyncEngine syncEngine = obj4.syncEngine;
        syncEngine.handleCredentialChange(c);

        break;
      default:
        // The error hand-off of a library that nothing in the tree names is left out.
        break;
    }
  }
}
