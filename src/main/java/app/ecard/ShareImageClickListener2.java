/*
 * Opens the share screen for a clicked creation, passing its request ID, payment status, video
 * path and a multi-page flag.
 */
package app.ecard;

import android.content.Intent;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_ShareImageActivity_TT;

public class ShareImageClickListener2 implements View.OnClickListener {
    public final CreationsFragment.CreationGridAdapter holder;
    public final int position;

    public ShareImageClickListener2(CreationsFragment.CreationGridAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.fragment.getActivity(), Tatparaya_ShareImageActivity_TT.class);
        // The IDs and status come from the fragment's creations list, while the video path comes
        // from the adapter's list at the same position, so the two lists must stay in the same
        // order.
        intent.putExtra("UserVideoReqID", holder.fragment.creations.get(position).getUserVideoReqID());
        intent.putExtra("paymentsatusid", holder.fragment.creations.get(position).getPaymentStatusID());
        intent.putExtra("uri", holder.creations.get(position).getHDVideoPath());
        // Template file IDs above 100000 mark a multi-page creation: 100001 sends true and 100000
        // sends false.
        if (holder.fragment.creations.get(position).getTemplateFileID() > 100000) {
            intent.putExtra("ismlutipage", true);
        } else {
            intent.putExtra("ismlutipage", false);
        }
        intent.putExtra("way", "Gallery1");
        holder.fragment.startActivity(intent);
    }
}
