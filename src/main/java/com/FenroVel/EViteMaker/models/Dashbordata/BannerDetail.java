/*
 * Carries one banner record from the dashboard payload, filled by Gson from the keys in each
 * @SerializedName. It has no logic or checks: the setters store what they are given and the
 * getters return it unchanged. Every numeric ID is a boxed Integer, so a key missing from the JSON
 * leaves that ID null rather than zero.
 */
package com.FenroVel.EViteMaker.models.Dashbordata;

import com.google.gson.annotations.SerializedName;

public class BannerDetail {

    @SerializedName("BannerID")
    private Integer bannerID;
    @SerializedName("BannerPath")
    private String bannerPath;
    @SerializedName("CatID")
    private Integer catID;
    @SerializedName("Detail")
    private String detail;
    /**
     * The key's spelling, with a capital D inside, must match the payload exactly. Gson matches
     * keys case-sensitively, so changing it would leave this field null with no error.
     */
    @SerializedName("ReDirectlink")
    private String reDirectlink;
    @SerializedName("SubCatID")
    private Integer subCatID;
    @SerializedName("TemplateID")
    private Integer templateID;
    @SerializedName("TopCatID")
    private Integer topCatID;
    /**
     * Unboxing any of these Integer IDs into an int while it is null throws NullPointerException,
     * so code that switches or compares on them must handle the missing case first.
     */
    @SerializedName("TypeID")
    private Integer typeID;

    public Integer getBannerID() {
        return bannerID;
    }

    public void setBannerID(Integer bannerID) {
        this.bannerID = bannerID;
    }

    public String getBannerPath() {
        return bannerPath;
    }

    public void setBannerPath(String bannerPath) {
        this.bannerPath = bannerPath;
    }

    public Integer getCatID() {
        return catID;
    }

    public void setCatID(Integer catID) {
        this.catID = catID;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getReDirectlink() {
        return reDirectlink;
    }

    public void setReDirectlink(String reDirectlink) {
        this.reDirectlink = reDirectlink;
    }

    public Integer getSubCatID() {
        return subCatID;
    }

    public void setSubCatID(Integer subCatID) {
        this.subCatID = subCatID;
    }

    public Integer getTemplateID() {
        return templateID;
    }

    public void setTemplateID(Integer templateID) {
        this.templateID = templateID;
    }

    public Integer getTopCatID() {
        return topCatID;
    }

    public void setTopCatID(Integer topCatID) {
        this.topCatID = topCatID;
    }

    public Integer getTypeID() {
        return typeID;
    }

    public void setTypeID(Integer typeID) {
        this.typeID = typeID;
    }

}
