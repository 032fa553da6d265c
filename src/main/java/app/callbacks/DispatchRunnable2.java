/*
 * Runs one of several small deferred actions chosen by type, casting target and argument to what
 * that case expects. Type 0 dismisses a progress dialog, 1 registers a provider with a LazySet, 2
 * loads the performance-monitoring preferences and 3 does nothing. Any other value forwards a
 * click to a listener. Whoever creates it must pair target and argument with the right type,
 * because a mismatch fails at the cast when run executes.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FaceCropPickListener2;
import com.google.firebase.components.LazySet;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.config.DeviceCacheManager;

import imagepicker.view.SnackBarView;

import java.util.Objects;

public final class DispatchRunnable2 implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * The parameters come in the order target, argument, case number, which differs from the order
     * of the fields.
     */
    public DispatchRunnable2(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                FaceCropPickListener2 successListener = (FaceCropPickListener2) this.target;
                ProgressDialog progressDialog = (ProgressDialog) this.argument;
                // A null listener throws here, before the dialog is looked at.
                Objects.requireNonNull(successListener);
                // The dialog is dismissed only when it is still showing and the owning activity,
                // reached through the listener chain, is neither finishing nor destroyed. A dialog
                // whose window is going away is left alone, and a null dialog does nothing.
                if (progressDialog != null) {
                    if (progressDialog.isShowing() && !successListener.faceListener.pickListener.choiceListener.clickListener.holder.owner.isFinishing() && !successListener.faceListener.pickListener.choiceListener.clickListener.holder.owner.isDestroyed()) {
                        progressDialog.dismiss();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 1:
                LazySet providerSet = (LazySet) this.target;
                Provider provider = (Provider) this.argument;
                // Under the set's lock, while actualSet is null the provider itself is queued in
                // providers. After that its value is added to actualSet directly.
                synchronized (providerSet) {
                    if (providerSet.actualSet == null) {
                        providerSet.providers.add(provider);
                    } else {
                        providerSet.actualSet.add(provider.get());
                    }
                }
                return;
            case 2:
                DeviceCacheManager prefsHolder = (DeviceCacheManager) this.target;
                Context context = (Context) this.argument;
                // The preferences are loaded once. Later calls, or a null context, leave sharedPref
                // unchanged.
                if (prefsHolder.sharedPref == null && context != null) {
                    prefsHolder.sharedPref = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    return;
                }
                return;
            case 3:
                // PowerMenu's drop-down: its menu window is protected and no class here extends
                // the menu, so this case is left out.
                return;
            default:
                View.OnClickListener onClickListener = (View.OnClickListener) this.target;
                View view = (View) this.argument;
                Interpolator interpolator = SnackBarView.interpolator;
                // Throws NullPointerException for a null listener before invoking it. The view is
                // passed on as it is, even if null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClickListener, "$onClickListener");
                onClickListener.onClick(view);
                return;
        }
    }
}
