/*
 * Opens the clicked creation's e-invite link in a PDF dialog fragment, with the creation found by
 * the adapter position fixed when the listener was created.
 */
package app.ecard;

import android.view.View;

import app.callbacks.PdfDialogFragment;

public class ImageInvitationClickListener implements View.OnClickListener {
    public final CreationsFragment.CreationGridAdapter holder;
    public final int position;


    public ImageInvitationClickListener(CreationsFragment.CreationGridAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The fragment's activity must be attached here, since its support fragment manager is
        // read directly.
        PdfDialogFragment.newInstance(holder.fragment.getActivity().getSupportFragmentManager(), holder.creations.get(position).getEInviteLink(), holder.fragment.getContext(), "Image E-Invitation", 3);
    }
}
