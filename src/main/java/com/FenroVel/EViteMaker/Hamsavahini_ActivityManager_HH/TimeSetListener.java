/*
 * Formats a picked time as 12-hour text with an AM/PM marker. It writes the text into the field's
 * EditText and into owner.fieldList at textboxinx.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final TimeClickListener clickListener;
    public final Calendar calendar;

    public TimeSetListener(TimeClickListener clickListener, Calendar calendar) {
        this.clickListener = clickListener;
        this.calendar = calendar;
    }

    @Override
    public void onTimeSet(TimePickerDialog radialPickerLayout, int hourOfDay, int minute, int second) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        // hh is the hour from 1 to 12, so hourOfDay 14 with minute 5 gives "02:05 PM", and
        // hourOfDay 0 gives 12. The marker follows the default locale, and the seconds are
        // dropped.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        clickListener.text.setText(sdf.format(calendar.getTime()));
        clickListener.owner.fieldList.get(clickListener.textboxinx).setFilldata(sdf.format(calendar.getTime()));
    }
}
