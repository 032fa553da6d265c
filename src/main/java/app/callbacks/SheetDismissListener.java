/*
 * Click handler that enables the main activity's filter flag and closes the bottom sheet, with the
 * same body as SheetDismissClickListener.
 */
package app.callbacks;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SheetDismissListener implements View.OnClickListener {
    public final Hamsavahini_MainActivity_HH mainActivity;
    public final BottomSheetDialog sheet;

    public SheetDismissListener(Hamsavahini_MainActivity_HH mainActivity, BottomSheetDialog sheet) {
        this.mainActivity = mainActivity;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        // The flag is set first, so code that reacts to the sheet closing reads the new value.
        mainActivity.filterEnabled = true;
        sheet.dismiss();
    }
}
