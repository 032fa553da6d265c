/*
 * Writes a time chosen in a snap time picker into a shared calendar. It then shows that time as
 * text in a field and stores the same text as the fill data of one field detail.
 */
package app.callbacks;

import android.widget.EditText;

import com.FenroVel.EViteMaker.models.ecardmodels.FieldDetail;

import com.akexorcist.snaptimepicker.SnapTimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class TimeSetListener2 implements SnapTimePickerDialog.OnTimeSetListener {

    public final Calendar calendar;

    public final EditText timeField;

    public final FieldDetail[] details;

    public final int index;

    public TimeSetListener2(Calendar calendar, EditText timeField, FieldDetail[] details, int index) {
        this.calendar = calendar;
        this.timeField = timeField;
        this.details = details;
        this.index = index;
    }

    @Override
    public final void onTimeSet(int hour, int minute) {
        Calendar calendar = this.calendar;
        EditText timeField = this.timeField;
        FieldDetail[] details = this.details;
        int index = this.index;

        calendar.set(Calendar.HOUR_OF_DAY, hour);

        calendar.set(Calendar.MINUTE, minute);

        // Time format: 11:00 AM
        SimpleDateFormat format = new SimpleDateFormat("hh:mm aa", Locale.getDefault());

        timeField.setText(format.format(calendar.getTime()));

        // index must lie inside details, or this throws after the field text has already been set.
        details[index].setFilldata(format.format(calendar.getTime()));
    }
}
