/*
 * Holds one music entry parsed by Gson; the annotated fields take their JSON keys, and the
 * accessors only read or write them.
 */
package com.FenroVel.EViteMaker.models.MusicData;

import com.google.gson.annotations.SerializedName;

public class MusicClas {

    /**
     * Has no SerializedName, so Gson matches it by its own field name; it starts false and stays
     * false when that key is absent.
     */
    public boolean ismusicDownloded;

    @SerializedName("MusicFilePath")
    private String musicFilePath;
    @SerializedName("MusicId")
    private Integer musicId;
    @SerializedName("MusicName")
    private String musicName;

    public String getMusicFilePath() {
        return musicFilePath;
    }

    public Integer getMusicId() {
        return musicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicFilePath(String musicFilePath) {
        this.musicFilePath = musicFilePath;
    }

    public void setMusicId(Integer musicId) {
        this.musicId = musicId;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

}
