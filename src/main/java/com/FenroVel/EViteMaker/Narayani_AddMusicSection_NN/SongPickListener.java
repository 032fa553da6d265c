package com.FenroVel.EViteMaker.Narayani_AddMusicSection_NN;

import com.FenroVel.EViteMaker.Narayani_AddMusicSection_NN.Narayani_Modal_NN.Songs;

import app.music.SongAdapter;

/**
 * The song list's listener; its row clicks reach the list screen through listOwner.section.
 */
public abstract class SongPickListener implements SongAdapter.SongAdapterListener {
    public final Narayani_Song_List_NN.LoadSongsTask listOwner;

    public SongPickListener(Narayani_Song_List_NN.LoadSongsTask listOwner) {
        this.listOwner = listOwner;
    }

    public abstract void mCallBack(Songs songs);
}
