package com.FenroVel.EViteMaker.models.Dashbordata;

import java.util.List;

import yf.b_2;

/**
 * Same fields as Cat and TopCategory plus previews. Its subcategory list holds SubCategory, not
 * SubCategory__1, so the two lists cannot be swapped.
 */
public class AllCategoryDatum {

    @b_2("CategoryName")
    private String categoryName;
    @b_2("Catid")
    private Integer catid;
    @b_2("Previews")
    private List<Preview> previews = null;
    @b_2("SubCategory")
    private List<SubCategory> subCategory = null;
    @b_2("ThumbPath")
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

    /**
     * Returns the stored list itself, or null if never set. Changes made through it alter this
     * object.
     */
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
