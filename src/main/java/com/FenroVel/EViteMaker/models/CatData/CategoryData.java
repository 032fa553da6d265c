/*
 * Gson model of a listing reply. Category_Data is parsed into typed CategoryDatum entries, while
 * six other sections stay as untyped Object values, and a RetVal/RetMsg pair reports status. Only
 * the category list gets element-level typing, so code that reads the other sections must cast
 * Gson's generic maps and lists itself.
 */
package com.FenroVel.EViteMaker.models.CatData;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CategoryData {

    /**
     * The explicit null matches the default. After parsing, this field is null when the key is
     * missing and an empty list when the reply sends [].
     */
    @SerializedName("Category_Data")
    private List<CategoryDatum> categoryData = null;
    /**
     * Each Object section receives Gson's generic form of that key's JSON (a map, list, number or
     * string), or null when the key is absent.
     */
    @SerializedName("DashBoard_Data")
    private Object dashBoardData;
    @SerializedName("Music_Root")
    private Object musicRoot;
    @SerializedName("My_Creation")
    private Object myCreation;
    @SerializedName("RetMsg")
    private String retMsg;
    /**
     * Boxed, so a missing RetVal reads as null rather than zero.
     */
    @SerializedName("RetVal")
    private Integer retVal;
    @SerializedName("Template_Data")
    private Object templateData;
    @SerializedName("User_Creation")
    private Object userCreation;
    @SerializedName("User_Profile")
    private Object userProfile;

    public List<CategoryDatum> getCategoryData() {
        return categoryData;
    }

    public Object getDashBoardData() {
        return dashBoardData;
    }

    public Object getMusicRoot() {
        return musicRoot;
    }

    public Object getMyCreation() {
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

    public void setCategoryData(List<CategoryDatum> categoryData) {
        this.categoryData = categoryData;
    }

    public void setDashBoardData(Object dashBoardData) {
        this.dashBoardData = dashBoardData;
    }

    public void setMusicRoot(Object musicRoot) {
        this.musicRoot = musicRoot;
    }

    public void setMyCreation(Object myCreation) {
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
