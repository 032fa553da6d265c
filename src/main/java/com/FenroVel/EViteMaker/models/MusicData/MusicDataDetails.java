/*
 * Top-level response envelope that Gson fills from JSON, with only the Music_Root section typed;
 * every other section is kept as an untyped Object. Music_Root nests MusicRoot categories, each
 * holding its MusicClas tracks, so data runs from envelope to category to track. The accessors
 * check nothing.
 */
package com.FenroVel.EViteMaker.models.MusicData;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MusicDataDetails {

    /**
     * Gson fills sections declared as Object with generic values, such as maps, lists, strings,
     * Double numbers or null, so a caller must check the type and cast by hand.
     */
    @SerializedName("Category_Data")
    private Object categoryData;
    @SerializedName("DashBoard_Data")
    private Object dashBoardData;
    /**
     * Null when the key is absent or null in the JSON, while an empty JSON array gives an empty
     * list, so check for null before iterating.
     */
    @SerializedName("Music_Root")
    private List<MusicRoot> musicRoot = null;
    @SerializedName("My_Creation")
    private Object myCreation;
    @SerializedName("RetMsg")
    private Object retMsg;
    /**
     * Boxed, so it is null when missing, and unboxing it straight into an int throws
     * NullPointerException.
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

    public List<MusicRoot> getMusicRoot() {
        return musicRoot;
    }

    public Object getMyCreation() {
        return myCreation;
    }

    public Object getRetMsg() {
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

    public void setMusicRoot(List<MusicRoot> musicRoot) {
        this.musicRoot = musicRoot;
    }

    public void setMyCreation(Object myCreation) {
        this.myCreation = myCreation;
    }

    public void setRetMsg(Object retMsg) {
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
