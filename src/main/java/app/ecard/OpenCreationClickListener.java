/*
 * Opens FullscreenActivity for the clicked photoshoot creation, passing the creation object from
 * the fragment's list as the "myCreations" extra. It first clears AppState.selectedMusicPath, so
 * the viewer starts with no music path set.
 */
package app.ecard;

import android.content.Intent;
import android.view.View;

import app.garvotec.AppState;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivity;

public class OpenCreationClickListener implements View.OnClickListener {

    public final CreationsFragment.PhotoshootAdapter holder;
    public final int position;

    public OpenCreationClickListener(CreationsFragment.PhotoshootAdapter photoshootAdapter, int position) {
        holder = photoshootAdapter;
        
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.fragment.getContext(), FullscreenActivity.class);
        AppState.selectedMusicPath = "";
        // putExtra only accepts an object that is Parcelable or Serializable, so the creation
        // model has to stay one of those.
        intent.putExtra("myCreations", holder.fragment.creations.get(position));
        holder.fragment.getContext().startActivity(intent);

    }
}
