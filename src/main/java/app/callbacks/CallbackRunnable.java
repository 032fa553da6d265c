package app.callbacks;

import android.app.ProgressDialog;
import android.view.Surface;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ProgressTaskHelper;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.SyncEngine;
import com.google.firebase.firestore.remote.RemoteStore;
import com.google.firebase.firestore.util.Logger;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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
        ProgressTaskHelper.FailureListener failureListener = (ProgressTaskHelper.FailureListener) first;
        ProgressDialog a = (ProgressDialog) second;

        if (a != null && a.isShowing() && !failureListener.this$0.parent.callback.this$0.isFinishing()
                && !failureListener.this$0.parent.callback.this$0.isDestroyed()) {
          a.dismiss();
        }

        break;
      case 1:
        va.p_2.a_2 obj3 = (va.p_2.a_2) first;
        Surface b = (Surface) second;
        va.p_2 videoListener = obj3.b;
        int ignored = ua.a0_2.a;

        videoListener.onRenderedFirstFrame(b);

        break;
      case 2:
        FirestoreClient obj4 = (FirestoreClient) first;
        le.e_2 c = (le.e_2) second;
        h.a_2.l(obj4.f != null, "SyncEngine not yet initialized");
        Object[] args = {c.a};
        Logger.a(Logger.Level.DEBUG, "FirestoreClient", "Credential changed. Current user: %s", args);
        SyncEngine syncEngine = obj4.f;
        boolean userChanged = !syncEngine.m.equals(c);
        syncEngine.m = c;
        if (userChanged) {
          Iterator<Map.Entry<Integer, List<TaskCompletionSource<Void>>>> iterator = syncEngine.k.entrySet()
                  .iterator();
          while (iterator.hasNext()) {
            for (TaskCompletionSource<Void> source : iterator.next().getValue()) {
              source.setException(new FirebaseFirestoreException("'waitForPendingWrites' task is cancelled due to User change.",
                      FirebaseFirestoreException.Code.CANCELLED));
            }
          }
          syncEngine.k.clear();
          com.google.firebase.firestore.local.a_2 localStore = syncEngine.a;
          List<qe.g_2> batchesBefore = localStore.c.j();
          localStore.a(c);
          localStore.a.u("Start IndexManager", new androidx.appcompat.widget.f_2(localStore, 1));
          localStore.a.u("Start MutationQueue", new qa.p_2(localStore, 1));
          List<qe.g_2> batchesAfter = localStore.c.j();
          com.google.firebase.database.collection.c_2 changedKeys = pe.f_2.b;
          for (Iterator batchLists = Arrays.asList(new List[]{batchesBefore, batchesAfter}).iterator(); batchLists.hasNext();) {
            List batches = (List) batchLists.next();
            Iterator batchIterator = batches.iterator();
            while (batchIterator.hasNext()) {
              for (qe.f_2 mutation : ((qe.g_2) batchIterator.next()).d) {
                changedKeys = changedKeys.a(mutation.a);
              }
            }
          }
          syncEngine.h(localStore.f.c(changedKeys), null);
        }
        RemoteStore remoteStore = syncEngine.b;
        if (remoteStore.f) {
          Object[] noArgs = new Object[0];
          Logger.a(Logger.Level.DEBUG, "RemoteStore", "Restarting streams for new credential.", noArgs);
          remoteStore.d();
        }

        break;
      default:
        fm.f_2 obj = (fm.f_2) first;
        Throwable b2 = (Throwable) second;

        ((fm.i_2) obj.a.a).d(b2);

        break;
    }
  }
}
