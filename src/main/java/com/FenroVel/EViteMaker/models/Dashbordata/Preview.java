/*
 * Describes one template preview inside a category entry: display names, media and sample paths,
 * pricing, counters, IDs and flags. Gson fills each field from the key in its @SerializedName. The
 * class adds no logic: setters store, getters return, and any field the payload omits stays null,
 * because every field here is a boxed or reference type.
 */
package com.FenroVel.EViteMaker.models.Dashbordata;

import com.google.gson.annotations.SerializedName;

public class Preview {

    @SerializedName("GarvotecUse")
    private Integer garvotecUse;
    @SerializedName("DisplayName")
    private String displayName;
    @SerializedName("Duration")
    private Integer duration;
    /**
     * Gson writes the field directly, so its lower-case h and the getter name getHDVideoPath never
     * have to agree. Only the key HDVideoPath must match the payload.
     */
    @SerializedName("HDVideoPath")
    private String hDVideoPath;
    /**
     * These flags are boxed Booleans, so there are three states: true, false and null when the key
     * is absent. Writing if (p.getIsPro()) throws NullPointerException in the null case, and
     * Boolean.TRUE.equals(...) treats null as false.
     */
    @SerializedName("IsPro")
    private Boolean isPro;
    @SerializedName("LikeStatus")
    private Boolean likeStatus;
    @SerializedName("MusicID")
    private Integer musicID;
    @SerializedName("MusicName")
    private String musicName;
    /**
     * picUse and garvotecUse are Integers stored without validation, so a negative value passes
     * through.
     */
    @SerializedName("PicUse")
    private Integer picUse;
    @SerializedName("Preview")
    private String preview;
    /**
     * Price is parsed as an Integer, so a fractional JSON value fails the whole parse. PriceIphone
     * is kept as a String and goes through with no numeric parsing.
     */
    @SerializedName("Price")
    private Integer price;
    @SerializedName("PriceIphone")
    private String priceIphone;
    @SerializedName("ProjectDisplayName")
    private String projectDisplayName;
    /**
     * The ratio is kept as given, and nothing here checks for zero or a negative value before a
     * caller divides by it or uses it for sizing.
     */
    @SerializedName("Ratio")
    private Double ratio;
    @SerializedName("SampleAIVoicePath")
    private String sampleAIVoicePath;
    @SerializedName("SampleEVideo")
    private String sampleEVideo;
    @SerializedName("SampleImageElink")
    private String sampleImageElink;
    @SerializedName("SamplePDF")
    private String samplePDF;
    @SerializedName("SampleVideoElink")
    private String sampleVideoElink;
    @SerializedName("TagVal")
    private String tagVal;
    /**
     * Both IDs are boxed and can be null, so comparing them between two previews needs
     * Objects.equals rather than ==, which compares references for values outside the small
     * Integer cache.
     */
    @SerializedName("TemplateFileID")
    private Integer templateFileID;
    @SerializedName("TemplateID")
    private Integer templateID;
    /**
     * The totals are stored as received, and nothing keeps them in step with likeStatus when a
     * setter changes one of them.
     */
    @SerializedName("TotalDw")
    private Integer totalDw;
    @SerializedName("TotalLike")
    private Integer totalLike;
    @SerializedName("TypeID")
    private Integer typeID;
    @SerializedName("Variant")
    private Integer variant;
    @SerializedName("VideoType")
    private Integer videoType;

    public Integer getGarvotecUse() {
        return garvotecUse;
    }

    public void setGarvotecUse(Integer garvotecUse) {
        this.garvotecUse = garvotecUse;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getHDVideoPath() {
        return hDVideoPath;
    }

    public void setHDVideoPath(String hDVideoPath) {
        this.hDVideoPath = hDVideoPath;
    }

    /**
     * The getter keeps the Is prefix of the field name, so tools that look for bean properties see
     * a property named isPro of type Boolean. Gson itself ignores getters.
     */
    public Boolean getIsPro() {
        return isPro;
    }

    public void setIsPro(Boolean isPro) {
        this.isPro = isPro;
    }

    public Boolean getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(Boolean likeStatus) {
        this.likeStatus = likeStatus;
    }

    public Integer getMusicID() {
        return musicID;
    }

    public void setMusicID(Integer musicID) {
        this.musicID = musicID;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public Integer getPicUse() {
        return picUse;
    }

    public void setPicUse(Integer picUse) {
        this.picUse = picUse;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public String getPriceIphone() {
        return priceIphone;
    }

    public void setPriceIphone(String priceIphone) {
        this.priceIphone = priceIphone;
    }

    public String getProjectDisplayName() {
        return projectDisplayName;
    }

    public void setProjectDisplayName(String projectDisplayName) {
        this.projectDisplayName = projectDisplayName;
    }

    public Double getRatio() {
        return ratio;
    }

    public void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    public String getSampleAIVoicePath() {
        return sampleAIVoicePath;
    }

    public void setSampleAIVoicePath(String sampleAIVoicePath) {
        this.sampleAIVoicePath = sampleAIVoicePath;
    }

    public String getSampleEVideo() {
        return sampleEVideo;
    }

    public void setSampleEVideo(String sampleEVideo) {
        this.sampleEVideo = sampleEVideo;
    }

    public String getSampleImageElink() {
        return sampleImageElink;
    }

    public void setSampleImageElink(String sampleImageElink) {
        this.sampleImageElink = sampleImageElink;
    }

    public String getSamplePDF() {
        return samplePDF;
    }

    public void setSamplePDF(String samplePDF) {
        this.samplePDF = samplePDF;
    }

    public String getSampleVideoElink() {
        return sampleVideoElink;
    }

    public void setSampleVideoElink(String sampleVideoElink) {
        this.sampleVideoElink = sampleVideoElink;
    }

    public String getTagVal() {
        return tagVal;
    }

    public void setTagVal(String tagVal) {
        this.tagVal = tagVal;
    }

    public Integer getTemplateFileID() {
        return templateFileID;
    }

    public void setTemplateFileID(Integer templateFileID) {
        this.templateFileID = templateFileID;
    }

    public Integer getTemplateID() {
        return templateID;
    }

    public void setTemplateID(Integer templateID) {
        this.templateID = templateID;
    }

    public Integer getTotalDw() {
        return totalDw;
    }

    public void setTotalDw(Integer totalDw) {
        this.totalDw = totalDw;
    }

    public Integer getTotalLike() {
        return totalLike;
    }

    public void setTotalLike(Integer totalLike) {
        this.totalLike = totalLike;
    }

    public Integer getTypeID() {
        return typeID;
    }

    public void setTypeID(Integer typeID) {
        this.typeID = typeID;
    }

    public Integer getVariant() {
        return variant;
    }

    public void setVariant(Integer variant) {
        this.variant = variant;
    }

    public Integer getVideoType() {
        return videoType;
    }

    public void setVideoType(Integer videoType) {
        this.videoType = videoType;
    }

}
