package com.FenroVel.EViteMaker.models.ecardmodels;

import yf.b_2;

public class Cat
{

    @b_2("Catid")
    private Integer catid;
    @b_2("CategoryName")
    private String categoryName;
    @b_2("IsMEcard")
    private Boolean isMEcard;
    @b_2("ThumbPath")
    private String thumbPath;
    /**
     * Typed Object, so its structure is not fixed here. Callers must check the runtime type before
     * casting, and it is null when absent.
     */
    @b_2("SubCategory")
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
