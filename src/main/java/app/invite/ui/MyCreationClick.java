/*
 * On tap, shows a TemplateDialogFragment on the owner activity's fragment manager and sets the
 * dialog's shared title to PDF. It then clears the selected music path and starts
 * FullscreenActivity with the creation found at the stored position. The owner's context must be a
 * BaseActivity, and the owner must be a CreationsFragment.CreationListAdapter, or the casts throw
 * ClassCastException.
 */
package app.invite.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivity;
import com.FenroVel.EViteMaker.models.Mycreation.MyCreationnew;

import app.astronomy.BaseActivity;
import app.callbacks.TemplateDialogFragment;
import app.garvotec.AppState;
import app.ecard.CreationsFragment;

public class MyCreationClick implements View.OnClickListener {
    public final MyCreationAdapter owner;
    public final MyCreationnew creation;
    public final int position;

    public MyCreationClick(MyCreationAdapter owner, MyCreationnew creation, int position) {
        this.owner = owner;
        this.creation = creation;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        FragmentManager fm = ((BaseActivity)owner.context).getSupportFragmentManager();
        creation.getSampleEVideo();
        Context context = owner.context;
        TemplateDialogFragment editNameDialogFragment = new TemplateDialogFragment();
        editNameDialogFragment.show(fm, "example_dialog");
        // The title is a static field, so it applies to whichever TemplateDialogFragment reads it
        // next, not only to this instance.
        TemplateDialogFragment.sharedTitle = "PDF";
        // owner must be a CreationsFragment.CreationListAdapter. The extra comes from that
        // fragment's creations list at position, not from the creation field.
        CreationsFragment.CreationListAdapter listAdapter = (CreationsFragment.CreationListAdapter) owner;
        Intent intent = new Intent(listAdapter.fragment.getContext(), FullscreenActivity.class);
        // The music path (selectedMusicPath) is reset to empty before every launch.
        AppState.selectedMusicPath = "";
        // The value goes through Intent.putExtra, so the list element's type must be one that
        // Intent accepts, such as Serializable or Parcelable.
        intent.putExtra("myCreations", listAdapter.fragment.creations.get(position));
        // The fragment must be attached, since its context is used both to build the Intent and to
        // start the activity.
        listAdapter.fragment.getContext().startActivity(intent);
    }
}
