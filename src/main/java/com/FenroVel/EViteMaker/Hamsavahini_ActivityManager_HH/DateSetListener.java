/*
 * Receives a picked date and stores it in owner's shared dateCalendar. It then writes the date as
 * yyyy-MM-dd into the field's EditText and into owner.fieldList at textboxinx.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DateClickListener clickListener;
    public final Calendar calendar;

    public DateSetListener(DateClickListener clickListener, Calendar calendar) {
        this.clickListener = clickListener;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        clickListener.owner.dateCalendar.set(Calendar.YEAR, year);
        clickListener.owner.dateCalendar.set(Calendar.MONTH, month);
        clickListener.owner.dateCalendar.set(Calendar.DAY_OF_MONTH, day);
        // DatePicker months are zero-based, like Calendar.MONTH, so month 0 formats as "01". The
        // day is zero-padded the same way, so day 7 gives "07".
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat);
        calendar.set(year, month, day);
        String formattedDate = dateFormat.format(calendar.getTime());
        clickListener.text.setText(formattedDate);
        clickListener.owner.fieldList.get(clickListener.textboxinx).setFilldata(formattedDate);
    }
}
