package app.invite.ui;

import android.content.Intent;
import android.view.View;

import app.garvotec.AppState;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivityVideo;
import com.FenroVel.EViteMaker.models.Mycreation.MyCreationnew;

public class VideoOpenListener implements View.OnClickListener {

    public final MyCreationAdapter adapter;
    public final MyCreationnew creation;
    public final int position;

    public VideoOpenListener(MyCreationAdapter adapter, MyCreationnew creation, int position) {
        this.adapter = adapter;
        this.creation = creation;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent backIntent = new Intent(adapter.context, FullscreenActivityVideo.class);
        backIntent.putExtra("videourl", creation.getHDVideoPath());
        // The shared language code is cleared as a side effect of opening the player.
        AppState.selectedMusicPath = "";
        // The URL and this extra both come from the captured creation, so they always refer to the
        // same creation even if the list changes after binding.
        backIntent.putExtra("myCreations", creation);
        adapter.context.startActivity(backIntent);
    }
}
