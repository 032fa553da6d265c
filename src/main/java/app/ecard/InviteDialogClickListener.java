/*
 * Shows a PdfDialogFragment for the clicked creation's e-invite link, titled "Image E-Invitation",
 * through the host activity's support fragment manager.
 */
package app.ecard;

import android.view.View;

import app.callbacks.PdfDialogFragment;

public class InviteDialogClickListener implements View.OnClickListener {
  public final CreationsFragment.EcardAdapter adapter;
  public final int position;

  public InviteDialogClickListener(CreationsFragment.EcardAdapter adapter, int p) {
    this.adapter = adapter;
    this.position = p;
  }

  @Override
  public void onClick(View v) {
    // The link comes from the adapter's own creations list, not the fragment's, so position must
    // index that list. The final argument 3 is passed through unchanged.
    PdfDialogFragment.newInstance(this.adapter.fragment.getActivity().getSupportFragmentManager(), this.adapter.creations.get(this.position).getEInviteLink(), this.adapter.fragment.getContext(), "Image E-Invitation", 3);
  }
}
