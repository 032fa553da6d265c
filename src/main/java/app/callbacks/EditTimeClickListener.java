/*
 * On click, opens a SnapTimePickerDialog configured through an argument Bundle. The chosen time
 * goes to TimeSetListener together with a Calendar set to the current time, the EditText and the
 * FieldDetail slot at fieldIndex. The listener and the slot index come from the constructor. Each
 * click builds a new Calendar and a new dialog, so no state carries over between clicks.
 */
package app.callbacks;

import com.FenroVel.EViteMaker.R;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanuaEcardlNewmulti;
import com.FenroVel.EViteMaker.models.ecardmodels.FieldDetail;
import com.akexorcist.snaptimepicker.SnapTimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class EditTimeClickListener implements View.OnClickListener {
    public final EditWeddingDatamanuaEcardlNewmulti activity;
    public final EditText timeField;
    /**
     * An array shared with the activity. Only the entry at fieldIndex is written by the listeners
     * built here.
     */
    public final FieldDetail[] fieldDetails;
    /**
     * Must be a valid index into fieldDetails, or writing the chosen time throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int fieldIndex;

    public EditTimeClickListener(EditWeddingDatamanuaEcardlNewmulti activity, EditText timeField, FieldDetail[] fieldDetails, int fieldIndex) {
        this.activity = activity;
        this.timeField = timeField;
        this.fieldDetails = fieldDetails;
        this.fieldIndex = fieldIndex;
    }

    @Override
    public void onClick(View v) {
        Calendar.getInstance();
        // One Calendar is captured by both time listeners, so the chosen hour and minute are set
        // on today's date.
        Calendar calendar = Calendar.getInstance();
        // A 24-hour value from 0 to 23, paired with the is24Hour argument true below.
        int mHour = calendar.get(Calendar.HOUR_OF_DAY);
        int mMinute = calendar.get(Calendar.MINUTE);

        // Built but never shown; the snap time picker below is shown instead
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity,
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        // The pattern gives a 12-hour time with a marker; for example 14:05
                        // becomes "02:05 PM" in an English locale.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                        timeField.setText(simpleDateFormat.format(calendar.getTime()));
                        // The same formatted string goes to the model field, so the text shown and
                        // the stored value match.
                        fieldDetails[fieldIndex].setFilldata(simpleDateFormat.format(calendar.getTime()));
                    }
                }, mHour, mMinute, true);

        SnapTimePickerDialog newTimePickerDialog = new SnapTimePickerDialog();
        // A non-cancelable DialogFragment is not dismissed by the back key or by a touch outside
        // it.
        newTimePickerDialog.setCancelable(false);
        Bundle bundle = new Bundle();
        // Both Parcelable arguments are put into the Bundle as null.
        Parcelable selectableTimeRange = null;
        Parcelable preselectedTime = null;
        boolean isUseViewModel = false;
        // These are resource ids from R, not literal text or colour values.
        int titleFont = R.string.snap_time_picker_title;
        int prefixFont = R.string.snap_time_picker_prefix;
        int suffixFont = R.string.snap_time_picker_suffix;
        int titleColor = R.color.color_wishpine_more;
        int themeColor = R.color.filter_tab_selected;
        // The button text and colour entries are passed as -1 instead of resource ids.
        int negativeButtonText = -1;
        int positiveButtonText = -1;
        int negativeButtonColor = -1;
        int positiveButtonColor = -1;
        boolean buttonTextAllCaps = true;
        int timeInterval = 1;

        // The keys must match the library's argument keys exactly, since the fragment reads its
        // settings from its arguments by these names.
        bundle.putParcelable("com.akexorcist.snaptimepicker.selectable_time_range", selectableTimeRange);
        bundle.putParcelable("com.akexorcist.snaptimepicker.preselected_time", preselectedTime);
        bundle.putBoolean("com.akexorcist.snaptimepicker.is_use_view_model", isUseViewModel);
        bundle.putInt("com.akexorcist.snaptimepicker.title", titleFont);
        bundle.putInt("com.akexorcist.snaptimepicker.prefix", prefixFont);
        bundle.putInt("com.akexorcist.snaptimepicker.suffix", suffixFont);
        bundle.putInt("com.akexorcist.snaptimepicker.title_color", titleColor);
        bundle.putInt("com.akexorcist.snaptimepicker.theme_color", themeColor);
        bundle.putInt("com.akexorcist.snaptimepicker.negative_button_text", negativeButtonText);
        bundle.putInt("com.akexorcist.snaptimepicker.positive_button_text", positiveButtonText);
        bundle.putInt("com.akexorcist.snaptimepicker.negative_button_color", negativeButtonColor);
        bundle.putInt("com.akexorcist.snaptimepicker.positive_button_color", positiveButtonColor);
        bundle.putBoolean("com.akexorcist.snaptimepicker.button_text_all_caps", buttonTextAllCaps);
        bundle.putInt("com.akexorcist.snaptimepicker.time_interval", timeInterval);

        // Arguments must be set before show so the fragment finds them when it is created.
        newTimePickerDialog.setArguments(bundle);
        // TimeSetListener gets the same Calendar, EditText, array and index, so a pick updates
        // both the field and the model slot.
        newTimePickerDialog.setListener(new TimeSetListener(calendar, timeField, fieldDetails, fieldIndex));

        // Shown through the activity's support FragmentManager with an empty tag.
        newTimePickerDialog.show(activity.getSupportFragmentManager(), "");
    }
}
