package com.FenroVel.EViteMaker.models.ecardmodels;

import yf.b_2;

/**
 * Unlike most classes in this package, Preview does not implement Serializable, so Java
 * serialization of it throws NotSerializableException. Adding the interface would also call for a
 * serialVersionUID.
 */
public class Preview {

@b_2("DisplayName")
private String displayName;
@b_2("Duration")
private Integer duration;
/**
 * hDThumbList and thumbList are single Strings, not lists.
 */
@b_2("HDThumbList")
private String hDThumbList;
@b_2("HDVideoPath")
private String hDVideoPath;
/**
 * isPro and likeStatus are Boolean wrappers. Test them with Boolean.TRUE.equals(...), because
 * unboxing a null flag throws.
 */
@b_2("IsPro")
private Boolean isPro;
@b_2("LikeStatus")
private Boolean likeStatus;
@b_2("MusicID")
private Integer musicID;
@b_2("MusicName")
private String musicName;
@b_2("PicUse")
private Integer picUse;
@b_2("Preview")
private String preview;
/**
 * Price is an Integer but PriceIphone is a String, so they cannot be compared or formatted the
 * same way.
 */
@b_2("Price")
private Integer price;
@b_2("PriceIphone")
private String priceIphone;
@b_2("ProjectDisplayName")
private String projectDisplayName;
/**
 * Ratio is a Double wrapper and is null when unset; unboxing it in arithmetic throws
 * NullPointerException.
 */
@b_2("Ratio")
private Double ratio;
@b_2("SampleEVideo")
private String sampleEVideo;
@b_2("SampleImageElink")
private String sampleImageElink;
@b_2("TagVal")
private String tagVal;
@b_2("TemplateFileID")
private Integer templateFileID;
@b_2("TemplateID")
private Integer templateID;
@b_2("ThumbList")
private String thumbList;
@b_2("TotalDw")
private Integer totalDw;
@b_2("TotalLike")
private Integer totalLike;
@b_2("TotalPages")
private Integer totalPages;
@b_2("TypeID")
private Integer typeID;
@b_2("Variant")
private Integer variant;
@b_2("VideoType")
private Integer videoType;

/**
 * All getters come first and the setters follow. Each one only reads or writes its field with no
 * checks, so any value, including null, is accepted.
 */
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

public void setVideoType(Integer videoType) {
this.videoType = videoType;
}

}
