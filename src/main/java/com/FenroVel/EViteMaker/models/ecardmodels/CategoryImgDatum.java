/*
 * Holds one entry of a JSON list as Gson parses it: each field takes the value of the JSON key
 * named in its @SerializedName, and each getter or setter only reads or writes that one field,
 * with no checks or conversion. Every field uses a wrapper type, so a key missing from the JSON
 * leaves its field null, and callers that unbox an Integer, Boolean or Double value must test it
 * for null first. Unlike DashBoardData and EnvDatum in this package, the class does not implement
 * Serializable.
 */
package com.FenroVel.EViteMaker.models.ecardmodels;

import com.google.gson.annotations.SerializedName;

public class CategoryImgDatum {

    /**
     * Gson matches JSON keys through these annotations, not through the Java field names. Renaming
     * a field, such as the capitalised HDThumbList, SampleEVideo, SampleImageElink or ThumbList,
     * keeps parsing intact only while its annotation string stays the same, and the key match is
     * case-sensitive.
     */
    @SerializedName("DisplayName")
    private String displayName;
    /**
     * Integer fields go through Gson's integer reading: a JSON value of 12.0 is stored as 12,
     * while 12.5 makes the whole parse fail instead of being rounded.
     */
    @SerializedName("Duration")
    private Integer duration;
    @SerializedName("HDThumbList")
    private String HDThumbList;
    @SerializedName("HDVideoPath")
    private String hDVideoPath;
    /**
     * This Boolean wrapper is null when IsPro is absent, so a condition such as if
     * (item.getIsPro()) throws NullPointerException for that record.
     */
    @SerializedName("IsPro")
    private Boolean isPro;
    @SerializedName("LikeStatus")
    private Boolean likeStatus;
    @SerializedName("MusicID")
    private Integer musicID;
    @SerializedName("MusicName")
    private String musicName;
    @SerializedName("PageNo")
    private Integer pageNo;
    @SerializedName("PicUse")
    private Integer picUse;
    @SerializedName("Preview")
    private String preview;
    /**
     * Price arrives as a whole number, while PriceIphone below is kept as a String, so comparing
     * the two needs the caller to parse one of them.
     */
    @SerializedName("Price")
    private Integer price;
    @SerializedName("PriceIphone")
    private String priceIphone;
    @SerializedName("ProjectDisplayName")
    private String projectDisplayName;
    /**
     * Ratio is the only floating-point field; Gson accepts either an integer or a decimal JSON
     * number here, so a value of 1 is stored as 1.0.
     */
    @SerializedName("Ratio")
    private Double ratio;
    @SerializedName("SampleEVideo")
    private String SampleEVideo;
    @SerializedName("SampleImageElink")
    private String SampleImageElink;
    @SerializedName("TagVal")
    private String tagVal;
    @SerializedName("TemplateFileID")
    private Integer templateFileID;
    @SerializedName("TemplateID")
    private Integer templateID;
    /**
     * ThumbList and HDThumbList are single strings, not lists, and any splitting into several
     * entries is left to the code that reads them.
     */
    @SerializedName("ThumbList")
    private String ThumbList;
    @SerializedName("TotalDw")
    private Integer totalDw;
    @SerializedName("TotalLike")
    private Integer totalLike;
    @SerializedName("TotalView")
    private Integer totalView;
    @SerializedName("TypeID")
    private Integer typeID;
    @SerializedName("Variant")
    private Integer variant;
    @SerializedName("VideoType")
    private Integer videoType;

    /**
     * Getters return the stored reference or wrapper as it is, and none of them substitutes a
     * default for null.
     */
    public String getDisplayName() {
        return displayName;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getHDThumbList() {
        return HDThumbList;
    }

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

    public String getPriceIphone() {
        return priceIphone;
    }

    public String getProjectDisplayName() {
        return projectDisplayName;
    }

    public Double getRatio() {
        return ratio;
    }

    public String getSampleEVideo() {
        return SampleEVideo;
    }

    public String getSampleImageElink() {
        return SampleImageElink;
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

    public String getThumbList() {
        return ThumbList;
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

    public Integer getTypeID() {
        return typeID;
    }

    public Integer getVariant() {
        return variant;
    }

    public Integer getVideoType() {
        return videoType;
    }

    /**
     * Setters accept null and store it without checks, which leaves the field in the same state as
     * a missing JSON key.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setHDThumbList(String HDThumbList) {
        this.HDThumbList = HDThumbList;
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

    public void setPriceIphone(String priceIphone) {
        this.priceIphone = priceIphone;
    }

    public void setProjectDisplayName(String projectDisplayName) {
        this.projectDisplayName = projectDisplayName;
    }

    public void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    public void setSampleEVideo(String SampleEVideo) {
        this.SampleEVideo = SampleEVideo;
    }

    public void setSampleImageElink(String SampleImageElink) {
        this.SampleImageElink = SampleImageElink;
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

    public void setThumbList(String ThumbList) {
        this.ThumbList = ThumbList;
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

    public void setTypeID(Integer typeID) {
        this.typeID = typeID;
    }

    public void setVariant(Integer variant) {
        this.variant = variant;
    }

    public void setVideoType(Integer videoType) {
        this.videoType = videoType;
    }

}
