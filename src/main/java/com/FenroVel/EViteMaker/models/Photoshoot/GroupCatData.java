/*
 * Describes one group from GroupCatData_List: a name, an ID, a thumbnail string and the
 * PhotoShoot_CatData entries nested under it, each bound by Gson through its @SerializedName key.
 */
package com.FenroVel.EViteMaker.models.Photoshoot;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GroupCatData {

    @SerializedName("GroupName")
    private String groupName;
    /**
     * Gson builds one PhotoShootCatDatum per array element; the list stays null, not empty, when
     * the key is missing, so callers check before iterating.
     */
    @SerializedName("PhotoShoot_CatData")
    private List<PhotoShootCatDatum> photoShootCatData = null;
    /**
     * Boxed, so a missing ID reads as null and unboxing it to int throws.
     */
    @SerializedName("PhotoShootGroupCatID")
    private Integer photoShootGroupCatID;
    @SerializedName("ThumbImg")
    private String thumbImg;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<PhotoShootCatDatum> getPhotoShootCatData() {
        return photoShootCatData;
    }

    public void setPhotoShootCatData(List<PhotoShootCatDatum> photoShootCatData) {
        this.photoShootCatData = photoShootCatData;
    }

    public Integer getPhotoShootGroupCatID() {
        return photoShootGroupCatID;
    }

    public void setPhotoShootGroupCatID(Integer photoShootGroupCatID) {
        this.photoShootGroupCatID = photoShootGroupCatID;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

}
