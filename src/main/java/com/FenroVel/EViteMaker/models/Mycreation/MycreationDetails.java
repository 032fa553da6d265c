package com.FenroVel.EViteMaker.models.Mycreation;

import java.util.List;

import yf.b_2;

/**
 * Has the same sections as MusicDataDetails, but here My_Creation is the typed list, Music_Root is
 * left as Object, and RetMsg is a String.
 */
public class MycreationDetails {

    @b_2("Category_Data")
    private Object categoryData;
    @b_2("DashBoard_Data")
    private Object dashBoardData;
    @b_2("Music_Root")
    private Object musicRoot;
    /**
     * Starts null, not empty. The getter returns this reference itself and the setter stores the
     * given one without copying.
     */
    @b_2("My_Creation")
    private List<MyCreation> myCreation = null;
    @b_2("RetMsg")
    private String retMsg;
    /**
     * Integer, so it may be null. Unboxing a null value throws NullPointerException.
     */
    @b_2("RetVal")
    private Integer retVal;
    @b_2("Template_Data")
    private Object templateData;
    @b_2("User_Creation")
    private Object userCreation;
    @b_2("User_Profile")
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
