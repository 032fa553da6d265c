/*
 * Decodes a reply with a status pair (RetMsg, RetVal) and seven payload sections. All seven
 * sections are typed Object, so Gson stores whatever JSON appears there as generic maps, lists,
 * strings or Double numbers rather than typed models. Callers reading a section must cast it and
 * check for null, since a key missing from the reply leaves its field null. Gson fills the fields
 * by reflection, not through the setters.
 */
package com.FenroVel.EViteMaker.models.TemplateLike;

import com.google.gson.annotations.SerializedName;

public class Likestatus
{

    @SerializedName("RetMsg")
    private String retMsg;
    /**
     * Integer rather than int, so an absent RetVal stays null instead of defaulting to 0; unboxing
     * it without a check throws.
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
    /**
     * Typed Object here, while TemplateDetails maps the same Template_Data key to a TemplateData
     * model, so the two classes decode that key differently.
     */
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

    public void setUserCreation(Object userCreation) {
        this.userCreation = userCreation;
    }

    public void setUserProfile(Object userProfile) {
        this.userProfile = userProfile;
    }
}
