/*
 * Opens the e-card category data screen for the tapped category. It passes the category name as
 * "Title", its ID as a string in "catId", and whether it is a multi-e-card category in "isMEcard".
 */
package app.invite.ui;

import android.content.Intent;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Hamsavahini_CategoeryecardDataActivity_HH;

public class EcardCategoryClickListener implements View.OnClickListener {
    public final EcardCategoryAdapter2 owner;
    public final int position;

    public EcardCategoryClickListener(EcardCategoryAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Both branches build the same intent and differ only in the boolean put into "isMEcard",
        // which always matches the flag tested here.
        if (owner.categories.get(position).getIsMEcard()) {
            Intent intent = new Intent(owner.context, Hamsavahini_CategoeryecardDataActivity_HH.class);
            intent.putExtra("Title", owner.categories.get(position).getCategoryName());
            // The category ID is sent as text via toString(), so a category with no ID throws here
            // before any activity starts.
            intent.putExtra("catId", owner.categories.get(position).getCatid().toString());
            intent.putExtra("isMEcard", true);
            // Started from the adapter's stored context, not from the tapped view's context.
            owner.context.startActivity(intent);
        } else {
            Intent intent = new Intent(owner.context, Hamsavahini_CategoeryecardDataActivity_HH.class);
            intent.putExtra("Title", owner.categories.get(position).getCategoryName());
            intent.putExtra("catId", owner.categories.get(position).getCatid().toString());
            intent.putExtra("isMEcard", false);
            owner.context.startActivity(intent);
        }
    }
}
