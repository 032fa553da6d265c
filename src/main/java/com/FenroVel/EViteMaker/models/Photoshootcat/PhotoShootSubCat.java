/*
 * One subcategory from PhotoShoot_SubCatList: Gson binds its ID, name, thumbnail string and the
 * nested PhotoShoot_CatData array of template entries.
 */
package com.FenroVel.EViteMaker.models.Photoshootcat;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PhotoShootSubCat {

    /**
     * Elements are this package's PhotoShootCatDatum, which has value equals, so contains and
     * indexOf on this list match by field content; the list is null when the key is missing.
     */
    @SerializedName("PhotoShoot_CatData")
    private List<PhotoShootCatDatum> photoShootCatData = null;
    @SerializedName("SubCatID")
    private Integer subCatID;
    @SerializedName("SubCatName")
    private String subCatName;
    @SerializedName("ThumbImg")
    private String thumbImg;

    public List<PhotoShootCatDatum> getPhotoShootCatData() {
        return photoShootCatData;
    }

    public void setPhotoShootCatData(List<PhotoShootCatDatum> photoShootCatData) {
        this.photoShootCatData = photoShootCatData;
    }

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

    public String getThumbImg() {
        return thumbImg;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }
}
