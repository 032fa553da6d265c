/*
 * Models one category in an e-card listing: a name, an id, the IsMEcard flag, a thumbnail path and
 * a list of Preview entries, each decoded by Gson from the key in its annotation.
 */
package com.FenroVel.EViteMaker.models.ecardmodels;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AllEcardCatDatum {


    @SerializedName("CategoryName")
    private String categoryName;
    @SerializedName("Catid")
    private Integer catid;
    @SerializedName("IsMEcard")
    private Boolean isMEcard;
    /**
     * Gson builds the list with Preview elements taken from the field's generic type; the field
     * stays null if the reply omits Previews, so calling size() needs a null check.
     */
    @SerializedName("Previews")
    private List<Preview> previews = null;
    @SerializedName("ThumbPath")
    private String thumbPath;

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getCatid() {
        return catid;
    }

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
