/*
 * Turns a picked date into text. It records the date in the activity's shared myCalendar, formats
 * it as year-month-day and writes the same string to the EditText and to the field's FieldDetail.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Callback for DatePickerDialog; sets the selected date into the field.
 */
public class DateSetCallback implements DatePickerDialog.OnDateSetListener {
    public final DateFieldClickListener dateField;
    public final Calendar calendar;

    public DateSetCallback(DateFieldClickListener dateField, Calendar calendar) {
        this.dateField = dateField;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Writing the pick back to myCalendar makes the next date picker in this activity open at
        // this date.
        this.dateField.eventForm.activity.myCalendar.set(1, year);
        this.dateField.eventForm.activity.myCalendar.set(2, month);
        this.dateField.eventForm.activity.myCalendar.set(5, dayOfMonth);
        // The month arrives zero-based, as Calendar.set expects, and the pattern prints it
        // one-based, so month 0 appears as 01.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        this.calendar.set(year, month, dayOfMonth);
        String selectedDate = dateFormat.format(this.calendar.getTime());
        this.dateField.text.setText(selectedDate);
        this.dateField.details[this.dateField.index].setFilldata(selectedDate);
    }
}
