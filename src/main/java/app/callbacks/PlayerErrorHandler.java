package app.callbacks;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * The target's type depends on the method called: the main activity, or an event store. (The
 * ExoPlayer player-error case R8 merged into this class is left out.)
 */
public final class PlayerErrorHandler implements SweetAlertDialog.OnSweetClickListener, SynchronizationGuard.CriticalSection {
    public final Object target;

    public PlayerErrorHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        Hamsavahini_MainActivity_HH activity = (Hamsavahini_MainActivity_HH) this.target;
        int i = Hamsavahini_MainActivity_HH.DEFAULT_INDEX;
        sweetAlertDialog.dismissWithAnimation();
        // Dismisses the alert, then finishes this activity and those below it with the same
        // affinity.
        activity.finishAffinity();
    }

    @Override
    public Object execute() {
        EventStore store = (EventStore) this.target;
        // Runs the store's cleanup as the guarded critical section and returns its result.
        return store.cleanUp();
    }
}
