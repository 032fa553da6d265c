/*
 * Holds one subcategory of a Cat entry, with the same keys and fields as SubCategory but as a
 * separate type. Gson fills it from each @SerializedName, and a missing key leaves its field null.
 */
package com.FenroVel.EViteMaker.models.Dashbordata;

import com.google.gson.annotations.SerializedName;

public class SubCategory__1 {

    @SerializedName("SubCatID")
    private Integer subCatID;
    @SerializedName("SubCatName")
    private String subCatName;
    @SerializedName("ThumbPath")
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
