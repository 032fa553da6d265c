package app.invite.ui;

import android.view.View;

import app.callbacks.PdfDialogFragment;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.TiktokVideoAdapter;

/**
 * The feed's e-invite button: opens the creation's e-invitation link in the web dialog, as the
 * creations list does.
 */
public class InviteClickListener implements View.OnClickListener {
    public final TiktokVideoAdapter2 adapter;
    public final int position;

    public InviteClickListener(TiktokVideoAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PdfDialogFragment.newInstance(((TiktokVideoAdapter) adapter).activity.getSupportFragmentManager(),
                adapter.videoItems.get(position).einvitelink, adapter.context, "Image E-Invitation", 3);
    }
}
