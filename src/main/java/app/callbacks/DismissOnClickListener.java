/*
 * Click listener that dismisses the dialog it was built with; the activity passed to the
 * constructor is not kept.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanuaEcardlNewmulti;

public class DismissOnClickListener implements View.OnClickListener {

  public final Dialog dialog;

  public DismissOnClickListener(EditWeddingDatamanuaEcardlNewmulti activity, Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    this.dialog.dismiss();
  }
}
