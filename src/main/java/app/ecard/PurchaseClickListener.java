/*
 * Starts a payment for the clicked creation, with the price and type chosen by its template file
 * ID.
 */
package app.ecard;

import android.view.View;

import app.garvotec.AppState;

public class PurchaseClickListener implements View.OnClickListener {
    public final CreationsFragment.CreationGridAdapter holder;
    public final int position;


    public PurchaseClickListener(CreationsFragment.CreationGridAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is recorded on the fragment so that it is already set when startPayment
        // runs.
        holder.fragment.selectedIndex = position;
        // IDs above 100000 use the dashboard's multi-image price with type 2, e.g. 100001; all
        // others, e.g. 100000, use a fixed 29 with type 3.
        if (holder.creations.get(holder.fragment.selectedIndex).getTemplateFileID() > 100000) {
            holder.fragment.startPayment(AppState.dashBoardData.getDashBoardData().getMultiImgPrice().intValue(), holder.creations.get(position).getTemplateFileID(), 2);
        } else {
            holder.fragment.startPayment(29, holder.creations.get(position).getTemplateFileID(), 3);
        }
    }
}
