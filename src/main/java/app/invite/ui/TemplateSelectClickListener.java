/*
 * Click handler that forwards the item at its construction-time position to onItemAction with code
 * 1; that position must still index videoItems when clicked, or get throws.
 */
package app.invite.ui;

import android.view.View;

public class TemplateSelectClickListener
        implements View.OnClickListener {
    public final TiktokVideoAdapter2 owner;
    public final int position;

    public TemplateSelectClickListener(TiktokVideoAdapter2 tiktokVideoAdapter, int position) {
        owner = tiktokVideoAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.onItemAction(owner.videoItems.get(position),1);
    }
}
