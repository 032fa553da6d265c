package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.RequestController.DialogTaskHolder;

public final class DismissDialogTask implements Runnable {
  public final DialogTaskHolder eventPart;
  public final ProgressDialog progressDialog;
  @Override
  public final void run() {
      DialogTaskHolder holder = eventPart;
      ProgressDialog dialog = this.progressDialog;
      // A null or hidden dialog is skipped. So is any dialog whose activity is finishing or
      // destroyed.
      if (dialog != null && dialog.isShowing() && !holder.owner.activity.isFinishing() && !holder.owner.activity.isDestroyed()) {
          dialog.dismiss();
      }
  }
  public DismissDialogTask(DialogTaskHolder eventPart, ProgressDialog progressDialog) {
      this.eventPart = eventPart;
      this.progressDialog = progressDialog;
  }
}
