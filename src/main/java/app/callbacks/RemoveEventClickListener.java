/*
 * Removes the last event view from the editor's temporary layout when at least index + 1 views
 * remain. It then marks that tab's field details as extra again and steps the current tab counter
 * back by one; otherwise it shows a toast.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanuaEcardlNewmulti;
import com.FenroVel.EViteMaker.models.ecardmodels.FieldDetail;

public class RemoveEventClickListener implements View.OnClickListener {

    public final EditWeddingDatamanuaEcardlNewmulti editor;

    public final int index;

    public RemoveEventClickListener(EditWeddingDatamanuaEcardlNewmulti editor, int index) {
        this.editor = editor;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        EditWeddingDatamanuaEcardlNewmulti editor = this.editor;
        int count = editor.mLinearLayouttemp.getChildCount();
        // Example: with index 2 and three children, 3 - 1 >= 2 holds and the third child is
        // removed; with only two children the toast appears instead.
        if (count - 1 >= index) {
            View fieldView = editor.mLinearLayouttemp.getChildAt(count - 1);
            editor.mLinearLayouttemp.removeView(fieldView);
            //Return the event and change IsExtra Field
            EditWeddingDatamanuaEcardlNewmulti owner = editor;
            // The lookup uses cTAB before the decrement, so the tab being removed is the one
            // marked; a missing entry makes the loop throw.
            FieldDetail[] tFieldDetails = owner.extractExtraData.get(owner.cTAB);
            for (FieldDetail mextraFieldDetails : tFieldDetails) {
                mextraFieldDetails.setIsExtra(true);
            }
            editor.cTAB -= 1;
        } else {
            Toast.makeText(editor.getApplicationContext(), "No event for remove", Toast.LENGTH_LONG).show();
        }
    }
}
