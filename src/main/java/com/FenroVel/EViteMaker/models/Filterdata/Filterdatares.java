/*
 * Models a whole server response read from JSON by Gson. Only seven of its twenty-three fields get
 * concrete types: RetVal, ReWardVal, Trial and UserVideoReqID as Integer, RetMsg as String,
 * UpdateReq as Boolean, and User_FilterData as a UserFilterData. The other sixteen keys are typed
 * as Object, so their content arrives as generic maps, lists, strings, Doubles or null and must be
 * inspected by the caller. Each getter returns the parsed field and each setter replaces it, with
 * no checks and no state shared between them.
 */
package com.FenroVel.EViteMaker.models.Filterdata;

import com.google.gson.annotations.SerializedName;

public class Filterdatares {

    /**
     * Object fields hold Gson's generic shapes: a JSON object becomes a Map, an array a List, and
     * a number a Double, so an id of 5 comes back as 5.0 and needs conversion before use as an
     * int.
     */
    @SerializedName("Category_Data")
    private Object categoryData;
    @SerializedName("CategoryImg_Data")
    private Object categoryImgData;
    /**
     * DashBoard_Data is untyped here, while the envelope Example model binds the same key to
     * DashBoardData; a value read through this class is a generic map, so casting it to
     * DashBoardData throws ClassCastException.
     */
    @SerializedName("DashBoard_Data")
    private Object dashBoardData;
    @SerializedName("DashBoard_ECardData")
    private Object dashBoardECardData;
    /**
     * EInviteLink and HDVideoPath are Object, not String, so even a string value must be cast from
     * the returned Object.
     */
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
     * The Integer fields are boxed, so a missing key leaves null, and auto-unboxing, as in int v =
     * getRetVal(), then throws NullPointerException.
     */
    @SerializedName("ReWardVal")
    private Integer reWardVal;
    @SerializedName("RetMsg")
    private String retMsg;
    @SerializedName("RetVal")
    private Integer retVal;
    @SerializedName("SubCategory_List")
    private Object subCategoryList;
    @SerializedName("Template_Data")
    private Object templateData;
    @SerializedName("TemplateEcard_Check")
    private Object templateEcardCheck;
    @SerializedName("TemplateEcard_Data")
    private Object templateEcardData;
    @SerializedName("Trial")
    private Integer trial;
    /**
     * Boxed for the same reason: if (getUpdateReq()) throws NullPointerException when UpdateReq
     * was absent, while Boolean.TRUE.equals(getUpdateReq()) treats absent as false.
     */
    @SerializedName("UpdateReq")
    private Boolean updateReq;
    /**
     * The only nested field with a concrete model type; Gson builds a UserFilterData from the
     * User_FilterData object, or leaves null when the key is absent or null.
     */
    @SerializedName("User_FilterData")
    private UserFilterData userFilterData;
    @SerializedName("UserVideoReqID")
    private Integer userVideoReqID;

    public Object getCategoryData() {
        return categoryData;
    }

    public void setCategoryData(Object categoryData) {
        this.categoryData = categoryData;
    }

    public Object getCategoryImgData() {
        return categoryImgData;
    }

    public void setCategoryImgData(Object categoryImgData) {
        this.categoryImgData = categoryImgData;
    }

    public Object getDashBoardData() {
        return dashBoardData;
    }

    public void setDashBoardData(Object dashBoardData) {
        this.dashBoardData = dashBoardData;
    }

    public Object getDashBoardECardData() {
        return dashBoardECardData;
    }

    public void setDashBoardECardData(Object dashBoardECardData) {
        this.dashBoardECardData = dashBoardECardData;
    }

    public Object getEInviteLink() {
        return eInviteLink;
    }

    public void setEInviteLink(Object eInviteLink) {
        this.eInviteLink = eInviteLink;
    }

    public Object getHDVideoPath() {
        return hDVideoPath;
    }

    public void setHDVideoPath(Object hDVideoPath) {
        this.hDVideoPath = hDVideoPath;
    }

    public Object getMTemplateEcardCheck() {
        return mTemplateEcardCheck;
    }

    public void setMTemplateEcardCheck(Object mTemplateEcardCheck) {
        this.mTemplateEcardCheck = mTemplateEcardCheck;
    }

    public Object getMTemplateEcardCheckNew() {
        return mTemplateEcardCheckNew;
    }

    public void setMTemplateEcardCheckNew(Object mTemplateEcardCheckNew) {
        this.mTemplateEcardCheckNew = mTemplateEcardCheckNew;
    }

    public Object getMTemplateEcardData() {
        return mTemplateEcardData;
    }

    public void setMTemplateEcardData(Object mTemplateEcardData) {
        this.mTemplateEcardData = mTemplateEcardData;
    }

    public Object getMTemplateEcardDataNew() {
        return mTemplateEcardDataNew;
    }

    public void setMTemplateEcardDataNew(Object mTemplateEcardDataNew) {
        this.mTemplateEcardDataNew = mTemplateEcardDataNew;
    }

    public Object getMusicRoot() {
        return musicRoot;
    }

    public void setMusicRoot(Object musicRoot) {
        this.musicRoot = musicRoot;
    }

    public Object getMyCreation() {
        return myCreation;
    }

    public void setMyCreation(Object myCreation) {
        this.myCreation = myCreation;
    }

    public Integer getReWardVal() {
        return reWardVal;
    }

    public void setReWardVal(Integer reWardVal) {
        this.reWardVal = reWardVal;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public Integer getRetVal() {
        return retVal;
    }

    public void setRetVal(Integer retVal) {
        this.retVal = retVal;
    }

    public Object getSubCategoryList() {
        return subCategoryList;
    }

    public void setSubCategoryList(Object subCategoryList) {
        this.subCategoryList = subCategoryList;
    }

    public Object getTemplateData() {
        return templateData;
    }

    public void setTemplateData(Object templateData) {
        this.templateData = templateData;
    }

    public Object getTemplateEcardCheck() {
        return templateEcardCheck;
    }

    public void setTemplateEcardCheck(Object templateEcardCheck) {
        this.templateEcardCheck = templateEcardCheck;
    }

    public Object getTemplateEcardData() {
        return templateEcardData;
    }

    public void setTemplateEcardData(Object templateEcardData) {
        this.templateEcardData = templateEcardData;
    }

    public Integer getTrial() {
        return trial;
    }

    public void setTrial(Integer trial) {
        this.trial = trial;
    }

    public Boolean getUpdateReq() {
        return updateReq;
    }

    public void setUpdateReq(Boolean updateReq) {
        this.updateReq = updateReq;
    }

    public UserFilterData getUserFilterData() {
        return userFilterData;
    }

    /**
     * The setter stores the reference without copying, so later changes to the passed object show
     * through the getter.
     */
    public void setUserFilterData(UserFilterData userFilterData) {
        this.userFilterData = userFilterData;
    }

    public Integer getUserVideoReqID() {
        return userVideoReqID;
    }

    public void setUserVideoReqID(Integer userVideoReqID) {
        this.userVideoReqID = userVideoReqID;
    }

}
