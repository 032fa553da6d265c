/*
 * Three-int holder for MTemplateID, UserID and UserVideoReqID; each setter stores any int
 * unchanged, and unset fields read 0.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqMTemplateDataEcard {

    private int MTemplateID;
    private int UserID;
    private int UserVideoReqID;

    public int getMTemplateID() {
        return MTemplateID;
    }

    public int getUserID() {
        return UserID;
    }

    public int getUserVideoReqID() {
        return UserVideoReqID;
    }

    /**
     * this. is needed here because the parameter has exactly the field's name; without it the
     * field would stay unchanged.
     */
    public void setMTemplateID(int MTemplateID) {
        this.MTemplateID = MTemplateID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public void setUserVideoReqID(int userVideoReqID) {
        UserVideoReqID = userVideoReqID;
    }
}
