/*
 * Opens a date picker preset to the edit activity's shared calendar. When a date is chosen, it
 * writes the date into that calendar and, as yyyy-MM-dd text, into one text field and the matching
 * field record. Because the activity calendar keeps the last picked date, the next dialog opens on
 * it.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanuaEcardlNewmulti;
import com.FenroVel.EViteMaker.models.ecardmodels.FieldDetail;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DatePickerClickListener implements View.OnClickListener {
    public final EditWeddingDatamanuaEcardlNewmulti editActivity;
    public final EditText textField;
    public final FieldDetail[] fieldDetails;
    /**
     * Position in fieldDetails that receives the picked date; it must be a valid index by the time
     * a date is set.
     */
    public final int index;

    public DatePickerClickListener(EditWeddingDatamanuaEcardlNewmulti editActivity, EditText textField, FieldDetail[] fieldDetails, int index) {
        this.editActivity = editActivity;
        this.textField = textField;
        this.fieldDetails = fieldDetails;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // A separate calendar used only to format the picked date, so formatting does not depend
        // on the activity calendar that seeds the dialog.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                editActivity.myCalendar.set(Calendar.YEAR, year);
                editActivity.myCalendar.set(Calendar.MONTH, month);
                editActivity.myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String dateFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

                // The month arrives zero-based from the picker, so a picker month of 2 formats as
                // 03 in the text.
                calendar.set(year, month, dayOfMonth);
                String formattedDate = sdf.format(calendar.getTime());
                textField.setText(formattedDate);
                // Field text and the stored record receive the same string, so the UI and the data
                // stay in step.
                fieldDetails[index].setFilldata(formattedDate);
            }
        };

        // Create the date picker dialog
        new DatePickerDialog(editActivity, dateSetListener,
                editActivity.myCalendar.get(Calendar.YEAR),
                editActivity.myCalendar.get(Calendar.MONTH),
                editActivity.myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
