/*
 * One music category as Gson reads it: an id, name and path, plus the list of MusicClas tracks
 * under the Music_Class key.
 */
package com.FenroVel.EViteMaker.models.MusicData;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MusicRoot {

    /**
     * Boxed Integer, so a missing MCatid reads back as null.
     */
    @SerializedName("MCatid")
    private Integer mCatid;
    @SerializedName("MCategoryName")
    private String mCategoryName;
    @SerializedName("MCategoryPath")
    private String mCategoryPath;
    /**
     * Gson builds the MusicClas elements from the field's generic type; the list is null when
     * Music_Class is absent.
     */
    @SerializedName("Music_Class")
    private List<MusicClas> musicClass = null;

    public String getMCategoryName() {
        return mCategoryName;
    }

    public String getMCategoryPath() {
        return mCategoryPath;
    }

    public Integer getMCatid() {
        return mCatid;
    }

    public List<MusicClas> getMusicClass() {
        return musicClass;
    }

    public void setMCategoryName(String mCategoryName) {
        this.mCategoryName = mCategoryName;
    }

    public void setMCategoryPath(String mCategoryPath) {
        this.mCategoryPath = mCategoryPath;
    }

    public void setMCatid(Integer mCatid) {
        this.mCatid = mCatid;
    }

    public void setMusicClass(List<MusicClas> musicClass) {
        this.musicClass = musicClass;
    }



}
