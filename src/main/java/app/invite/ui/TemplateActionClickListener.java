/*
 * Click handler that passes the video item at its stored position to the adapter's onItemAction
 * with code 2; TemplateSelectClickListener sends code 1 for the same item.
 */
package app.invite.ui;

import android.view.View;

public class TemplateActionClickListener
        implements View.OnClickListener {
    public final TiktokVideoAdapter2 owner;
    public final int position;

    public TemplateActionClickListener(TiktokVideoAdapter2 tiktokVideoAdapter, int position) {
        owner = tiktokVideoAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {


        owner.onItemAction(owner.videoItems.get(position),2);




    }
}
