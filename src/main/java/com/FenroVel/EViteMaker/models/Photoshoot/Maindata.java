/*
 * Top-level reply for the photoshoot dashboard: Gson maps RetVal and RetMsg, the gender and
 * selection numbers, and a typed DashBoardData tree. It uses the same six JSON keys as
 * CatPhotoshoot but types DashBoard_Data, while PhotoShoot_SubCatList stays untyped.
 */
package com.FenroVel.EViteMaker.models.Photoshoot;

import com.google.gson.annotations.SerializedName;

public class Maindata {

    @SerializedName("DashBoard_Data")
    private DashBoardData dashBoardData;
    @SerializedName("GenderCatID")
    private Integer genderCatID;
    @SerializedName("MaxSelection")
    private Integer maxSelection;
    /**
     * Declared as Object, so Gson fills it with its generic forms (maps, lists, Double numbers or
     * strings), and callers must cast before use.
     */
    @SerializedName("PhotoShoot_SubCatList")
    private Object photoShootSubCatList;
    @SerializedName("RetMsg")
    private String retMsg;
    /**
     * Boxed like the other numeric fields, so an absent key gives null rather than zero.
     */
    @SerializedName("RetVal")
    private Integer retVal;

    public DashBoardData getDashBoardData() {
        return dashBoardData;
    }

    public void setDashBoardData(DashBoardData dashBoardData) {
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

    public Object getPhotoShootSubCatList() {
        return photoShootSubCatList;
    }

    public void setPhotoShootSubCatList(Object photoShootSubCatList) {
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
