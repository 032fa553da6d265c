/*
 * Click handler that opens the share-image screen for the creation at a fixed position. It passes
 * the request ID, payment status, HD thumbnail list, a multipage flag from the template file ID,
 * and "Gallery" as the way extra. It builds the same intent as the gallery selection listener but
 * is bound to one position when it is made.
 */
package app.ecard;

import app.ecard.CreationsFragment.EcardAdapter;
import android.content.Intent;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_ShareImageActivity_TT;

public class ShareImageClickListener implements View.OnClickListener {
    public final EcardAdapter adapter;
    public final int position;

    public ShareImageClickListener(EcardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), Tatparaya_ShareImageActivity_TT.class);
        // The position fixed at construction is looked up in the fragment's current list on each
        // click, so it must still be in range then.
        intent.putExtra("UserVideoReqID", adapter.fragment.creations.get(position).getUserVideoReqID());
        intent.putExtra("paymentsatusid", adapter.fragment.creations.get(position).getPaymentStatusID());
        intent.putExtra("uri", adapter.fragment.creations.get(position).getHDThumbList());
        if (adapter.fragment.creations.get(position).getTemplateFileID() > 100000) {
            intent.putExtra("ismlutipage", true);
        }
        else {
            intent.putExtra("ismlutipage", false);
        }
        intent.putExtra("way", "Gallery");
        adapter.fragment.startActivity(intent);
    }
}
