/*
 * Envelope that Gson fills for a creation listing whose My_Creation entries are the richer
 * MyCreationnew objects, alongside RetVal, RetMsg and a ReWardVal integer. It reads the same
 * My_Creation key as MycreationDetails but into a different element type, so the class a caller
 * parses into decides the shape of each item.
 */
package com.FenroVel.EViteMaker.models.Mycreation;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Mycreationdata {

    @SerializedName("Category_Data")
    private Object categoryData;
    @SerializedName("DashBoard_Data")
    private Object dashBoardData;
    @SerializedName("Music_Root")
    private Object musicRoot;
    /**
     * Gson builds each element as a MyCreationnew from the generic type; the list is null when the
     * key is absent and empty when the array is empty.
     */
    @SerializedName("My_Creation")
    private List<MyCreationnew> myCreation = null;
    /**
     * Appears only in this envelope and is null whenever the response leaves it out.
     */
    @SerializedName("ReWardVal")
    private Integer reWardVal;
    @SerializedName("RetMsg")
    private String retMsg;
    @SerializedName("RetVal")
    private Integer retVal;
    /**
     * This class has no User_Creation or User_Profile fields, so Gson skips those keys if the JSON
     * has them.
     */
    @SerializedName("Template_Data")
    private Object templateData;

    public Object getCategoryData() {
        return categoryData;
    }

    public Object getDashBoardData() {
        return dashBoardData;
    }

    public Object getMusicRoot() {
        return musicRoot;
    }

    public List<MyCreationnew> getMyCreation() {
        return myCreation;
    }

    public Integer getReWardVal() {
        return reWardVal;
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

    public void setCategoryData(Object categoryData) {
        this.categoryData = categoryData;
    }

    public void setDashBoardData(Object dashBoardData) {
        this.dashBoardData = dashBoardData;
    }

    public void setMusicRoot(Object musicRoot) {
        this.musicRoot = musicRoot;
    }

    public void setMyCreation(List<MyCreationnew> myCreation) {
        this.myCreation = myCreation;
    }

    public void setReWardVal(Integer reWardVal) {
        this.reWardVal = reWardVal;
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

}
