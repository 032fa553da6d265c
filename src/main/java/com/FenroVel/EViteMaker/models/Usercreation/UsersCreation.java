/*
 * Wraps a reply whose User_Creation key carries a JSON array. Gson reads the List<UserCreation>
 * generic type from the field, so each element is decoded into a UserCreation. The remaining
 * payload sections are typed Object and decode into generic maps or lists, while RetMsg and RetVal
 * carry the status. getUserCreation() returns the stored list itself, so changes made through it
 * are seen by this object.
 */
package com.FenroVel.EViteMaker.models.Usercreation;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UsersCreation {

    @SerializedName("RetMsg")
    private String retMsg;
    /**
     * Boxed; null when RetVal is absent from the reply.
     */
    @SerializedName("RetVal")
    private Integer retVal;
    @SerializedName("Category_Data")
    private Object categoryData;
    @SerializedName("DashBoard_Data")
    private Object dashBoardData;
    @SerializedName("Music_Root")
    private Object musicRoot;
    @SerializedName("My_Creation")
    private Object myCreation;
    @SerializedName("Template_Data")
    private Object templateData;
    @SerializedName("User_Profile")
    private Object userProfile;
    /**
     * Null until decoding or setUserCreation; it stays null when the reply has no User_Creation
     * key, so check for null before iterating, whereas an empty JSON array gives an empty list.
     */
    @SerializedName("User_Creation")
    private List<UserCreation> userCreation = null;

    public Object getCategoryData() {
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

    public List<UserCreation> getUserCreation() {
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

    public void setUserCreation(List<UserCreation> userCreation) {
        this.userCreation = userCreation;
    }

    public void setUserProfile(Object userProfile) {
        this.userProfile = userProfile;
    }

}
