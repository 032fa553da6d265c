package app.astronomy;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FaceCropPickListener2;

/**
 * Ends a face detection that failed: the progress dialog goes while its activity is alive, and a
 * toast says so. Kind 1: the second check of a crop from the in-app picker (FaceCropPickListener2).
 */
public final class FaceFailureToastRunnable implements Runnable {
    public final Object owner;
    public final ProgressDialog progressDialog;
    public final int kind;

    public FaceFailureToastRunnable(Object owner, ProgressDialog progressDialog, int kind) {
        this.owner = owner;
        this.progressDialog = progressDialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                Activity activity = ((FaceCropPickListener2) owner).faceListener.pickListener.choiceListener.clickListener.holder.owner;
                if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(activity, "Face detection failed", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
