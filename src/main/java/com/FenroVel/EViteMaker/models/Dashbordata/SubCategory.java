package com.FenroVel.EViteMaker.models.Dashbordata;

import yf.b_2;

/**
 * Same fields as SubCategory__1 but a different type. AllCategoryDatum lists this one and Cat
 * lists the other.
 */
public class SubCategory {

    @b_2("SubCatID")
    private Integer subCatID;
    @b_2("SubCatName")
    private String subCatName;
    @b_2("ThumbPath")
    private String thumbPath;

    public Integer getSubCatID() {
        return subCatID;
    }

    public void setSubCatID(Integer subCatID) {
        this.subCatID = subCatID;
    }

    public String getSubCatName() {
        return subCatName;
    }

    public void setSubCatName(String subCatName) {
        this.subCatName = subCatName;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

}
