/*
 * Same shape as ReqUpdateMTemplateEcardEntry but keyed by TemplateID; ALLFieldDetail is kept
 * verbatim with no parsing or length check, and it reads null if never set.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqUpdateTemplateEcardEntryCheck {

    private String ALLFieldDetail;
    private int TemplateID;
    private int UserID;

    public String getALLFieldDetail() {
        return ALLFieldDetail;
    }

    public int getTemplateID() {
        return TemplateID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setALLFieldDetail(String ALLFieldDetail) {
        this.ALLFieldDetail = ALLFieldDetail;
    }

    public void setTemplateID(int templateID) {
        TemplateID = templateID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }
}
