/*
 * Opens a template when a preview row is tapped, giving the parent CategoryAdapter the preview
 * adapter's sourcePosition and this row's position; the PreviewAdapter2 passed in must be a
 * CategoryPreviewAdapter or the cast throws.
 */
package app.invite.ui;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final PreviewAdapter2 adapter;

    public ItemClickListener(PreviewAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CategoryPreviewAdapter categoryAdapter = (CategoryPreviewAdapter) this.adapter;
        CategoryAdapter parentCategoryAdapter = categoryAdapter.parentAdapter;
        parentCategoryAdapter.openTemplate(categoryAdapter.sourcePosition, position);
    }
}
