package com.FenroVel.EViteMaker.models.Dashbordata;

import yf.b_2;

/**
 * Shares categoryName, catid and thumbPath with Cat and AllCategoryDatum but carries no
 * subcategory list.
 */
public class TopCategory {

    @b_2("CategoryName")
    private String categoryName;
    @b_2("Catid")
    private Integer catid;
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

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

}
