package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FaceCropPickListener;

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
    }
  }
}
