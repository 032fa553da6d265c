/*
 * Holds six int values: GarvotecID, GarvotecTypeID, GarvotecUsageForID, PageNo, TemplateID and
 * UserID. The getters are grouped before the setters. Each setter overwrites its field without
 * range checks, so every field reads 0 until it is set.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqGarvoTecCategoryDataEcardAndroid {
    private int GarvotecID;
    private int GarvotecTypeID;
    private int GarvotecUsageForID;
    /**
     * PageNo is the one field here with no counterpart in ReqGarvoTecDataEcardAndroidNew. The
     * other five fields match that class name for name.
     */
    private int PageNo;
    private int TemplateID;
    private int UserID;

    public int getGarvotecID() {
        return GarvotecID;
    }

    public int getGarvotecTypeID() {
        return GarvotecTypeID;
    }

    public int getGarvotecUsageForID() {
        return GarvotecUsageForID;
    }

    public int getPageNo() {
        return PageNo;
    }

    public int getTemplateID() {
        return TemplateID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setGarvotecID(int garvotecID) {
        GarvotecID = garvotecID;
    }

    public void setGarvotecTypeID(int garvotecTypeID) {
        GarvotecTypeID = garvotecTypeID;
    }

    public void setGarvotecUsageForID(int garvotecUsageForID) {
        GarvotecUsageForID = garvotecUsageForID;
    }

    public void setPageNo(int pageNo) {
        PageNo = pageNo;
    }

    public void setTemplateID(int templateID) {
        TemplateID = templateID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }
}
