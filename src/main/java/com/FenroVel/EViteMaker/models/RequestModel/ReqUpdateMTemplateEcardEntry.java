/*
 * Carries one free-form string, ALLFieldDetail, alongside MTemplateID and UserID ints; the string
 * is stored as given, so its content and format are decided by whatever code builds and reads it.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqUpdateMTemplateEcardEntry {

    private String ALLFieldDetail;
    private int MTemplateID;
    private int UserID;

    public String getALLFieldDetail() {
        return ALLFieldDetail;
    }

    public int getMTemplateID() {
        return MTemplateID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setALLFieldDetail(String ALLFieldDetail) {
        this.ALLFieldDetail = ALLFieldDetail;
    }

    public void setMTemplateID(int MTemplateID) {
        this.MTemplateID = MTemplateID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }
}
