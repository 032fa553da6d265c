/*
 * Click handler that opens the share-image screen for the creation at a fixed position. It always
 * sends the request ID, payment status, multipage flag and "Gallery" way. The uri extra is added
 * only when the payment check passes.
 */
package app.ecard;

import app.ecard.CreationsFragment.EcardAdapter;
import android.content.Intent;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_ShareImageActivity_TT;

public class PaidShareClickListener implements View.OnClickListener {
    public final EcardAdapter adapter;
    public final int position;

    public PaidShareClickListener(EcardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), Tatparaya_ShareImageActivity_TT.class);
        intent.putExtra("UserVideoReqID", adapter.fragment.creations.get(position).getUserVideoReqID());
        intent.putExtra("paymentsatusid", adapter.fragment.creations.get(position).getPaymentStatusID());
        // Only paid creations get the HD thumbnails
        if (adapter.creations.get(position).getPaymentStatusID() == 1) {
            // For any status other than 1 no uri extra is put, so the receiving screen gets none.
            intent.putExtra("uri", adapter.fragment.creations.get(position).getHDThumbList());
        }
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
