/*
 * Gson model for one element of the Category_Data list, mapping the JSON key in each annotation
 * onto a private field with a plain getter and setter. Every numeric and boolean field is boxed,
 * so any key the reply leaves out stays null, and auto-unboxing that value into int or boolean
 * throws NullPointerException. Gson does not depend on field order, so declaring IsPro among the
 * accessors changes nothing. Several string fields keep capitalised names that match their keys
 * but not the lower-case style of the rest.
 */
package com.FenroVel.EViteMaker.models.CatData;

import com.google.gson.annotations.SerializedName;

public class CategoryDatum {
    /**
     * TemplateID and TemplateFileID are read from separate keys into separate fields.
     */
    @SerializedName("TemplateID")
    private Integer templateID;
    /**
     * Boolean rather than boolean, so it has three states: true, false, and null when the key is
     * absent.
     */
    @SerializedName("LikeStatus")
    private Boolean likeStatus;
    /**
     * Counters such as this one, TotalDw and TotalView are stored exactly as the reply sends them;
     * nothing in this class updates them.
     */
    @SerializedName("TotalLike")
    private Integer totalLike;
    @SerializedName("DisplayName")
    private String displayName;
    @SerializedName("TagVal")
    private String tagVal;
    @SerializedName("Preview")
    private String preview;
    @SerializedName("TemplateFileID")
    private Integer templateFileID;
    @SerializedName("PicUse")
    private Integer picUse;
    /**
     * An integer code passed through unchanged; this class gives its values no meaning.
     */
    @SerializedName("VideoType")
    private Integer videoType;
    @SerializedName("HDVideoPath")
    private String hDVideoPath;
    @SerializedName("SampleAIVoicePath")
    private String sampleAIVoicePath;
    @SerializedName("TotalDw")
    private Integer totalDw;
    /**
     * Stored per entry as sent; this class does no paging of its own.
     */
    @SerializedName("PageNo")
    private Integer pageNo;
    @SerializedName("GarvotecUse")
    private Integer garvotecUse;
    @SerializedName("TotalView")
    private Integer totalView;
    @SerializedName("ProjectDisplayName")
    private String projectDisplayName;
    @SerializedName("Variant")
    private Integer variant;
    @SerializedName("MusicName")
    private String musicName;
    /**
     * MusicID and MusicName are stored side by side with no check that they agree.
     */
    @SerializedName("MusicID")
    private Integer musicID;
    @SerializedName("Duration")
    private Integer duration;
    /**
     * These four sample-link fields use capitalised Java names. Their setters take lower-case
     * parameters and assign through this., which keeps parameter and field apart.
     */
    @SerializedName("SampleEVideo")
    private String SampleEVideo;
    @SerializedName("SampleImageElink")
    private String SampleImageElink;
    @SerializedName("SamplePDF")
    private String SamplePDF;
    @SerializedName("SampleVideoElink")
    private String SampleVideoElink;
    /**
     * Arrives as an Integer with no unit or currency handling here, and is null when the key is
     * missing.
     */
    @SerializedName("Price")
    private Integer price;

    public Integer getGarvotecUse() {
        return garvotecUse;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getHDVideoPath() {
        return hDVideoPath;
    }

    /**
     * Reads isPro, which is declared further down among the accessors; Java allows a method body
     * to use a field declared later.
     */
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

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPicUse() {
        return picUse;
    }

    public String getPreview() {
        return preview;
    }

    public Integer getPrice() {
        return price;
    }

    public String getProjectDisplayName() {
        return projectDisplayName;
    }

    public String getSampleAIVoicePath() {
        return sampleAIVoicePath;
    }

    public String getSampleEVideo() {
        return SampleEVideo;
    }

    public String getSampleImageElink() {
        return SampleImageElink;
    }

    public String getSamplePDF() {
        return SamplePDF;
    }

    public String getSampleVideoElink() {
        return SampleVideoElink;
    }

    public String getTagVal() {
        return tagVal;
    }

    public Integer getTemplateFileID() {
        return templateFileID;
    }

    public Integer getTemplateID() {
        return templateID;
    }

    public Integer getTotalDw() {
        return totalDw;
    }

    public Integer getTotalLike() {
        return totalLike;
    }

    public Integer getTotalView() {
        return totalView;
    }

    public Integer getVariant() {
        return variant;
    }

    public Integer getVideoType() {
        return videoType;
    }

    /**
     * Sits after the getters but is still mapped from IsPro like every other annotated field,
     * because Gson ignores declaration order.
     */
    @SerializedName("IsPro")
    private Boolean isPro;

    public void setGarvotecUse(Integer garvotecUse) {
        this.garvotecUse = garvotecUse;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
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

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPicUse(Integer picUse) {
        this.picUse = picUse;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setProjectDisplayName(String projectDisplayName) {
        this.projectDisplayName = projectDisplayName;
    }

    public void setSampleAIVoicePath(String sampleAIVoicePath) {
        this.sampleAIVoicePath = sampleAIVoicePath;
    }

    public void setSampleEVideo(String sampleEVideo) {
        this.SampleEVideo = sampleEVideo;
    }

    public void setSampleImageElink(String sampleImageElink) {
        this.SampleImageElink = sampleImageElink;
    }

    public void setSamplePDF(String samplePDF) {
        this.SamplePDF = samplePDF;
    }

    public void setSampleVideoElink(String sampleVideoElink) {
        this.SampleVideoElink = sampleVideoElink;
    }

    public void setTagVal(String tagVal) {
        this.tagVal = tagVal;
    }

    public void setTemplateFileID(Integer templateFileID) {
        this.templateFileID = templateFileID;
    }

    public void setTemplateID(Integer templateID) {
        this.templateID = templateID;
    }

    public void setTotalDw(Integer totalDw) {
        this.totalDw = totalDw;
    }

    public void setTotalLike(Integer totalLike) {
        this.totalLike = totalLike;
    }

    public void setTotalView(Integer totalView) {
        this.totalView = totalView;
    }

    public void setVariant(Integer variant) {
        this.variant = variant;
    }

    public void setVideoType(Integer videoType) {
        this.videoType = videoType;
    }



}
