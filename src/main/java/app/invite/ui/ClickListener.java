/*
 * Click handler tied to one MusicAdapter; on a click it only reads the adapter's selectedPosition.
 */
package app.invite.ui;

import android.view.View;

public class ClickListener implements View.OnClickListener{
    public final MusicAdapter owner;
    public ClickListener(MusicAdapter owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        int selectedPosition = owner.selectedPosition;
    }
}
