/*
 * Shares the clicked creation's e-invite link as plain text through the system chooser, titled
 * "Share URL", with a fixed subject line.
 */
package app.ecard;

import android.content.Intent;
import android.view.View;

public class ShareLinkClickListener implements View.OnClickListener {
  public final CreationsFragment.EcardAdapter adapter;
  public final int position;

  public ShareLinkClickListener(CreationsFragment.EcardAdapter adapter, int p) {
    this.adapter = adapter;
    this.position = p;
  }

  @Override
  public void onClick(View v) {
    // Uses the standard SEND action and extra keys as literal strings. The link is read from the
    // adapter's creations list at click time, so position must still be in range.
    Intent intent = new Intent("android.intent.action.SEND");
    intent.setType("text/plain");
    intent.putExtra("android.intent.extra.SUBJECT", "Here is your Online Invitation Link Share with your freinds and family.");
    intent.putExtra("android.intent.extra.TEXT", this.adapter.creations.get(this.position).getEInviteLink());
    this.adapter.fragment.startActivity(Intent.createChooser(intent, "Share URL"));
  }
}
