/*
 * Time-picker listener that writes the chosen time into a form field and into the matching
 * FieldDetail entry, using the Calendar passed in by its creator.
 */
package app.callbacks;

import android.widget.EditText;

import com.FenroVel.EViteMaker.models.ecardmodels.FieldDetail;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import com.akexorcist.snaptimepicker.SnapTimePickerDialog;

public final class TimeSetListener implements SnapTimePickerDialog.OnTimeSetListener {
    public final Calendar calendar;
    public final EditText field;
    public final FieldDetail[] fields;
    public final int index;
    @Override
    public final void onTimeSet(int hourOfDay, int minute) {
        Calendar calendar = this.calendar;
        EditText field = this.field;
        FieldDetail[] fields = this.fields;
        int index = this.index;
        // 11 = HOUR_OF_DAY, 12 = MINUTE
        calendar.set(11, hourOfDay);
        calendar.set(12, minute);
        // The pattern hh:mm aa gives 12-hour time with an AM/PM marker in the default locale, so
        // 14:05 becomes 02:05 PM in English; the calendar's date part is left as it was.
        SimpleDateFormat format = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        field.setText(format.format(calendar.getTime()));
        fields[index].setFilldata(format.format(calendar.getTime()));
    }
    public TimeSetListener(Calendar calendar, EditText editText, FieldDetail[] fieldDetailArr, int index) {
        this.calendar = calendar;
        this.field = editText;
        this.fields = fieldDetailArr;
        this.index = index;
    }


}
