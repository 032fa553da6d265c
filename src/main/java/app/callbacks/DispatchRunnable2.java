package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FaceCropPickListener2;

import java.util.Objects;

/**
 * One Runnable serves several unrelated tasks. type picks the branch and fixes how target and
 * argument are cast, so a mismatched pair fails with ClassCastException.
 */
public final class DispatchRunnable2 implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public DispatchRunnable2(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // The dialog is dismissed only if it is showing and the owning activity is still
            // alive. A null dialog does nothing.
            case 0:
                FaceCropPickListener2 successListener = (FaceCropPickListener2) this.target;
                ProgressDialog progressDialog = (ProgressDialog) this.argument;
                Objects.requireNonNull(successListener);
                if (progressDialog != null) {
                    if (progressDialog.isShowing() && !successListener.faceListener.pickListener.choiceListener.clickListener.holder.owner.isFinishing() && !successListener.faceListener.pickListener.choiceListener.clickListener.holder.owner.isDestroyed()) {
                        progressDialog.dismiss();
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
