/*
 * Opens a Material time picker for one text field of owner. It starts at the current hour and
 * minute in 12-hour mode and hands the chosen time to a TimeSetListener bound to this field's
 * EditText and its fieldList index.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

public class TimeClickListener implements View.OnClickListener {
    public final EditWeddingDatamanualNew owner;
    public final EditText text;
    public final int textboxinx;

    public TimeClickListener(EditWeddingDatamanualNew owner, EditText text, int textboxinx) {
        this.owner = owner;
        this.text = text;
        this.textboxinx = textboxinx;
    }

    @Override
    public void onClick(View view) {
        // This calendar keeps today's date and the current seconds; TimeSetListener overwrites
        // only its hour and minute before formatting.
        Calendar calendar = Calendar.getInstance();
        TimePickerDialog.OnTimeSetListener timeListener = new TimeSetListener(this, calendar);

        Calendar now = Calendar.getInstance();
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(timeListener, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false);
        timePickerDialog.setAccentColor(Color.parseColor("#9C27B0"));
        timePickerDialog.setThemeDark(true);
        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_2);
        timePickerDialog.setTitle("Select time");
        // Shown through owner's support fragment manager under the tag "Timepickerdialog".
        timePickerDialog.show(owner.getSupportFragmentManager(), "Timepickerdialog");
    }
}
