/*
 * Writes a picked time into a time field. It sets hour and minute on the given Calendar, formats
 * the time in 12-hour form with an AM/PM marker for the default locale, and stores the same text
 * in the EditText and in the FieldDetail at the listener's index.
 */
package app.callbacks;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Callback for TimePickerDialog; sets the selected time into the field.
 */
public class TimeSetCallback implements TimePickerDialog.OnTimeSetListener {
    public final TimeFieldClickListener timeField;
    public final Calendar calendar;

    public TimeSetCallback(TimeFieldClickListener timeField, Calendar calendar) {
        this.timeField = timeField;
        this.calendar = calendar;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and MINUTE, and the date part stays whatever
        // the calendar already held. For example, hourOfDay 14 with minute 5 gives 02:05 PM in an
        // English locale.
        this.calendar.set(11, hourOfDay);
        this.calendar.set(12, minute);
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        this.timeField.text.setText(timeFormat.format(this.calendar.getTime()));
        this.timeField.details[this.timeField.index].setFilldata(timeFormat.format(this.calendar.getTime()));
    }
}
