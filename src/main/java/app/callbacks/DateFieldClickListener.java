/*
 * Shows a date picker for one date field of an event form, starting from the activity's shared
 * myCalendar. It passes the field, its FieldDetail array and its index on to DateSetCallback,
 * which stores the chosen date.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import com.FenroVel.EViteMaker.models.ecardmodels.FieldDetail;

import java.util.Calendar;

/**
 * Opens a date picker dialog when the date field is clicked.
 */
public class DateFieldClickListener implements View.OnClickListener {
    public final EventFormClickListener eventForm;
    public final EditText text;
    public final FieldDetail[] details;
    public final int index;

    public DateFieldClickListener(EventFormClickListener parentListener, EditText text,
                                  FieldDetail[] details, int index) {
        this.eventForm = parentListener;
        this.text = text;
        this.details = details;
        this.index = index;
    }

    @Override
    public void onClick(View v3) {
        // DateSetCallback formats the date through this fresh Calendar. The dialog's starting date
        // comes from myCalendar instead, which every date field of the activity shares, so each
        // picker opens at the last date chosen in any field.
        final Calendar calendar = Calendar.getInstance();
        DateSetCallback callback = new DateSetCallback(this, calendar);
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. The month is zero-based,
        // which is what DatePickerDialog expects.
        DatePickerDialog datePicker = new DatePickerDialog(this.eventForm.activity, callback,
                this.eventForm.activity.myCalendar.get(1),
                this.eventForm.activity.myCalendar.get(2),
                this.eventForm.activity.myCalendar.get(5));
        datePicker.show();
    }
}
