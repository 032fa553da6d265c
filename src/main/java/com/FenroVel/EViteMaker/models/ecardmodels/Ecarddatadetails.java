/*
 * Models the same twenty-key JSON reply as Ecarddata, but types TemplateEcard_Check and
 * MTemplateEcard_CheckNew as TemplateEcardCheck and TemplateEcard_Data as TemplateEcardData, while
 * DashBoard_ECardData is left as an Object. Parsing a reply into this class therefore yields those
 * template sections as objects with fields, and the dashboard section as raw maps and lists.
 * Getters and setters store and return each value unchanged.
 */
package com.FenroVel.EViteMaker.models.ecardmodels;

import com.google.gson.annotations.SerializedName;

public class Ecarddatadetails {

    @SerializedName("Category_Data")
    private Object categoryData;
    @SerializedName("CategoryImg_Data")
    private Object categoryImgData;
    @SerializedName("DashBoard_Data")
    private Object dashBoardData;
    /**
     * Unlike in Ecarddata, this field is an Object, so Gson stores the dashboard section as nested
     * maps and lists. Code written against DashBoardECardData cannot be used on this value without
     * converting it first.
     */
    @SerializedName("DashBoard_ECardData")
    private Object dashBoardECardData;
    @SerializedName("EInviteLink")
    private Object eInviteLink;
    @SerializedName("HDVideoPath")
    private Object hDVideoPath;
    @SerializedName("MTemplateEcard_Check")
    private Object mTemplateEcardCheck;
    /**
     * The New check key shares the TemplateEcardCheck type with TemplateEcard_Check below, while
     * the New data key stays an Object. A reply that carries both check keys fills two independent
     * instances.
     */
    @SerializedName("MTemplateEcard_CheckNew")
    private TemplateEcardCheck mTemplateEcardCheckNew;
    @SerializedName("MTemplateEcard_Data")
    private Object mTemplateEcardData;
    @SerializedName("MTemplateEcard_DataNew")
    private Object mTemplateEcardDataNew;
    @SerializedName("Music_Root")
    private Object musicRoot;
    @SerializedName("My_Creation")
    private Object myCreation;
    /**
     * Absent scalar keys give null here. A fractional number under an Integer key, such as 2.5
     * under ReWardVal, fails the whole parse, while 2.0 is stored as 2.
     */
    @SerializedName("ReWardVal")
    private Integer reWardVal;
    @SerializedName("RetMsg")
    private String retMsg;
    @SerializedName("RetVal")
    private Integer retVal;
    @SerializedName("Template_Data")
    private Object templateData;
    /**
     * This check section is typed. If the JSON holds a value that is not an object here, such as a
     * string, Gson throws instead of storing it, which the Object-typed fields would have
     * accepted.
     */
    @SerializedName("TemplateEcard_Check")
    private TemplateEcardCheck templateEcardCheck;
    /**
     * TemplateEcard_Data is typed here, while MTemplateEcard_Data and MTemplateEcard_DataNew stay
     * Object. Ecardtemplatedata, by contrast, types both TemplateEcard_Data and
     * MTemplateEcard_DataNew as TemplateEcardData.
     */
    @SerializedName("TemplateEcard_Data")
    private TemplateEcardData templateEcardData;
    @SerializedName("Trial")
    private Integer trial;
    @SerializedName("UpdateReq")
    private Boolean updateReq;

    public Object getCategoryData() {
        return categoryData;
    }

    public Object getCategoryImgData() {
        return categoryImgData;
    }

    public Object getDashBoardData() {
        return dashBoardData;
    }

    public Object getDashBoardECardData() {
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

    /**
     * Returns null when the reply lacks MTemplateEcard_CheckNew or carries it as JSON null, so
     * callers must test the result before reading its fields.
     */
    public TemplateEcardCheck getMTemplateEcardCheckNew() {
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

    public TemplateEcardCheck getTemplateEcardCheck() {
        return templateEcardCheck;
    }

    public TemplateEcardData getTemplateEcardData() {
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

    public void setDashBoardECardData(Object dashBoardECardData) {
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

    public void setMTemplateEcardCheckNew(TemplateEcardCheck mTemplateEcardCheckNew) {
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

    public void setTemplateEcardCheck(TemplateEcardCheck templateEcardCheck) {
        this.templateEcardCheck = templateEcardCheck;
    }

    public void setTemplateEcardData(TemplateEcardData templateEcardData) {
        this.templateEcardData = templateEcardData;
    }

    public void setTrial(Integer trial) {
        this.trial = trial;
    }

    public void setUpdateReq(Boolean updateReq) {
        this.updateReq = updateReq;
    }

}
