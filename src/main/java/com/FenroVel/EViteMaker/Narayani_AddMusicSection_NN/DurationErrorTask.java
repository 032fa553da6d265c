package com.FenroVel.EViteMaker.Narayani_AddMusicSection_NN;

import android.widget.Toast;

import app.garvotec.AppState;

/**
 * Tells the user that the picked song is shorter than the template's video.
 */
public class DurationErrorTask implements Runnable {
    public final SongPickListener listener;

    public DurationErrorTask(SongPickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Toast.makeText(listener.listOwner.section, "Please select a song of at least "
                + AppState.templateDetails.getTemplateData().getDuration() + " seconds", Toast.LENGTH_LONG).show();
    }
}
