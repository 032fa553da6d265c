/*
 * Holds one subcategory of an AllCategoryDatum: its ID, name and thumbnail path, filled by Gson
 * from the keys in each @SerializedName. The ID is a boxed Integer and is null when the key is
 * missing.
 */
package com.FenroVel.EViteMaker.models.Dashbordata;

import com.google.gson.annotations.SerializedName;

public class SubCategory {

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
