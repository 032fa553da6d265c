/*
 * Models the top-level JSON reply as Gson maps it. RetVal, RetMsg, ReWardVal, Trial and UpdateReq
 * are typed scalars, DashBoard_ECardData is parsed into a DashBoardECardData, and every other key
 * is kept as a plain Object. Ecarddatadetails and Ecardtemplatedata read the same key names but
 * give typed classes to other sections, so the class a reply is parsed into decides which sections
 * come back structured. Getters and setters store and return each value unchanged.
 */
package com.FenroVel.EViteMaker.models.ecardmodels;

import com.google.gson.annotations.SerializedName;

public class Ecarddata {

    /**
     * For an Object-typed field, Gson picks the Java type from the JSON token: an object becomes a
     * map, an array becomes a list, a number becomes a Double, a string becomes a String, and true
     * or false becomes a Boolean. Callers must check the type and cast before use.
     */
    @SerializedName("Category_Data")
    private Object categoryData;
    @SerializedName("CategoryImg_Data")
    private Object categoryImgData;
    @SerializedName("DashBoard_Data")
    private Object dashBoardData;
    /**
     * This is the only nested section given its own class here. Extra keys inside it are ignored,
     * but a value of the wrong shape, such as a string where an object is expected, makes Gson
     * fail the whole parse.
     */
    @SerializedName("DashBoard_ECardData")
    private DashBoardECardData dashBoardECardData;
    @SerializedName("EInviteLink")
    private Object eInviteLink;
    @SerializedName("HDVideoPath")
    private Object hDVideoPath;
    @SerializedName("MTemplateEcard_Check")
    private Object mTemplateEcardCheck;
    @SerializedName("MTemplateEcard_CheckNew")
    private Object mTemplateEcardCheckNew;
    @SerializedName("MTemplateEcard_Data")
    private Object mTemplateEcardData;
    @SerializedName("MTemplateEcard_DataNew")
    private Object mTemplateEcardDataNew;
    @SerializedName("Music_Root")
    private Object musicRoot;
    @SerializedName("My_Creation")
    private Object myCreation;
    /**
     * Because this field is an Integer, a JSON value of 5 under ReWardVal arrives as 5, whereas
     * the same number under one of the Object fields would arrive as the Double 5.0.
     */
    @SerializedName("ReWardVal")
    private Integer reWardVal;
    @SerializedName("RetMsg")
    private String retMsg;
    /**
     * RetVal and RetMsg are filled by Gson like every other field, and nothing in this class
     * checks RetVal before the other sections are read.
     */
    @SerializedName("RetVal")
    private Integer retVal;
    @SerializedName("Template_Data")
    private Object templateData;
    @SerializedName("TemplateEcard_Check")
    private Object templateEcardCheck;
    @SerializedName("TemplateEcard_Data")
    private Object templateEcardData;
    @SerializedName("Trial")
    private Integer trial;
    /**
     * This Boolean wrapper is null when a reply lacks UpdateReq, and unboxing it in a condition
     * then throws NullPointerException.
     */
    @SerializedName("UpdateReq")
    private Boolean updateReq;

    /**
     * Returns whatever Gson stored, which may be a map, list, Double, String, Boolean or null; the
     * getter does no conversion.
     */
    public Object getCategoryData() {
        return categoryData;
    }

    public Object getCategoryImgData() {
        return categoryImgData;
    }

    public Object getDashBoardData() {
        return dashBoardData;
    }

    public DashBoardECardData getDashBoardECardData() {
        return dashBoardECardData;
    }

    public Object getEInviteLink() {
        return eInviteLink;
    }

    public Object getHDVideoPath() {
        return hDVideoPath;
    }

    public Object getMTemplateEcardCheck() {
        return mTemplateEcardCheck;
    }

    public Object getMTemplateEcardCheckNew() {
        return mTemplateEcardCheckNew;
    }

    public Object getMTemplateEcardData() {
        return mTemplateEcardData;
    }

    public Object getMTemplateEcardDataNew() {
        return mTemplateEcardDataNew;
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

    public Object getTemplateData() {
        return templateData;
    }

    public Object getTemplateEcardCheck() {
        return templateEcardCheck;
    }

    public Object getTemplateEcardData() {
        return templateEcardData;
    }

    public Integer getTrial() {
        return trial;
    }

    public Boolean getUpdateReq() {
        return updateReq;
    }

    public void setCategoryData(Object categoryData) {
        this.categoryData = categoryData;
    }

    public void setCategoryImgData(Object categoryImgData) {
        this.categoryImgData = categoryImgData;
    }

    public void setDashBoardData(Object dashBoardData) {
        this.dashBoardData = dashBoardData;
    }

    public void setDashBoardECardData(DashBoardECardData dashBoardECardData) {
        this.dashBoardECardData = dashBoardECardData;
    }

    public void setEInviteLink(Object eInviteLink) {
        this.eInviteLink = eInviteLink;
    }

    public void setHDVideoPath(Object hDVideoPath) {
        this.hDVideoPath = hDVideoPath;
    }

    public void setMTemplateEcardCheck(Object mTemplateEcardCheck) {
        this.mTemplateEcardCheck = mTemplateEcardCheck;
    }

    public void setMTemplateEcardCheckNew(Object mTemplateEcardCheckNew) {
        this.mTemplateEcardCheckNew = mTemplateEcardCheckNew;
    }

    public void setMTemplateEcardData(Object mTemplateEcardData) {
        this.mTemplateEcardData = mTemplateEcardData;
    }

    public void setMTemplateEcardDataNew(Object mTemplateEcardDataNew) {
        this.mTemplateEcardDataNew = mTemplateEcardDataNew;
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

    public void setTemplateData(Object templateData) {
        this.templateData = templateData;
    }

    public void setTemplateEcardCheck(Object templateEcardCheck) {
        this.templateEcardCheck = templateEcardCheck;
    }

    public void setTemplateEcardData(Object templateEcardData) {
        this.templateEcardData = templateEcardData;
    }

    public void setTrial(Integer trial) {
        this.trial = trial;
    }

    public void setUpdateReq(Boolean updateReq) {
        this.updateReq = updateReq;
    }

}
