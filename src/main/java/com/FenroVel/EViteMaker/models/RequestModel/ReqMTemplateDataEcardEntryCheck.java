/*
 * Two-int holder with the same fields as ReqMTemplateDataEcard minus UserVideoReqID; unset fields
 * read 0.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqMTemplateDataEcardEntryCheck {

    private int MTemplateID;
    private int UserID;

    public int getMTemplateID() {
        return MTemplateID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setMTemplateID(int MTemplateID) {
        this.MTemplateID = MTemplateID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }
}
