/*
 * Defers one of two actions to whatever later runs this Runnable, and the tag decides how receiver
 * and argument are cast. Tag 0 treats them as a RewardedAdCallback and a ProgressDialog. Any other
 * tag treats them as a LocalStore and a ByteString, and passes the bytes to setLastStreamToken. If
 * the tag and the objects don't match, a ClassCastException is thrown when run() executes, not
 * when the object is built.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.RewardedAdCallback;
import com.google.firebase.firestore.local.LocalStore;
import com.google.protobuf.ByteString;

// Either dismisses a progress dialog or hands bytes to a firestore component, chosen by tag.
public final class DialogOrCacheRunnable implements Runnable {
    public final Object receiver;
    public final Object argument;
    public final int tag;

    public DialogOrCacheRunnable(Object receiver, Object argument, int tag) {
        this.tag = tag;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        ProgressDialog progressDialog;
        switch (this.tag) {
            case 0:
                RewardedAdCallback loadCallback = (RewardedAdCallback) this.receiver;
                progressDialog = (ProgressDialog) this.argument;
                // The dialog is dismissed only when it is non-null and showing, and the owner's
                // activity is neither finishing nor destroyed. In every other case the branch does
                // nothing.
                if (progressDialog != null && progressDialog.isShowing() && !loadCallback.listener.owner.activity.isFinishing() && !loadCallback.listener.owner.activity.isDestroyed()) {
                    progressDialog.dismiss();
                    return;
                }
                return;
            default:
                LocalStore target = (LocalStore) this.receiver;
                ByteString byteString = (ByteString) this.argument;
                target.setLastStreamToken(byteString);
                return;
        }
    }
}
