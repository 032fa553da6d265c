package app.garvotec;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Objects;

// Mode 0 saves the selected preview and closes the dialog; any other mode confirms a TimePickerDialog.
public final class ConfirmClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ConfirmClickListener(DialogFragment fragment, int i) {
        this.mode = i;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                GarvotecDialog garvotecDialog = (GarvotecDialog) this.target;
                Objects.requireNonNull(garvotecDialog);
                GarvotecDialog.SaveBitmapTask saveBitmapTask = new GarvotecDialog.SaveBitmapTask(garvotecDialog.getActivity(), garvotecDialog.preview.getBitmap());
                saveBitmapTask.listener = new CallbackBridge(garvotecDialog);
                garvotecDialog.dismiss();
                return;
            default:
                TimePickerDialog timePickerDialog = (TimePickerDialog) this.target;
                if (!timePickerDialog.b0 || !timePickerDialog.s()) {
                    timePickerDialog.C();
                } else {
                    timePickerDialog.m(false);
                }
                TimePickerDialog.OnTimeSetListener timeSetListener = timePickerDialog.a;
                if (timeSetListener != null) {
                    timeSetListener.onTimeSet(timePickerDialog, timePickerDialog.z.getHours(), timePickerDialog.z.getMinutes(), timePickerDialog.z.getSeconds());
                }
                timePickerDialog.dismiss();
                return;
        }
    }
}
