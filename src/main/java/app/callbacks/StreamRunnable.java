/*
 * Runs one deferred action chosen by kind: kind 0 dismisses a progress dialog, kind 1 does
 * nothing, kind 2 hands a received message on to its stream, and any other kind runs a wrapped
 * task and then releases a slot on its executor's availableSlots.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FaceCropPickListener;
import com.google.firebase.firestore.util.Logger;
import com.google.firebase.firestore.util.ThrottledForwardingExecutor;

import streams.ManagedStream;

/**
 * Runnable that runs one of several deferred actions, chosen by {@code kind}.
 */
public final class StreamRunnable implements Runnable {
  public final int kind;
  public final Object first;
  public final Object second;

  public StreamRunnable(final Object first, final Object second, final int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        FaceCropPickListener successListener = (FaceCropPickListener) first;
        ProgressDialog a = (ProgressDialog) second;

        // Skips a null or hidden dialog and any whose owning activity is finishing or destroyed;
        // only a live dialog is dismissed.
        if (a != null && a.isShowing() && !successListener.successListener.handler.owner.isFinishing()
                && !successListener.successListener.handler.owner.isDestroyed()) {
          a.dismiss();
        }

        break;
      case 1:
        // ExoPlayer's input format report reads its event dispatcher's private listener, so it is
        // left out.
        break;
      case 2:
        ManagedStream.ResponseObserver obj4 = (ManagedStream.ResponseObserver) first;
        Object b2 = second;

        if (Logger.isDebugEnabled()) {
          String simpleName = obj4.stream.getClass().getSimpleName();
          // The identity hash prints in hex through %x, which tells stream instances apart in the
          // log.
          Object[] args = {System.identityHashCode(obj4.stream), b2};
          Logger.debug(simpleName, "(%x) Stream received: %s", args);
        }
        obj4.stream.onNext(b2);

        break;
      default:
        ThrottledForwardingExecutor obj = (ThrottledForwardingExecutor) first;
        Runnable b3 = (Runnable) second;

        b3.run();
        // Release follows run(), so the slot stays held for the whole task.
        obj.availableSlots.release();

        break;
    }
  }
}
