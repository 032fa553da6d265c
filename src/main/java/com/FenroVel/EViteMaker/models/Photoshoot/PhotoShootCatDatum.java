/*
 * One template entry inside a group's PhotoShoot_CatData list, bound by Gson field by field from
 * its @SerializedName keys. It carries the same keys as Previews plus three Boolean flags, and
 * defines no equals or hashCode, so two instances match only when they are the same object.
 */
package com.FenroVel.EViteMaker.models.Photoshoot;

import com.google.gson.annotations.SerializedName;

public class PhotoShootCatDatum {

    @SerializedName("GenderCatID")
    private Integer genderCatID;
    /**
     * Gson binds through this field, not through the getHDVideoPath and setHDVideoPath pair, so
     * renaming the accessors leaves the JSON mapping unchanged.
     */
    @SerializedName("HDVideoPath")
    private String hDVideoPath;
    /**
     * The three flags are boxed Booleans: a missing key leaves null, and using one directly in an
     * if or unboxing it throws NullPointerException.
     */
    @SerializedName("IsBulkPossible")
    private Boolean isBulkPossible;
    @SerializedName("IsEditScreenRequired")
    private Boolean isEditScreenRequired;
    @SerializedName("IsPro")
    private Boolean isPro;
    @SerializedName("Preview")
    private String preview;
    /**
     * Kept as Double, so JSON integer and fractional ratios both deserialize.
     */
    @SerializedName("Ratio")
    private Double ratio;
    @SerializedName("TemplateID")
    private Integer templateID;
    @SerializedName("TypeID")
    private Integer typeID;

    public Integer getGenderCatID() {
        return genderCatID;
    }

    public void setGenderCatID(Integer genderCatID) {
        this.genderCatID = genderCatID;
    }

    public String getHDVideoPath() {
        return hDVideoPath;
    }

    public void setHDVideoPath(String hDVideoPath) {
        this.hDVideoPath = hDVideoPath;
    }

    public Boolean getIsBulkPossible() {
        return isBulkPossible;
    }

    public void setIsBulkPossible(Boolean isBulkPossible) {
        this.isBulkPossible = isBulkPossible;
    }

    public Boolean getIsEditScreenRequired() {
        return isEditScreenRequired;
    }

    public void setIsEditScreenRequired(Boolean isEditScreenRequired) {
        this.isEditScreenRequired = isEditScreenRequired;
    }

    public Boolean getIsPro() {
        return isPro;
    }

    public void setIsPro(Boolean isPro) {
        this.isPro = isPro;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public Double getRatio() {
        return ratio;
    }

    public void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    public Integer getTemplateID() {
        return templateID;
    }

    public void setTemplateID(Integer templateID) {
        this.templateID = templateID;
    }

    public Integer getTypeID() {
        return typeID;
    }

    public void setTypeID(Integer typeID) {
        this.typeID = typeID;
    }

}
