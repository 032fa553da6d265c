/*
 * Holds one entry of the dashboard's top category list: a name, an ID and a thumbnail path. Gson
 * fills these from the keys in each @SerializedName, and the ID is null when the key is missing.
 */
package com.FenroVel.EViteMaker.models.Dashbordata;

import com.google.gson.annotations.SerializedName;

public class TopCategory {

    @SerializedName("CategoryName")
    private String categoryName;
    @SerializedName("Catid")
    private Integer catid;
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

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

}
