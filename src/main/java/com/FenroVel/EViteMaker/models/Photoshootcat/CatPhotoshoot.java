/*
 * Top-level reply for a photoshoot category screen, parsed by Gson from the same six keys Maindata
 * uses. Here PhotoShoot_SubCatList is typed as PhotoShootSubCat objects and DashBoard_Data is left
 * untyped, so parsing the same JSON into this class or into Maindata decides which of the two
 * parts gets a typed tree.
 */
package com.FenroVel.EViteMaker.models.Photoshootcat;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CatPhotoshoot {

    /**
     * Gson fills an Object field with generic maps, lists, Double numbers and strings; cast or
     * re-parse before reading it.
     */
    @SerializedName("DashBoard_Data")
    private Object dashBoardData;
    @SerializedName("GenderCatID")
    private Integer genderCatID;
    @SerializedName("MaxSelection")
    private Integer maxSelection;
    /**
     * Null when the key is absent; each element becomes a PhotoShootSubCat with its own nested
     * template list.
     */
    @SerializedName("PhotoShoot_SubCatList")
    private List<PhotoShootSubCat> photoShootSubCatList = null;
    @SerializedName("RetMsg")
    private String retMsg;
    @SerializedName("RetVal")
    private Integer retVal;

    public Object getDashBoardData() {
        return dashBoardData;
    }

    public void setDashBoardData(Object dashBoardData) {
        this.dashBoardData = dashBoardData;
    }

    public Integer getGenderCatID() {
        return genderCatID;
    }

    public void setGenderCatID(Integer genderCatID) {
        this.genderCatID = genderCatID;
    }

    public Integer getMaxSelection() {
        return maxSelection;
    }

    public void setMaxSelection(Integer maxSelection) {
        this.maxSelection = maxSelection;
    }

    public List<PhotoShootSubCat> getPhotoShootSubCatList() {
        return photoShootSubCatList;
    }

    public void setPhotoShootSubCatList(List<PhotoShootSubCat> photoShootSubCatList) {
        this.photoShootSubCatList = photoShootSubCatList;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public Integer getRetVal() {
        return retVal;
    }

    public void setRetVal(Integer retVal) {
        this.retVal = retVal;
    }

}
