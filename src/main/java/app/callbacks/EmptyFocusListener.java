/*
 * A focus listener that ignores its constructor argument and every focus change, so attaching it
 * has no effect.
 */
package app.callbacks;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanuaEcardlNewmulti;

public class EmptyFocusListener implements View.OnFocusChangeListener {

    public EmptyFocusListener(EditWeddingDatamanuaEcardlNewmulti activity) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }
}
