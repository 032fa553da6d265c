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
        AppState.languageCode = "";
        // The URL comes from the captured creation, but this extra is re-read from the list by the
        // bind-time position. If the list changes in between, the two can refer to different
        // creations.
        backIntent.putExtra("myCreations", adapter.creations.get(position));
        adapter.context.startActivity(backIntent);
    }
}
