/*
 * Keeps one line of a multi-line card field in step with its text box and shows a live character
 * counter. On each change it overwrites the lineIndex entry of the lines array with the typed text
 * plus a newline, joins every entry into the field's fill data, and recolours the counter against
 * the limit held by the detail at maxIndex. Because the array is held by reference, watchers for
 * the other lines of the same field see and keep these updates.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import cn.pedant.SweetAlert.R;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanuaEcardlNewmulti;
import com.FenroVel.EViteMaker.models.ecardmodels.FieldDetail;

public class FieldTextWatcher implements TextWatcher {
    public final EditWeddingDatamanuaEcardlNewmulti activity;
    public final FieldDetail[] details;
    public final int fieldIndex, maxIndex, lineIndex;
    public final String[] lines;
    public final TextView counterView;

    public FieldTextWatcher(EditWeddingDatamanuaEcardlNewmulti activity, FieldDetail[] details, int fieldIndex, String[] lines,
                            int lineIndex, TextView counterView, int maxIndex) {
        this.activity = activity;
        this.details = details;
        this.fieldIndex = fieldIndex;
        this.lines = lines;
        this.lineIndex = lineIndex;
        this.counterView = counterView;
        this.maxIndex = maxIndex;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        final String currentData = details[fieldIndex].getFilldata();
        final String[] currentLines = currentData.split("\n");
        // Each entry carries its own newline, so the join needs no separator; for example, "Ann\n"
        // and "Raj\n" give "Ann\nRaj\n".
        lines[lineIndex] = s.toString() + "\n";
        final String newData = TextUtils.join("", lines);
        details[fieldIndex].setFilldata(newData);

        // The counter reads typed length over the limit, for example "12/30".
        counterView.setText(s.length() + "/" + details[maxIndex].getMaxLineCharacter());

        if (s.toString().isEmpty()) {
            counterView.setTextColor(activity.getResources().getColor(R.color.text_color));
        } else if (details[maxIndex].getMaxLineCharacter() == s.length()) {
            counterView.setTextColor(activity.getResources().getColor(com.FenroVel.EViteMaker.R.color.red));
        }
        else {
            counterView.setTextColor(activity.getResources().getColor(com.FenroVel.EViteMaker.R.color.counter_text_color));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
