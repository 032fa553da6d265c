/*
 * Focus listener whose callback and constructor are both empty, so attaching it has no effect on
 * focus changes.
 */
package app.callbacks;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanuaEcardlNewmulti;

public class EditFocusListener implements View.OnFocusChangeListener {
  @Override
  public void onFocusChange(View editText, boolean hasFocus) {
  }
  public EditFocusListener(EditWeddingDatamanuaEcardlNewmulti activity) {
  }
}
