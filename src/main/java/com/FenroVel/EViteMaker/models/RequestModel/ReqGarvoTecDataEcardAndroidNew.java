package com.FenroVel.EViteMaker.models.RequestModel;

/**
 * Same fields as ReqGarvoTecCategoryDataEcardAndroid minus PageNo, so it carries no paging
 * value. Unset int fields stay 0, and setters store whatever is passed without range checks.
 */
public class ReqGarvoTecDataEcardAndroidNew {
    private int GarvotecID;
    private int GarvotecTypeID;
    private int GarvotecUsageForID;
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

    public void setTemplateID(int templateID) {
        TemplateID = templateID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }
}
