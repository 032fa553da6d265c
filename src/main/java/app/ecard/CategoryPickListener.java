/*
 * Opens the category screen for a pick made in CategoryDialog. It starts
 * Hamsavahini_CategoeryDataActivity_HH with the title and both IDs as extras, then dismisses the
 * fragment's adDialog.
 */
package app.ecard;

import android.content.Intent;

import app.dialogs.CategoryDialog;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_CategoeryDataActivity_HH;

public class CategoryPickListener implements CategoryDialog.Callback2 {
    public final DashboardFragment fragment;

    public CategoryPickListener(final DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void openCategory(final String title, final int catId, final int subcatId) {
        final Intent intent = new Intent(this.fragment.getActivity(), Hamsavahini_CategoeryDataActivity_HH.class);
        intent.putExtra("Title", title);
        // Both IDs go in as strings, so catId 7 becomes "7". The receiving activity must read them
        // as string extras, not int extras.
        intent.putExtra("catId", "" + catId);
        intent.putExtra("subcatId", "" + subcatId);
        this.fragment.getActivity().startActivity(intent);
        // The dialog is dismissed only after the launch has been requested, and adDialog must be
        // non-null at this point.
        this.fragment.adDialog.dismiss();
    }
}
