/*
 * Click handler that shares one creation's invitation link as plain text through the system
 * chooser, started from the adapter's fragment.
 */
package app.ecard;

import android.content.Intent;
import android.view.View;

public class ShareLinkClickListener2 implements View.OnClickListener {

    /**
     * The adapter's creations list supplies the link and its fragment starts the chooser; position
     * picks the entry.
     */
    public final CreationsFragment.PhotoshootAdapter holder;
    public final int position;

    public ShareLinkClickListener2(CreationsFragment.PhotoshootAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here is your Online Invitation Link Share with your freinds and family.");
        // The link is read when the click happens, from whatever entry sits at position at that
        // moment.
        shareIntent.putExtra(Intent.EXTRA_TEXT, holder.creations.get(position).getEInviteLink());
        holder.fragment.startActivity(Intent.createChooser(shareIntent, "Share URL"));

    }
}
