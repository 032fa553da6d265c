/*
 * Opens a date picker for one text field of owner. The dialog starts from owner's shared
 * dateCalendar, and the chosen date goes to a DateSetListener that holds this field's EditText and
 * its fieldList index.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import java.util.Calendar;

public class DateClickListener implements View.OnClickListener {
    public final EditWeddingDatamanualNew owner;
    public final EditText text;
    public final int textboxinx;

    public DateClickListener(EditWeddingDatamanualNew owner, EditText text, int textboxinx) {
        this.owner = owner;
        this.text = text;
        this.textboxinx = textboxinx;
    }

    @Override
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener dateListener = new DateSetListener(this, calendar);

        // Every date field shares owner.dateCalendar, so each dialog opens at the last date picked
        // in any of them; the fresh calendar is used only for formatting.
        new DatePickerDialog(owner, dateListener,
                owner.dateCalendar.get(Calendar.YEAR),
                owner.dateCalendar.get(Calendar.MONTH),
                owner.dateCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
