/*
 * On click, sets the main activity's filterEnabled flag and then dismisses the bottom sheet.
 */
package app.callbacks;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SheetDismissClickListener implements View.OnClickListener {
    public final Hamsavahini_MainActivity_HH mainActivity;
    public final BottomSheetDialog sheet;

    public SheetDismissClickListener(Hamsavahini_MainActivity_HH mainActivity, BottomSheetDialog sheet) {
        this.mainActivity = mainActivity;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        // The flag is set before dismiss, so it is already true when the sheet closes.
        mainActivity.filterEnabled = true;
        sheet.dismiss();
    }
}
