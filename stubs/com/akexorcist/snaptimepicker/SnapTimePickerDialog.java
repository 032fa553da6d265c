// Stand-in for SnapTimePicker's SnapTimePickerDialog (com.akexorcist:snap-time-picker is not
// served): a dialog fragment with the platform TimePicker that hands the picked hour and minute to
// its listener. The theming arguments the app passes are accepted and not drawn.
package com.akexorcist.snaptimepicker;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class SnapTimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(int hourOfDay, int minute);
    }

    private OnTimeSetListener listener;

    public void setListener(OnTimeSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        return new TimePickerDialog(requireContext(), (view, hourOfDay, minute) -> {
            if (listener != null) {
                listener.onTimeSet(hourOfDay, minute);
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false);
    }
}
