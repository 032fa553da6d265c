/*
 * Three-int holder for TemplateID, UserID and UserVideoReqID, the TemplateID counterpart of
 * ReqMTemplateDataEcard; every field starts at 0 and setters accept any int, negatives included.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqTemplateDataEcardNew {

    private int TemplateID;
    private int UserID;
    private int UserVideoReqID;

    public int getTemplateID() {
        return TemplateID;
    }

    public int getUserID() {
        return UserID;
    }

    public int getUserVideoReqID() {
        return UserVideoReqID;
    }

    public void setTemplateID(int templateID) {
        TemplateID = templateID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public void setUserVideoReqID(int userVideoReqID) {
        UserVideoReqID = userVideoReqID;
    }
}
