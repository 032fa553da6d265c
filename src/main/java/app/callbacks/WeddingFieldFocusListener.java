/*
 * Focus-change listener whose constructor and callback both do nothing, so attaching it leaves
 * focus handling unchanged.
 */
package app.callbacks;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanuaEcardlNewmulti;

public class WeddingFieldFocusListener implements View.OnFocusChangeListener {
    public WeddingFieldFocusListener(EditWeddingDatamanuaEcardlNewmulti activity) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
