/*
 * Click listener that finishes the activity and then dismisses the dialog, both captured at
 * construction.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanuaEcardlNewmulti;

public class FinishAndDismissListener implements View.OnClickListener {

  public final EditWeddingDatamanuaEcardlNewmulti activity;
  public final Dialog dialog;

  public FinishAndDismissListener(EditWeddingDatamanuaEcardlNewmulti activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    // The dialog is dismissed only after finish has been requested on its activity.
    this.activity.finish();
    this.dialog.dismiss();
  }
}
