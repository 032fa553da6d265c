/*
 * Holds one category entry of the dashboard payload as Gson fills it. Each field is read from the
 * JSON key named in its @SerializedName, not from the field name, so the key strings must stay
 * unchanged even if a field is renamed. It nests lists of Preview and SubCategory items.
 */
package com.FenroVel.EViteMaker.models.Dashbordata;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AllCategoryDatum {

    @SerializedName("CategoryName")
    private String categoryName;
    @SerializedName("Catid")
    private Integer catid;
    @SerializedName("Previews")
    private List<Preview> previews = null;
    @SerializedName("SubCategory")
    private List<SubCategory> subCategory = null;
    @SerializedName("ThumbPath")
    private String thumbPath;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getCatid() {
        return catid;
    }

    public void setCatid(Integer catid) {
        this.catid = catid;
    }

    public List<Preview> getPreviews() {
        return previews;
    }

    public void setPreviews(List<Preview> previews) {
        this.previews = previews;
    }

    public List<SubCategory> getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(List<SubCategory> subCategory) {
        this.subCategory = subCategory;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

}
