/*
 * Opens the photoshoot category data screen for the tapped group. It passes the group's name, its
 * group category ID, and the gender category of its first item when the group has any items. The
 * template and main category extras are fixed to "-1".
 */
package app.invite.ui;

import android.content.Intent;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Hamsavahini_CategoeryPhotoshootDataActivity_HH;
import com.FenroVel.EViteMaker.models.Photoshoot.PhotoShootCatDatum;

public class PhotoShootCategoryClickListener implements View.OnClickListener {
    public final PhotoShootGroupAdapter owner;
    public final int position;

    public PhotoShootCategoryClickListener(PhotoShootGroupAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.context, Hamsavahini_CategoeryPhotoshootDataActivity_HH.class);
        intent.putExtra("Title", owner.photoShoots.get(position).getGroupName());
        // The group category ID is sent twice, as "catId" and as "PhotoShootGroupCatID", both as
        // strings.
        intent.putExtra("catId", "" + owner.photoShoots.get(position).getPhotoShootGroupCatID());
        // The gender ID comes from the group's first item. An empty item list
        // sends no gender ID.
        if (!owner.photoShoots.get(position).getPhotoShootCatData().isEmpty()) {
            intent.putExtra("GenderCatID", "" + ((PhotoShootCatDatum) owner.photoShoots.get(position).getPhotoShootCatData().get(0)).getGenderCatID());
        }
        intent.putExtra("PhotoShootGroupCatID", "" + owner.photoShoots.get(position).getPhotoShootGroupCatID());
        intent.putExtra("TemplateID", "-1");
        intent.putExtra("PhotoShootMainCategoryID", "-1");
        // Started from the adapter's stored context, not from the tapped view's context.
        owner.context.startActivity(intent);
    }
}
