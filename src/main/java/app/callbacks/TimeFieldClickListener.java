/*
 * Opens a SnapTimePickerDialog for one time field of an event form. Its settings go in as fragment
 * arguments under the library's prefixed keys. A TimeSetListener2, built from the field, its
 * FieldDetail array, its index and a current-time Calendar, receives the result.
 */
package app.callbacks;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.ecardmodels.FieldDetail;

import java.util.Calendar;

import com.akexorcist.snaptimepicker.SnapTimePickerDialog;

/**
 * Opens a time picker when the time field is clicked.
 */
public class TimeFieldClickListener implements View.OnClickListener {
    public final EventFormClickListener eventForm;
    public final EditText text;
    public final FieldDetail[] details;
    public final int index;

    public TimeFieldClickListener(EventFormClickListener parentListener, EditText text,
                                  FieldDetail[] details, int index) {
        this.eventForm = parentListener;
        this.text = text;
        this.details = details;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Calendar pickerCalendar = Calendar.getInstance();
        Calendar currentTime = Calendar.getInstance();
        int hour = currentTime.get(11);
        int minute = currentTime.get(12);
        TimePickerDialog timePicker = new TimePickerDialog(this.eventForm.activity,
                new TimeSetCallback(this, currentTime), hour, minute, true);
        SnapTimePickerDialog snapTimePicker = new SnapTimePickerDialog();
        // Not cancelable, so Back and taps outside the dialog do not close it.
        snapTimePicker.setCancelable(false);
        // All settings travel as fragment arguments. The title, prefix and suffix are string
        // resource ids, and the two colours are colour resource ids.
        Bundle args = new Bundle();
        args.putParcelable("com.akexorcist.snaptimepicker.selectable_time_range", null);
        args.putParcelable("com.akexorcist.snaptimepicker.preselected_time", null);
        args.putBoolean("com.akexorcist.snaptimepicker.is_use_view_model", false);
        args.putInt("com.akexorcist.snaptimepicker.title", R.string.snap_time_picker_title);
        args.putInt("com.akexorcist.snaptimepicker.prefix", R.string.snap_time_picker_prefix);
        args.putInt("com.akexorcist.snaptimepicker.suffix", R.string.snap_time_picker_suffix);
        args.putInt("com.akexorcist.snaptimepicker.title_color", R.color.color_wishpine_more);
        args.putInt("com.akexorcist.snaptimepicker.theme_color", R.color.color_white);
        args.putInt("com.akexorcist.snaptimepicker.negative_button_text", -1);
        args.putInt("com.akexorcist.snaptimepicker.positive_button_text", -1);
        args.putInt("com.akexorcist.snaptimepicker.negative_button_color", -1);
        args.putInt("com.akexorcist.snaptimepicker.positive_button_color", -1);
        args.putBoolean("com.akexorcist.snaptimepicker.button_text_all_caps", true);
        args.putInt("com.akexorcist.snaptimepicker.time_interval", 1);
        // The arguments are attached before show, while the fragment is not yet added to a
        // manager.
        snapTimePicker.setArguments(args);
        EditText textField = this.text;
        FieldDetail[] fieldDetails = this.details;
        int fieldIndex = this.index;
        // The listener is given the target EditText, the FieldDetail array and the index directly,
        // not this click listener.
        TimeSetListener2 callback = new TimeSetListener2(currentTime, textField, fieldDetails, fieldIndex);
        snapTimePicker.setListener(callback);
        // Shown through the activity's support fragment manager with an empty tag.
        snapTimePicker.show(this.eventForm.activity.getSupportFragmentManager(), "");
    }
}
