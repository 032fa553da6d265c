/*
 * Decodes a category reply for e-cards: RetMsg and RetVal report status, and ReWardVal carries an
 * extra integer. Two sections are typed lists, while the rest stay as Object. CategoryImg_Data
 * decodes into CategoryImgDatum elements and SubCategory_List into SubCategory elements from the
 * Dashbordata models package, with Gson using each field's generic type to pick the element class.
 * Untyped sections arrive as generic maps, lists, strings or Double numbers. Fields are null
 * whenever their key is absent, and the getters hand out the stored lists without copying.
 */
package com.FenroVel.EViteMaker.models.ecardmodels;

import com.FenroVel.EViteMaker.models.Dashbordata.SubCategory;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Catdataecard
{
    @SerializedName("RetMsg")
    private String retMsg;
    @SerializedName("RetVal")
    private Integer retVal;
    /**
     * Integer, not int: a missing ReWardVal leaves null instead of 0.
     */
    @SerializedName("ReWardVal")
    private Integer reWardVal;
    @SerializedName("Category_Data")
    private Object categoryData;
    @SerializedName("Music_Root")
    private Object musicRoot;
    @SerializedName("DashBoard_Data")
    private Object dashBoardData;
    @SerializedName("My_Creation")
    private Object myCreation;
    @SerializedName("Template_Data")
    private Object templateData;
    @SerializedName("DashBoard_ECardData")
    private Object dashBoardECardData;
    @SerializedName("CategoryImg_Data")
    private List<CategoryImgDatum> categoryImgData = null;
    /**
     * The field name starts with an uppercase S and matches its accessors; the annotation, not the
     * field name, decides which JSON key fills it.
     */
    @SerializedName("SubCategory_List")
    private List<SubCategory> SubCategory_List = null;
    /**
     * Left as Object like the other untyped sections, so reading it needs a cast to the map or
     * list that Gson built.
     */
    @SerializedName("TemplateEcard_Data")
    private Object templateEcardData;

    public Object getCategoryData() {
        return categoryData;
    }

    public List<CategoryImgDatum> getCategoryImgData() {
        return categoryImgData;
    }

    public Object getDashBoardData() {
        return dashBoardData;
    }

    public Object getDashBoardECardData() {
        return dashBoardECardData;
    }

    public Object getMusicRoot() {
        return musicRoot;
    }

    public Object getMyCreation() {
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

    public List<SubCategory> getSubCategory_List() {
        return SubCategory_List;
    }

    public Object getTemplateData() {
        return templateData;
    }

    public Object getTemplateEcardData() {
        return templateEcardData;
    }

    public void setCategoryData(Object categoryData) {
        this.categoryData = categoryData;
    }

    public void setCategoryImgData(List<CategoryImgDatum> categoryImgData) {
        this.categoryImgData = categoryImgData;
    }

    public void setDashBoardData(Object dashBoardData) {
        this.dashBoardData = dashBoardData;
    }

    public void setDashBoardECardData(Object dashBoardECardData) {
        this.dashBoardECardData = dashBoardECardData;
    }

    public void setMusicRoot(Object musicRoot) {
        this.musicRoot = musicRoot;
    }

    public void setMyCreation(Object myCreation) {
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

    public void setSubCategory_List(List<SubCategory> SubCategory_List) {
        this.SubCategory_List = SubCategory_List;
    }

    public void setTemplateData(Object templateData) {
        this.templateData = templateData;
    }

    public void setTemplateEcardData(Object templateEcardData) {
        this.templateEcardData = templateEcardData;
    }

}
