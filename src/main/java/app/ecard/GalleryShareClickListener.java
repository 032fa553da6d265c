/*
 * Opens the share screen for one saved creation when its gallery row is tapped. The listener keeps
 * the adapter and row position it was made for. Each click reads that row's record from the
 * fragment's creations list and puts its request ID, payment status ID, HD thumbnail list and a
 * page flag into the intent, marked as coming from "Gallery".
 */
package app.ecard;

import android.content.Intent;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_ShareImageActivity_TT;

public class GalleryShareClickListener implements View.OnClickListener {
    public final CreationsFragment.PhotoshootAdapter owner;
    public final int position;

    public GalleryShareClickListener(CreationsFragment.PhotoshootAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent imgstatus = new Intent(owner.fragment.getActivity(), Tatparaya_ShareImageActivity_TT.class);
        imgstatus.putExtra("UserVideoReqID", owner.fragment.creations.get(position).getUserVideoReqID());
        imgstatus.putExtra("paymentsatusid", owner.fragment.creations.get(position).getPaymentStatusID());
        imgstatus.putExtra("uri", owner.fragment.creations.get(position).getHDThumbList());
        int fileID = owner.fragment.creations.get(position).getTemplateFileID();
        // A TemplateFileID above 100000 sets ismlutipage to true, so 100001 gives true and 100000
        // gives false.
        if (fileID > 100000) {
            imgstatus.putExtra("ismlutipage", true);
        } else {
            imgstatus.putExtra("ismlutipage", false);
        }
        imgstatus.putExtra("way", "Gallery");
        owner.fragment.startActivity(imgstatus);
    }
}
