package com.FenroVel.EViteMaker.models.ecardmodels;

import java.util.List;

import yf.b_2;

public class AllEcardCatDatum {


    @b_2("CategoryName")
    private String categoryName;
    @b_2("Catid")
    private Integer catid;
    @b_2("IsMEcard")
    private Boolean isMEcard;
    /**
     * Null until set, so iterating without a null check throws NullPointerException. The setter
     * stores the given list without copying.
     */
    @b_2("Previews")
    private List<Preview> previews = null;
    @b_2("ThumbPath")
    private String thumbPath;

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getCatid() {
        return catid;
    }

    /**
     * Boxed Boolean that is null when unset; using it directly in a condition throws.
     */
    public Boolean getIsMEcard() {
        return isMEcard;
    }

    public List<Preview> getPreviews() {
        return previews;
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

    public void setPreviews(List<Preview> previews) {
        this.previews = previews;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

}
