package com.FenroVel.EViteMaker.models.Usercreation;

import yf.b_2;

/**
 * One creation entry. All fields are boxed or String, so any of them can be null. Using
 * getIsPro(), getLikeStatus() or getWithSound() directly in a condition, or doing arithmetic on
 * the Total counters, throws NullPointerException when the value is missing.
 */
public class UserCreation {


    @b_2("HDVideoPath")
    private String hDVideoPath;
    @b_2("IsPro")
    private Boolean isPro;
    @b_2("LikeStatus")
    private Boolean likeStatus;
    @b_2("MusicID")
    private Integer musicID;
    @b_2("MusicName")
    private String musicName;
    @b_2("Preview")
    private String preview;
    @b_2("TemplateID")
    private Integer templateID;
    @b_2("TotalLike")
    private Integer totalLike;
    @b_2("TotalShare")
    private Integer totalShare;
    @b_2("TotalUse")
    private Integer totalUse;
    @b_2("UserCreationVideoID")
    private Integer userCreationVideoID;
    @b_2("WithSound")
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

    /**
     * Only stores the flag and leaves totalLike unchanged. Toggling a like leaves the two values
     * out of step unless the caller updates both.
     */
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
