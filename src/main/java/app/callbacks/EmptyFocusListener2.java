/*
 * A focus listener whose constructor ignores its editor argument and whose onFocusChange does
 * nothing, so attaching it changes no behaviour.
 */
package app.callbacks;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanuaEcardlNewmulti;

public class EmptyFocusListener2 implements View.OnFocusChangeListener {
    public EmptyFocusListener2(EditWeddingDatamanuaEcardlNewmulti editWeddingDatamanuaEcard) {
    }

    @Override
    public void onFocusChange(View view, boolean z) {
    }
}
