/*
 * Describes one entry of a User_Creation list, with Gson filling each field from the JSON key
 * named in its annotation. Flags are Boolean and counts and ids are Integer, so every field can be
 * null when the reply omits its key. Callers that unbox, as in if (getIsPro()) or getTotalLike() +
 * 1, must check for null first. Paths such as HDVideoPath and Preview are kept as plain strings,
 * with no parsing or validation here.
 */
package com.FenroVel.EViteMaker.models.Usercreation;

import com.google.gson.annotations.SerializedName;

public class UserCreation {


    /**
     * The field starts with a lowercase h while the accessors use HDVideoPath; Gson goes by the
     * annotation, so the mismatch does not affect decoding.
     */
    @SerializedName("HDVideoPath")
    private String hDVideoPath;
    @SerializedName("IsPro")
    private Boolean isPro;
    @SerializedName("LikeStatus")
    private Boolean likeStatus;
    @SerializedName("MusicID")
    private Integer musicID;
    @SerializedName("MusicName")
    private String musicName;
    @SerializedName("Preview")
    private String preview;
    @SerializedName("TemplateID")
    private Integer templateID;
    /**
     * Counts are stored exactly as decoded; setting likeStatus does not change totalLike, so the
     * two stay consistent only if callers update both.
     */
    @SerializedName("TotalLike")
    private Integer totalLike;
    @SerializedName("TotalShare")
    private Integer totalShare;
    @SerializedName("TotalUse")
    private Integer totalUse;
    @SerializedName("UserCreationVideoID")
    private Integer userCreationVideoID;
    @SerializedName("WithSound")
    private Boolean withSound;

    public String getHDVideoPath() {
        return hDVideoPath;
    }

    public Boolean getIsPro() {
        return isPro;
    }

    public Boolean getLikeStatus() {
        return likeStatus;
    }

    public Integer getMusicID() {
        return musicID;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getPreview() {
        return preview;
    }

    public Integer getTemplateID() {
        return templateID;
    }

    public Integer getTotalLike() {
        return totalLike;
    }

    public Integer getTotalShare() {
        return totalShare;
    }

    public Integer getTotalUse() {
        return totalUse;
    }

    public Integer getUserCreationVideoID() {
        return userCreationVideoID;
    }

    public Boolean getWithSound() {
        return withSound;
    }

    public void setHDVideoPath(String hDVideoPath) {
        this.hDVideoPath = hDVideoPath;
    }

    public void setIsPro(Boolean isPro) {
        this.isPro = isPro;
    }

    public void setLikeStatus(Boolean likeStatus) {
        this.likeStatus = likeStatus;
    }

    public void setMusicID(Integer musicID) {
        this.musicID = musicID;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setTemplateID(Integer templateID) {
        this.templateID = templateID;
    }

    public void setTotalLike(Integer totalLike) {
        this.totalLike = totalLike;
    }

    public void setTotalShare(Integer totalShare) {
        this.totalShare = totalShare;
    }

    public void setTotalUse(Integer totalUse) {
        this.totalUse = totalUse;
    }

    public void setUserCreationVideoID(Integer userCreationVideoID) {
        this.userCreationVideoID = userCreationVideoID;
    }

    public void setWithSound(Boolean withSound) {
        this.withSound = withSound;
    }

}
