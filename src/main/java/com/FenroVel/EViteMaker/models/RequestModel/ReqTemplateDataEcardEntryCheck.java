/*
 * Two-int holder for a TemplateID and a UserID with no checks; it mirrors
 * ReqMTemplateDataEcardEntryCheck but names its first field TemplateID.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqTemplateDataEcardEntryCheck {

    private int TemplateID;
    private int UserID;

    public int getTemplateID() {
        return TemplateID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setTemplateID(int templateID) {
        TemplateID = templateID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }
}
