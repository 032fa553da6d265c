/*
 * Opens Tatparaya_ShareImageActivity_TT for the creation tapped in a CreationsFragment image
 * slider, reaching the fragment and its creations list through the adapter kept in holder.
 */
package app.ecard;

import android.content.Intent;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_ShareImageActivity_TT;

import com.denzcoskun.imageslider.interfaces.ItemClickListener;

public class GalleryItemClickListener implements ItemClickListener {

    public final CreationsFragment.PhotoshootAdapter holder;

    public GalleryItemClickListener(CreationsFragment.PhotoshootAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onItemSelected(int position) {
        // position must be a valid index into creations; every extra is read from that same entry,
        // and way is always Gallery.
        Intent temp = new Intent(this.holder.creationsFragment.getActivity(), Tatparaya_ShareImageActivity_TT.class);
        temp.putExtra("UserVideoReqID", this.holder.creationsFragment.creations.get(position).getUserVideoReqID());
        temp.putExtra("paymentsatusid", this.holder.creationsFragment.creations.get(position).getPaymentStatusID());
        temp.putExtra("uri", this.holder.creationsFragment.creations.get(position).getHDThumbList());
        // Template file IDs above 100000 set ismlutipage: 100001 gives true, while 100000 gives
        // false.
        if (this.holder.creationsFragment.creations.get(position).getTemplateFileID().intValue() > 100000) {
            temp.putExtra("ismlutipage", true);
        } else {
            temp.putExtra("ismlutipage", false);
        }
        temp.putExtra("way", "Gallery");
        this.holder.creationsFragment.startActivity(temp);
    }

    /**
     * Double taps are ignored.
     */
    @Override
    public void doubleClick(int position) {
    }
}
