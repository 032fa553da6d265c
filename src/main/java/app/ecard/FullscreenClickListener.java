/*
 * Opens FullscreenActivity for one saved creation when its row is clicked. It passes the creation
 * at the bound position in the fragment's creations list.
 */
package app.ecard;

import android.content.Intent;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivity;

import app.garvotec.AppState;

public class FullscreenClickListener implements View.OnClickListener {
    public final CreationsFragment.EcardAdapter adapter;
    public final int position;

    public FullscreenClickListener(final CreationsFragment.EcardAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(this.adapter.fragment.getContext(), FullscreenActivity.class);
        // Resets the shared AppState.selectedMusicPath to empty before the launch, the same reset
        // TemplateResponseCallback does before it opens the editor.
        AppState.selectedMusicPath = "";
        // The creation is read at click time, so position must still be in range of the fragment's
        // creations list. Its type must be one that putExtra accepts.
        intent.putExtra("myCreations", this.adapter.fragment.creations.get(this.position));
        this.adapter.fragment.getContext().startActivity(intent);
    }
}
