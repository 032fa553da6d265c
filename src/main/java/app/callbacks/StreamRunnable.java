package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ProgressTaskHelper;
import com.google.firebase.firestore.util.Logger;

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
        ProgressTaskHelper.SuccessListener successListener = (ProgressTaskHelper.SuccessListener) first;
        ProgressDialog a = (ProgressDialog) second;

        if (a != null && a.isShowing() && !successListener.this$0.parent.callback.this$0.isFinishing()
                && !successListener.this$0.parent.callback.this$0.isDestroyed()) {
          a.dismiss();
        }

        break;
      case 1:
        va.p_2.a_2 obj3 = (va.p_2.a_2) first;
        w8.z_2 b = (w8.z_2) second;
        va.p_2 videoListener = obj3.b;
        int ignored = ua.a0_2.a;

        videoListener.onVideoInputFormatChanged(b);

        break;
      case 2:
        se.a_2.c_2 obj4 = (se.a_2.c_2) first;
        Object b2 = second;

        if (Logger.b()) {
          String simpleName = obj4.this$0.getClass().getSimpleName();
          Object[] args = {System.identityHashCode(obj4.this$0), b2};
          Logger.a(Logger.Level.DEBUG, simpleName, "(%x) Stream received: %s", args);
        }
        obj4.this$0.f(b2);

        break;
      default:
        te.j_2 obj = (te.j_2) first;
        Runnable b3 = (Runnable) second;

        b3.run();
        obj.b.release();

        break;
    }
  }
}
