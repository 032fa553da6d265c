package app.callbacks;

import android.app.ProgressDialog;

/**
 * Dismisses the rewarded-ad progress dialog of the editor on the UI thread after the ad failed to
 * load, unless it is gone already or the editor is closing.
 */
public final class EcardOwnerHolder implements Runnable {
    public final RewardedAdLoadCallback2 owner;
    public final ProgressDialog dialog;
    public final int kind;

    public EcardOwnerHolder(RewardedAdLoadCallback2 owner, ProgressDialog dialog, int kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (dialog != null && dialog.isShowing() && !owner.activity.isFinishing() && !owner.activity.isDestroyed()) {
            dialog.dismiss();
        }
    }
}
