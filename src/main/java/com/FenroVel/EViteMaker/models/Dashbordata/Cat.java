/*
 * Describes a category entry from the payload's category list: a name, an ID, a thumbnail path and
 * its subcategories. Gson fills the fields from the keys in each @SerializedName.
 */
package com.FenroVel.EViteMaker.models.Dashbordata;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Cat {

    @SerializedName("CategoryName")
    private String categoryName;
    @SerializedName("Catid")
    private Integer catid;
    /**
     * Uses SubCategory__1, not SubCategory. The two have the same keys but are separate types, so
     * a list from one cannot be assigned to the other without copying each item.
     */
    @SerializedName("SubCategory")
    private List<SubCategory__1> subCategory = null;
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

    public List<SubCategory__1> getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(List<SubCategory__1> subCategory) {
        this.subCategory = subCategory;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

}
