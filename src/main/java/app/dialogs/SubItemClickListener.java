/*
 * Carries one subcategory's name with its category and subcategory ids. On tap it passes them to
 * the owning dialog's listener cast to CategoryPickListener, opening that subcategory.
 */
package app.dialogs;

import android.view.View;

import app.ecard.CategoryPickListener;

public class SubItemClickListener implements View.OnClickListener {

    public final String subCategoryName;
    public final int categoryId;
    public final int subCategoryId;
    public final CategoryDialog dialog;

    public SubItemClickListener(CategoryDialog categoryDialog, String subName, int categoryId, int subCatID) {

        this.dialog=categoryDialog;

        this.subCategoryName=subName;
        this.categoryId=categoryId;
        this.subCategoryId=subCatID;

    }

    /**
     * Reads dialog.listener at tap time, not at construction.
     */
    @Override
    public void onClick(View v) {

        ((CategoryPickListener)dialog.listener).openCategory(subCategoryName,categoryId,subCategoryId);

    }
}
