/*
 * Groups the previews of one main category: Gson reads PhotoShootMainCategoryID and the
 * Previews_list array into a typed list.
 */
package com.FenroVel.EViteMaker.models.Photoshoot;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TrendsData {

    @SerializedName("PhotoShootMainCategoryID")
    private Integer photoShootMainCategoryID;
    /**
     * Stays null, not an empty list, when Previews_list is absent from the reply.
     */
    @SerializedName("Previews_list")
    private List<Previews> previewsList = null;

    public Integer getPhotoShootMainCategoryID() {
        return photoShootMainCategoryID;
    }

    public void setPhotoShootMainCategoryID(Integer photoShootMainCategoryID) {
        this.photoShootMainCategoryID = photoShootMainCategoryID;
    }

    public List<Previews> getPreviewsList() {
        return previewsList;
    }

    public void setPreviewsList(List<Previews> previewsList) {
        this.previewsList = previewsList;
    }

}
