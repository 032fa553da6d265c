package app.callbacks;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;

/**
 * The target's type depends on the method called: a player state update, the main activity, or an
 * event store.
 */
public final class PlayerErrorHandler implements SweetAlertDialog.OnSweetClickListener, t8.SynchronizationGuard.CriticalSection, w8.BasePlayer.ListenerInvocation {
    public final Object target;

    public PlayerErrorHandler(Object target) {
        this.target = target;
    }

    @Override
    public void invokeListener(w8.Player.EventListener handler) {
        handler.onPlayerError(((w8.PlayerImpl.StateUpdate) this.target).state.error);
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
        s8.EventStore store = (s8.EventStore) this.target;
        // Runs the store's cleanup as the guarded critical section and returns its result.
        return store.cleanUp();
    }
}
