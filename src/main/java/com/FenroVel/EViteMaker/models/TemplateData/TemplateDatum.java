/*
 * Holds one summary entry of a template as Gson reads it from JSON. It includes preview, HD video
 * and zip paths, music and tag values, and the counters TotalDw, TotalLike and TotalView, with
 * plain accessors and no logic.
 */
package com.FenroVel.EViteMaker.models.TemplateData;

import com.google.gson.annotations.SerializedName;

public class TemplateDatum {

    /**
     * Every field is boxed or a reference, so missing keys give null. Gson fills the fields
     * directly by reflection, bypassing the setters.
     */
    @SerializedName("HDVideoPath")
    private String HDVideoPath;
    @SerializedName("ImgName")
    private String ImgName;
    /**
     * IsPro and LikeStatus are Boolean, not boolean, so check them for null before using them in a
     * condition, because auto-unboxing a null throws NullPointerException.
     */
    @SerializedName("IsPro")
    private Boolean IsPro;
    @SerializedName("LikeStatus")
    private Boolean LikeStatus;
    @SerializedName("MusicID")
    private Integer MusicID;
    @SerializedName("MusicName")
    private String MusicName;
    @SerializedName("Preview")
    private String Preview;
    @SerializedName("TagVal")
    private String TagVal;
    @SerializedName("TemplateID")
    private Integer TemplateID;
    @SerializedName("TemplateName")
    private String TemplateName;
    @SerializedName("TextName")
    private String TextName;
    /**
     * The counters are Integer, and a JSON value beyond int range or with a fraction makes Gson
     * fail instead of truncating.
     */
    @SerializedName("TotalDw")
    private Integer TotalDw;
    @SerializedName("TotalLike")
    private Integer TotalLike;
    @SerializedName("TotalView")
    private Integer TotalView;
    /**
     * A missing WithSound key gives null, not false.
     */
    @SerializedName("WithSound")
    private Boolean WithSound;
    @SerializedName("ZipPath")
    private String ZipPath;

    public String getHDVideoPath() {
        return HDVideoPath;
    }

    public String getImgName() {
        return ImgName;
    }

    public Boolean getIsPro() {
        return IsPro;
    }

    public Boolean getLikeStatus() {
        return LikeStatus;
    }

    public Integer getMusicID() {
        return MusicID;
    }

    public String getMusicName() {
        return MusicName;
    }

    public String getPreview() {
        return Preview;
    }

    public String getTagVal() {
        return TagVal;
    }

    public Integer getTemplateID() {
        return TemplateID;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public String getTextName() {
        return TextName;
    }

    public Integer getTotalDw() {
        return TotalDw;
    }

    public Integer getTotalLike() {
        return TotalLike;
    }

    public Integer getTotalView() {
        return TotalView;
    }

    public Boolean getWithSound() {
        return WithSound;
    }

    public String getZipPath() {
        return ZipPath;
    }

    public void setHDVideoPath(String HDVideoPath) {
        this.HDVideoPath = HDVideoPath;
    }

    public void setImgName(String imgName) {
        ImgName = imgName;
    }

    public void setIsPro(Boolean isPro) {
        IsPro = isPro;
    }

    /**
     * Changes only this flag; nothing in this class updates TotalLike to match, so any count
     * change must be set separately through setTotalLike.
     */
    public void setLikeStatus(Boolean likeStatus) {
        LikeStatus = likeStatus;
    }

    public void setMusicID(Integer musicID) {
        MusicID = musicID;
    }

    public void setMusicName(String musicName) {
        MusicName = musicName;
    }

    public void setPreview(String preview) {
        Preview = preview;
    }

    public void setTagVal(String tagVal) {
        TagVal = tagVal;
    }

    public void setTemplateID(Integer templateID) {
        TemplateID = templateID;
    }

    public void setTemplateName(String templateName) {
        TemplateName = templateName;
    }

    public void setTextName(String textName) {
        TextName = textName;
    }

    public void setTotalDw(Integer totalDw) {
        TotalDw = totalDw;
    }

    /**
     * Accepts null, which leaves the counter with no value rather than zero.
     */
    public void setTotalLike(Integer totalLike) {
        TotalLike = totalLike;
    }

    public void setTotalView(Integer totalView) {
        TotalView = totalView;
    }

    public void setWithSound(Boolean withSound) {
        WithSound = withSound;
    }

    public void setZipPath(String zipPath) {
        ZipPath = zipPath;
    }


}
