/*
 * Models the whole response object as Gson parses it. The dashboard section is parsed into
 * DashBoardData__1, whose lists in turn hold the category, banner, keyword and preview types of
 * this package. The other sections are typed as Object, and two status fields report the outcome.
 * Nothing is validated, and every setter just stores its argument.
 */
package com.FenroVel.EViteMaker.models.Dashbordata;

import com.google.gson.annotations.SerializedName;

public class DashBoardData {

    /**
     * Because these fields are declared as Object, Gson's default handling builds generic maps,
     * lists, strings, booleans and Double numbers for them, not typed models. A caller must cast
     * and expect, for example, an ID of 5 to arrive as 5.0.
     */
    @SerializedName("Category_Data")
    private Object categoryData;
    @SerializedName("DashBoard_Data")
    private DashBoardData__1 dashBoardData;
    @SerializedName("Music_Root")
    private Object musicRoot;
    @SerializedName("My_Creation")
    private Object myCreation;
    @SerializedName("RetMsg")
    private String retMsg;
    /**
     * A boxed Integer, so it is null when the key is absent. Comparing it with == against another
     * Integer above the small cached range compares references, so equals or unboxing is needed.
     */
    @SerializedName("RetVal")
    private Integer retVal;
    @SerializedName("Template_Data")
    private Object templateData;
    @SerializedName("User_Creation")
    private Object userCreation;
    @SerializedName("User_Profile")
    private Object userProfile;
    /**
     * As a primitive this defaults to false when the key is missing, so a missing key and an
     * explicit false look the same to callers.
     */
    @SerializedName("UpdateReq")
    private boolean UpdateReq ;

    @SerializedName("UserVideoReqID")
    private Integer UserVideoReqID ;

    public Object getCategoryData() {
        return categoryData;
    }

    public void setCategoryData(Object categoryData) {
        this.categoryData = categoryData;
    }

    public DashBoardData__1 getDashBoardData() {
        return dashBoardData;
    }

    public void setDashBoardData(DashBoardData__1 dashBoardData) {
        this.dashBoardData = dashBoardData;
    }

    public Object getMusicRoot() {
        return musicRoot;
    }

    public void setMusicRoot(Object musicRoot) {
        this.musicRoot = musicRoot;
    }

    public Object getMyCreation() {
        return myCreation;
    }

    public void setMyCreation(Object myCreation) {
        this.myCreation = myCreation;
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

    public Object getTemplateData() {
        return templateData;
    }

    public void setTemplateData(Object templateData) {
        this.templateData = templateData;
    }

    public Object getUserCreation() {
        return userCreation;
    }

    public void setUserCreation(Object userCreation) {
        this.userCreation = userCreation;
    }

    public Object getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(Object userProfile) {
        this.userProfile = userProfile;
    }
    public boolean isUpdateReq() {
        return UpdateReq;
    }

    public void setUpdateReq(boolean updateReq) {
        UpdateReq = updateReq;
    }

    public Integer getUserVideoReqID() {
        return UserVideoReqID;
    }

    public void setUserVideoReqID(Integer userVideoReqID) {
        UserVideoReqID = userVideoReqID;
    }
}
