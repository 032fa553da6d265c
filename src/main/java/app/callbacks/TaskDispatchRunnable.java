/*
 * Runs one of two tasks chosen by kind. Kind 0 treats target and arg as an upload handler and a
 * progress dialog, and dismisses the dialog if it is showing and the activity is alive. Any other
 * kind treats them as a Firestore remote store and a network status, and restarts its streams on a
 * real reachability change. target and arg must hold the types for their kind, or the casts throw.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.GarvotecUploadHandler;
import com.google.firebase.firestore.core.OnlineState;
import com.google.firebase.firestore.remote.ConnectivityMonitor;
import com.google.firebase.firestore.remote.RemoteStore;
import com.google.firebase.firestore.util.Logger;

import java.util.Objects;

public final class TaskDispatchRunnable implements Runnable {
    
    /**
     * 0 picks the dialog task; every other value picks the network task.
     */
    public final int kind;
    public final Object arg;
    public final Object target;

    public TaskDispatchRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                GarvotecUploadHandler h = (GarvotecUploadHandler) target;
                ProgressDialog d = (ProgressDialog) arg;

                Objects.requireNonNull(h);

                if (d != null && d.isShowing() && !h.activity.isFinishing() && !h.activity.isDestroyed()) {
                    d.dismiss();
                }

                return;
            }
            default: {
                RemoteStore m = (RemoteStore) target;
                ConnectivityMonitor.NetworkStatus s = (ConnectivityMonitor.NetworkStatus) arg;
                // A null store fails fast here; a null status would throw on equals below.
                Objects.requireNonNull(m);

                // No restart happens when the new reachability already matches the tracked
                // OnlineState, or when the network may not be used.
                if ((s.equals(ConnectivityMonitor.NetworkStatus.REACHABLE) && m.onlineState.equals(OnlineState.ONLINE)) ||
                        (s.equals(ConnectivityMonitor.NetworkStatus.UNREACHABLE) && m.onlineState.equals(OnlineState.OFFLINE)) ||
                        !m.canUseNetwork()) {
                    return;
                }

                Object[] args = new Object[0];
                Logger.debug("RemoteStore", "Restarting streams for network reachability change.", args);

                // Example: status REACHABLE while onlineState is OFFLINE and the network is usable
                // passes every check and reaches this restart.
                m.restartNetwork();
                return;
            }
        }
    }
}
