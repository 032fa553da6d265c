/*
 * Holds one preview entry decoded by Gson from JSON, each field filled from the key in its
 * SerializedName annotation. No getter or setter checks or converts a value, so callers see
 * exactly what the JSON held or what a setter last stored.
 */
package com.FenroVel.EViteMaker.models.ecardmodels;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike LandScapeList and PortraitList, this class does not implement Serializable, so an
 * instance cannot be written with Java object serialization.
 */
public class Preview {

/**
 * Every field is a String or a boxed type, so a key missing from the JSON leaves that field null
 * rather than zero or false.
 */
@SerializedName("DisplayName")
private String displayName;
@SerializedName("Duration")
private Integer duration;
@SerializedName("HDThumbList")
private String hDThumbList;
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
@SerializedName("PicUse")
private Integer picUse;
@SerializedName("Preview")
private String preview;
/**
 * Price is an Integer while PriceIphone below is a String, so the JSON value under Price must
 * parse as an int. For example, 49 is accepted, while 4.99 or non-numeric text makes the whole
 * parse fail.
 */
@SerializedName("Price")
private Integer price;
@SerializedName("PriceIphone")
private String priceIphone;
@SerializedName("ProjectDisplayName")
private String projectDisplayName;
/**
 * Ratio is the only floating-point field; a JSON value such as 1.5 or 2 is kept as a Double, the
 * latter as 2.0.
 */
@SerializedName("Ratio")
private Double ratio;
@SerializedName("SampleEVideo")
private String sampleEVideo;
@SerializedName("SampleImageElink")
private String sampleImageElink;
@SerializedName("TagVal")
private String tagVal;
@SerializedName("TemplateFileID")
private Integer templateFileID;
@SerializedName("TemplateID")
private Integer templateID;
@SerializedName("ThumbList")
private String thumbList;
@SerializedName("TotalDw")
private Integer totalDw;
@SerializedName("TotalLike")
private Integer totalLike;
@SerializedName("TotalPages")
private Integer totalPages;
@SerializedName("TypeID")
private Integer typeID;
@SerializedName("Variant")
private Integer variant;
@SerializedName("VideoType")
private Integer videoType;

public String getDisplayName() {
return displayName;
}

public Integer getDuration() {
return duration;
}

public String getHDThumbList() {
return hDThumbList;
}

public String getHDVideoPath() {
return hDVideoPath;
}

/**
 * Returns the Boolean as stored, so a test such as if (getIsPro()) throws NullPointerException
 * when IsPro was absent. Compare with Boolean.TRUE where null is possible.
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

public Integer getPicUse() {
return picUse;
}

public String getPreview() {
return preview;
}

/**
 * Unboxing this result into an int throws NullPointerException if Price was absent from the JSON.
 */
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
return sampleEVideo;
}

public String getSampleImageElink() {
return sampleImageElink;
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
return thumbList;
}

public Integer getTotalDw() {
return totalDw;
}

public Integer getTotalLike() {
return totalLike;
}

public Integer getTotalPages() {
return totalPages;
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
 * Setters store the argument as given, including null, with no range or format check.
 */
public void setDisplayName(String displayName) {
this.displayName = displayName;
}

public void setDuration(Integer duration) {
this.duration = duration;
}

public void setHDThumbList(String hDThumbList) {
this.hDThumbList = hDThumbList;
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

/**
 * Accepts any Double, including null, NaN or a negative value, since nothing here validates the
 * ratio.
 */
public void setRatio(Double ratio) {
this.ratio = ratio;
}

public void setSampleEVideo(String sampleEVideo) {
this.sampleEVideo = sampleEVideo;
}

public void setSampleImageElink(String sampleImageElink) {
this.sampleImageElink = sampleImageElink;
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

public void setThumbList(String thumbList) {
this.thumbList = thumbList;
}

public void setTotalDw(Integer totalDw) {
this.totalDw = totalDw;
}

public void setTotalLike(Integer totalLike) {
this.totalLike = totalLike;
}

public void setTotalPages(Integer totalPages) {
this.totalPages = totalPages;
}

public void setTypeID(Integer typeID) {
this.typeID = typeID;
}

public void setVariant(Integer variant) {
this.variant = variant;
}

/**
 * Nothing ties the fields to one another, so changing VideoType leaves every other field as it
 * was.
 */
public void setVideoType(Integer videoType) {
this.videoType = videoType;
}

}
