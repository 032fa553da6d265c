/*
 * Runnable that dismisses a progress dialog belonging to an upload handler's activity.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.GarvotecUploadHandler;

public final class DismissDialogTask implements Runnable {
  public final GarvotecUploadHandler eventPart;
  public final ProgressDialog progressDialog;
  @Override
  public final void run() {
      GarvotecUploadHandler holder = eventPart;
      ProgressDialog dialog = this.progressDialog;
      // Dismissing only while the dialog shows and the activity is neither finishing nor destroyed
      // avoids touching a window that is being torn down.
      if (dialog != null && dialog.isShowing() && !holder.activity.isFinishing() && !holder.activity.isDestroyed()) {
          dialog.dismiss();
      }
  }
  public DismissDialogTask(GarvotecUploadHandler eventPart, ProgressDialog progressDialog) {
      this.eventPart = eventPart;
      this.progressDialog = progressDialog;
  }
}
