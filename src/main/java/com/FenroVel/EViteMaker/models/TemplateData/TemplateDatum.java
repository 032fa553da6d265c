package com.FenroVel.EViteMaker.models.TemplateData;

import yf.b_2;

/**
 * One template entry. Every field stays null until set, so getIsPro, getLikeStatus and
 * getWithSound need a null check before use as a boolean.
 */
public class TemplateDatum {

    @b_2("HDVideoPath")
    private String HDVideoPath;
    @b_2("ImgName")
    private String ImgName;
    @b_2("IsPro")
    private Boolean IsPro;
    @b_2("LikeStatus")
    private Boolean LikeStatus;
    /**
     * MusicID and MusicName are set independently, and nothing in this class keeps them
     * consistent.
     */
    @b_2("MusicID")
    private Integer MusicID;
    @b_2("MusicName")
    private String MusicName;
    @b_2("Preview")
    private String Preview;
    @b_2("TagVal")
    private String TagVal;
    @b_2("TemplateID")
    private Integer TemplateID;
    @b_2("TemplateName")
    private String TemplateName;
    @b_2("TextName")
    private String TextName;
    /**
     * TotalDw, TotalLike and TotalView are Integer. A missing count reads as null, not 0, and
     * adding to it throws NullPointerException.
     */
    @b_2("TotalDw")
    private Integer TotalDw;
    @b_2("TotalLike")
    private Integer TotalLike;
    @b_2("TotalView")
    private Integer TotalView;
    @b_2("WithSound")
    private Boolean WithSound;
    @b_2("ZipPath")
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
