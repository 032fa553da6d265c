/*
 * Template entry of a subcategory, bound by Gson from the same nine keys as the Photoshoot
 * package's class of this name, but with value equality. equals and hashCode both walk all nine
 * fields in one order, so equal objects always share a hash, and lists or sets of these compare by
 * content.
 */
package com.FenroVel.EViteMaker.models.Photoshootcat;

import com.google.gson.annotations.SerializedName;

public class PhotoShootCatDatum {

    @SerializedName("GenderCatID")
    private Integer genderCatID;
    @SerializedName("HDVideoPath")
    private String hDVideoPath;
    @SerializedName("IsBulkPossible")
    private Boolean isBulkPossible;
    @SerializedName("IsEditScreenRequired")
    private Boolean isEditScreenRequired;
    @SerializedName("IsPro")
    private Boolean isPro;
    @SerializedName("Preview")
    private String preview;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance is never equal to a plain
        // one, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        PhotoShootCatDatum that = (PhotoShootCatDatum) o;
        // Each check is null-safe: two nulls count as equal, null against a value as different,
        // and otherwise the boxed equals decides.
        if (genderCatID != null ? !genderCatID.equals(that.genderCatID) : that.genderCatID != null)
            return false;
        if (templateID != null ? !templateID.equals(that.templateID) : that.templateID != null)
            return false;
        // Double.equals compares bit patterns, so 0.0 and -0.0 differ while two NaN ratios are
        // equal.
        if (ratio != null ? !ratio.equals(that.ratio) : that.ratio != null) return false;
        if (preview != null ? !preview.equals(that.preview) : that.preview != null) return false;
        if (hDVideoPath != null ? !hDVideoPath.equals(that.hDVideoPath) : that.hDVideoPath != null)
            return false;
        if (isPro != null ? !isPro.equals(that.isPro) : that.isPro != null) return false;
        if (isBulkPossible != null ? !isBulkPossible.equals(that.isBulkPossible) : that.isBulkPossible != null)
            return false;
        if (isEditScreenRequired != null ? !isEditScreenRequired.equals(that.isEditScreenRequired) : that.isEditScreenRequired != null)
            return false;
        // The last field returns its comparison directly, since all earlier fields already
        // matched.
        return typeID != null ? typeID.equals(that.typeID) : that.typeID == null;
    }

    /**
     * Fields are mutable, so changing one after adding the object to a HashSet or as a HashMap key
     * changes its hash; remove it first and re-add it after.
     */
    @Override
    public int hashCode() {
        // Null fields add 0, so an object with every field null hashes to 0.
        int result = genderCatID != null ? genderCatID.hashCode() : 0;
        // Each step multiplies by 31 and adds the next field's hash in equals order. Example:
        // isPro true (Boolean hash 1231), typeID 5, rest null gives 1231 times 31 cubed, 36672721,
        // plus 5, or 36672726; int arithmetic wraps silently when values grow.
        result = 31 * result + (templateID != null ? templateID.hashCode() : 0);
        result = 31 * result + (ratio != null ? ratio.hashCode() : 0);
        result = 31 * result + (preview != null ? preview.hashCode() : 0);
        result = 31 * result + (hDVideoPath != null ? hDVideoPath.hashCode() : 0);
        result = 31 * result + (isPro != null ? isPro.hashCode() : 0);
        result = 31 * result + (isBulkPossible != null ? isBulkPossible.hashCode() : 0);
        result = 31 * result + (isEditScreenRequired != null ? isEditScreenRequired.hashCode() : 0);
        result = 31 * result + (typeID != null ? typeID.hashCode() : 0);
        return result;
    }
}
