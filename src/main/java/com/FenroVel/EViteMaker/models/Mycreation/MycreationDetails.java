/*
 * Another response envelope with the same section keys as MusicDataDetails, but here My_Creation
 * is typed as a list of MyCreation, while Music_Root and the other sections stay untyped Object.
 * Gson fills it from JSON and ignores any keys the class does not declare, and the accessors only
 * read and write fields.
 */
package com.FenroVel.EViteMaker.models.Mycreation;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MycreationDetails {

    @SerializedName("Category_Data")
    private Object categoryData;
    @SerializedName("DashBoard_Data")
    private Object dashBoardData;
    @SerializedName("Music_Root")
    private Object musicRoot;
    /**
     * Null when My_Creation is missing or JSON null, while an empty array gives an empty list, so
     * check for null before looping.
     */
    @SerializedName("My_Creation")
    private List<MyCreation> myCreation = null;
    /**
     * Typed String here, unlike the Object in MusicDataDetails, so a JSON object under RetMsg
     * fails the parse, while numbers and booleans are read as their text.
     */
    @SerializedName("RetMsg")
    private String retMsg;
    /**
     * Boxed, so a missing RetVal is null, and unboxing it to int throws NullPointerException.
     */
    @SerializedName("RetVal")
    private Integer retVal;
    @SerializedName("Template_Data")
    private Object templateData;
    @SerializedName("User_Creation")
    private Object userCreation;
    @SerializedName("User_Profile")
    private Object userProfile;

    public Object getCategoryData() {
        return categoryData;
    }

    public Object getDashBoardData() {
        return dashBoardData;
    }

    public Object getMusicRoot() {
        return musicRoot;
    }

    public List<MyCreation> getMyCreation() {
        return myCreation;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public Integer getRetVal() {
        return retVal;
    }

    public Object getTemplateData() {
        return templateData;
    }

    public Object getUserCreation() {
        return userCreation;
    }

    public Object getUserProfile() {
        return userProfile;
    }

    public void setCategoryData(Object categoryData) {
        this.categoryData = categoryData;
    }

    public void setDashBoardData(Object dashBoardData) {
        this.dashBoardData = dashBoardData;
    }

    public void setMusicRoot(Object musicRoot) {
        this.musicRoot = musicRoot;
    }

    public void setMyCreation(List<MyCreation> myCreation) {
        this.myCreation = myCreation;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public void setRetVal(Integer retVal) {
        this.retVal = retVal;
    }

    public void setTemplateData(Object templateData) {
        this.templateData = templateData;
    }

    public void setUserCreation(Object userCreation) {
        this.userCreation = userCreation;
    }

    public void setUserProfile(Object userProfile) {
        this.userProfile = userProfile;
    }

}
