/*
 * Holds one category record with an id, a name, the IsMEcard flag and a thumbnail path, decoded by
 * Gson from the keys in each annotation.
 */
package com.FenroVel.EViteMaker.models.ecardmodels;

import com.google.gson.annotations.SerializedName;

public class Cat
{

    @SerializedName("Catid")
    private Integer catid;
    @SerializedName("CategoryName")
    private String categoryName;
    @SerializedName("IsMEcard")
    private Boolean isMEcard;
    @SerializedName("ThumbPath")
    private String thumbPath;
    /**
     * Typed Object, so a nested SubCategory value decodes into generic maps or lists rather than a
     * model class; a caller must cast and inspect it, and it is null when the key is missing.
     */
    @SerializedName("SubCategory")
    private Object subCategory;

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getCatid() {
        return catid;
    }

    public Boolean getIsMEcard() {
        return isMEcard;
    }

    public Object getSubCategory() {
        return subCategory;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCatid(Integer catid) {
        this.catid = catid;
    }

    public void setIsMEcard(Boolean isMEcard) {
        this.isMEcard = isMEcard;
    }

    public void setSubCategory(Object subCategory) {
        this.subCategory = subCategory;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

}
