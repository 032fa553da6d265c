/*
 * Opens the share-image screen when a slider item is selected. It passes the selected creation's
 * request ID, payment status, HD thumbnail list and multipage flag, with "Gallery" as the way
 * extra.
 */
package app.ecard;

import app.ecard.CreationsFragment.EcardAdapter;
import android.content.Intent;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_ShareImageActivity_TT;

import com.denzcoskun.imageslider.interfaces.ItemClickListener;

public class GalleryItemSelectListener implements ItemClickListener {
    public final EcardAdapter adapter;

    public GalleryItemSelectListener(EcardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(int position) {
        // The selected position indexes the fragment's creations list directly, so it must be in
        // range; each extra below is read from that same entry.
        Intent intent = new Intent(adapter.fragment.getActivity(), Tatparaya_ShareImageActivity_TT.class);
        intent.putExtra("UserVideoReqID", adapter.fragment.creations.get(position).getUserVideoReqID());
        intent.putExtra("paymentsatusid", adapter.fragment.creations.get(position).getPaymentStatusID());
        intent.putExtra("uri", adapter.fragment.creations.get(position).getHDThumbList());
        // Template IDs above 100000 are multi-page templates
        if (adapter.fragment.creations.get(position).getTemplateFileID() > 100000) {
            intent.putExtra("ismlutipage", true);
        }
        else {
            intent.putExtra("ismlutipage", false);
        }
        intent.putExtra("way", "Gallery");
        adapter.fragment.startActivity(intent);
    }

    @Override
    public void doubleClick(int position) {

    }
}
