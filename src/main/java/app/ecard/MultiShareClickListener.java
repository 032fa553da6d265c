/*
 * Click handler that opens the share-image screen for one creation. It sends the caller-built,
 * comma-joined URI list rather than the creation's HD thumbnail list, along with the request ID,
 * payment status, multipage flag and "Gallery" as the way extra.
 */
package app.ecard;

import app.ecard.CreationsFragment.EcardAdapter;
import android.content.Intent;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_ShareImageActivity_TT;

public class MultiShareClickListener implements View.OnClickListener {
    public final EcardAdapter adapter;
    public final int position;
    public final StringBuilder uriBuilder;

    public MultiShareClickListener(EcardAdapter adapter, int position, StringBuilder uriBuilder) {
        this.adapter = adapter;
        this.position = position;
        this.uriBuilder = uriBuilder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), Tatparaya_ShareImageActivity_TT.class);
        intent.putExtra("UserVideoReqID", adapter.fragment.creations.get(position).getUserVideoReqID());
        intent.putExtra("paymentsatusid", adapter.fragment.creations.get(position).getPaymentStatusID());
        // Drop the trailing comma from the joined URI list
        StringBuilder sb = new StringBuilder(uriBuilder.toString());
        // Working on a copy leaves the shared builder untouched between clicks; "a.jpg,b.jpg,"
        // becomes "a.jpg,b.jpg", and an empty builder gives -1 here and is sent as an empty
        // string.
        int length = sb.length() - 1;
        if (length >= 0 && sb.charAt(length) == ',') {
            sb.deleteCharAt(length);
        }
        intent.putExtra("uri", sb.toString());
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
