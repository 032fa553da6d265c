/*
 * Keeps one form field's text and its character counter in step. Each edit stores the new text
 * into the field detail at index and redraws the counter as "length/limit", colouring it by how
 * full the field is. The before and after hooks do nothing.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import cn.pedant.SweetAlert.R;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanuaEcardlNewmulti;
import com.FenroVel.EViteMaker.models.ecardmodels.FieldDetail;

public class CharacterCountWatcher implements TextWatcher {

    public final EditWeddingDatamanuaEcardlNewmulti activity;
    public final FieldDetail[] details;
    public final int index;
    public final TextView counter;
    public final int maxIndex;

    public CharacterCountWatcher(EditWeddingDatamanuaEcardlNewmulti activity,
                                 FieldDetail[] details,
                                 int index, TextView counter,
                                 int maxIndex) {
        this.activity = activity;
        this.details = details;
        this.index = index;
        this.counter = counter;
        this.maxIndex = maxIndex;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        details[index].setFilldata(s.toString());
        // The limit shown comes from details[maxIndex], not details[index]. For example, with 12
        // typed characters and a limit of 40 the counter reads "12/40".
        String visibleTextCount = s.length() + "/" + details[maxIndex].getMaxLineCharacter();
        counter.setText(visibleTextCount);

        // The checks run in order. Empty text gets the normal text colour, a length exactly equal
        // to details[index]'s limit turns red, and any other length uses the counter colour.
        if (s.toString().isEmpty()) {
            counter.setTextColor(activity.getResources().getColor(R.color.text_color));
        } else if (details[index].getMaxLineCharacter() == s.length()) {
            counter.setTextColor(activity.getResources().getColor(R.color.red));
        } else {
            counter.setTextColor(activity.getResources().getColor(R.color.counter_text_color));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
