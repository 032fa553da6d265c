/*
 * Describes one creation in the My_Creation listing that Mycreationdata parses with Gson:
 * category, request date and status, media paths and sample links, pricing and payment, and
 * Boolean flags for actions on the item. It implements Serializable so whole instances can be
 * written out by Java serialization, which relies on the fixed serialVersionUID below. Every field
 * is a wrapper, a String or an Object, so absent keys leave nulls, and the accessors pass those
 * nulls through unchecked.
 */
package com.FenroVel.EViteMaker.models.Mycreation;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class MyCreationnew implements Serializable
{

    @SerializedName("CategoryName")
    private String categoryName;
    /**
     * The request date stays a raw String; nothing here parses it or checks its format, so any
     * date handling is up to the caller.
     */
    @SerializedName("CreationReqDate")
    private String creationReqDate;
    @SerializedName("CurrentStatus")
    private String currentStatus;
    /**
     * The Btn flags are boxed Booleans, so a missing key yields null, and testing one directly in
     * an if unboxes it and throws NullPointerException; Boolean.TRUE.equals(flag) treats null as
     * false.
     */
    @SerializedName("DeleteBtn")
    private Boolean deleteBtn;
    @SerializedName("DownloadAndShareBtn")
    private Boolean downloadAndShareBtn;
    /**
     * Integer, so a JSON value with a fraction such as 12.5 makes Gson fail the whole parse rather
     * than round it.
     */
    @SerializedName("Duration")
    private Integer duration;
    @SerializedName("EInviteBtn")
    private Boolean eInviteBtn;
    @SerializedName("EInviteLink")
    private String eInviteLink;
    /**
     * ThumbList and HDThumbList are single Strings; splitting them into separate items is up to
     * the caller.
     */
    @SerializedName("HDThumbList")
    private String hDThumbList;
    @SerializedName("HDVideoPath")
    private String hDVideoPath;
    @SerializedName("OutputPath")
    private String outputPath;
    @SerializedName("PayBtn")
    private Boolean payBtn;
    /**
     * Declared as Object, so Gson stores whatever JSON shape arrives: null, a String, a Double for
     * numbers or a map for an object; check the type before casting.
     */
    @SerializedName("PaymentLink")
    private Object paymentLink;
    @SerializedName("PaymentStatusID")
    private Integer paymentStatusID;
    @SerializedName("Preview")
    private String preview;
    /**
     * Price is an Integer while PriceIphone is a String, so the two are read with different types,
     * and one cannot be copied into the other without conversion.
     */
    @SerializedName("Price")
    private Integer price;
    @SerializedName("PriceIphone")
    private String priceIphone;
    @SerializedName("PublicBtn")
    private Boolean publicBtn;
    @SerializedName("PublicPrivateStatus")
    private String publicPrivateStatus;
    /**
     * Double, so both whole and fractional JSON numbers parse; for example, 1 reads back as 1.0.
     */
    @SerializedName("Ratio")
    private Double ratio;
    @SerializedName("ReEditBtn")
    private Boolean reEditBtn;
    @SerializedName("SampleEVideo")
    private String sampleEVideo;
    @SerializedName("SampleImageElink")
    private String sampleImageElink;
    @SerializedName("SamplePDF")
    private String samplePDF;
    @SerializedName("SampleVideoElink")
    private String sampleVideoElink;
    /**
     * TemplateFileID, TypeID and UserVideoReqID are boxed ids, so compare them with equals,
     * because == on Integer objects compares references and fails for values outside the small
     * cached range.
     */
    @SerializedName("TemplateFileID")
    private Integer templateFileID;
    @SerializedName("ThumbList")
    private String thumbList;
    /**
     * Null when absent, so any loop bound taken from it must handle null first.
     */
    @SerializedName("TotalPages")
    private Integer totalPages;
    @SerializedName("TypeID")
    private Integer typeID;
    @SerializedName("UserVideoReqID")
    private Integer userVideoReqID;
    @SerializedName("WaterMarkRemoveBtn")
    private Boolean waterMarkRemoveBtn;

    /**
     * Java serialization checks this value when reading, and changing it makes earlier serialized
     * instances fail with InvalidClassException.
     */
    private final static long serialVersionUID = 393631537682795990L;

    /**
     * Getters return the stored reference directly; nothing is copied or defaulted.
     */
    public String getCategoryName() {
        return categoryName;
    }

    public String getCreationReqDate() {
        return creationReqDate;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public Boolean getDeleteBtn() {
        return deleteBtn;
    }

    public Boolean getDownloadAndShareBtn() {
        return downloadAndShareBtn;
    }

    public Integer getDuration() {
        return duration;
    }

    public Boolean getEInviteBtn() {
        return eInviteBtn;
    }

    public String getEInviteLink() {
        return eInviteLink;
    }

    public String getHDThumbList() {
        return hDThumbList;
    }

    public String getHDVideoPath() {
        return hDVideoPath;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public Boolean getPayBtn() {
        return payBtn;
    }

    public Object getPaymentLink() {
        return paymentLink;
    }

    public Integer getPaymentStatusID() {
        return paymentStatusID;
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

    public Boolean getPublicBtn() {
        return publicBtn;
    }

    public String getPublicPrivateStatus() {
        return publicPrivateStatus;
    }

    public Double getRatio() {
        return ratio;
    }

    public Boolean getReEditBtn() {
        return reEditBtn;
    }

    public String getSampleEVideo() {
        return sampleEVideo;
    }

    public String getSampleImageElink() {
        return sampleImageElink;
    }

    public String getSamplePDF() {
        return samplePDF;
    }

    public String getSampleVideoElink() {
        return sampleVideoElink;
    }

    public Integer getTemplateFileID() {
        return templateFileID;
    }

    public String getThumbList() {
        return thumbList;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public Integer getTypeID() {
        return typeID;
    }

    public Integer getUserVideoReqID() {
        return userVideoReqID;
    }

    /**
     * Null when the key was absent, like the other Boolean flags.
     */
    public Boolean getWaterMarkRemoveBtn() {
        return waterMarkRemoveBtn;
    }

    /**
     * Setters store the value as given with no validation, so null or any string passes through.
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCreationReqDate(String creationReqDate) {
        this.creationReqDate = creationReqDate;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setDeleteBtn(Boolean deleteBtn) {
        this.deleteBtn = deleteBtn;
    }

    public void setDownloadAndShareBtn(Boolean downloadAndShareBtn) {
        this.downloadAndShareBtn = downloadAndShareBtn;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setEInviteBtn(Boolean eInviteBtn) {
        this.eInviteBtn = eInviteBtn;
    }

    public void setEInviteLink(String eInviteLink) {
        this.eInviteLink = eInviteLink;
    }

    public void setHDThumbList(String hDThumbList) {
        this.hDThumbList = hDThumbList;
    }

    public void setHDVideoPath(String hDVideoPath) {
        this.hDVideoPath = hDVideoPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void setPayBtn(Boolean payBtn) {
        this.payBtn = payBtn;
    }

    public void setPaymentLink(Object paymentLink) {
        this.paymentLink = paymentLink;
    }

    public void setPaymentStatusID(Integer paymentStatusID) {
        this.paymentStatusID = paymentStatusID;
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

    public void setPublicBtn(Boolean publicBtn) {
        this.publicBtn = publicBtn;
    }

    public void setPublicPrivateStatus(String publicPrivateStatus) {
        this.publicPrivateStatus = publicPrivateStatus;
    }

    public void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    public void setReEditBtn(Boolean reEditBtn) {
        this.reEditBtn = reEditBtn;
    }

    public void setSampleEVideo(String sampleEVideo) {
        this.sampleEVideo = sampleEVideo;
    }

    public void setSampleImageElink(String sampleImageElink) {
        this.sampleImageElink = sampleImageElink;
    }

    public void setSamplePDF(String samplePDF) {
        this.samplePDF = samplePDF;
    }

    public void setSampleVideoElink(String sampleVideoElink) {
        this.sampleVideoElink = sampleVideoElink;
    }

    public void setTemplateFileID(Integer templateFileID) {
        this.templateFileID = templateFileID;
    }

    public void setThumbList(String thumbList) {
        this.thumbList = thumbList;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public void setTypeID(Integer typeID) {
        this.typeID = typeID;
    }

    public void setUserVideoReqID(Integer userVideoReqID) {
        this.userVideoReqID = userVideoReqID;
    }

    public void setWaterMarkRemoveBtn(Boolean waterMarkRemoveBtn) {
        this.waterMarkRemoveBtn = waterMarkRemoveBtn;
    }

}
