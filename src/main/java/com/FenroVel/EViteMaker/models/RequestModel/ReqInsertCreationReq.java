/*
 * Holds the values for one creation entry: UserID, TemplateFileID, UserVideoReqID and AdvAmt as
 * ints, and two strings, ALLFieldDetail and TemplateCompositionDetail. No parsing or validation
 * happens here; the strings are kept exactly as set.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqInsertCreationReq {
    private int UserID;
    /**
     * The ALLFieldDetail setter needs this. because its parameter has the same name as the field.
     * The other setters rely on the parameter's differing capitalisation instead.
     */
    private String ALLFieldDetail;
    private int TemplateFileID;
    private String TemplateCompositionDetail;
    private int UserVideoReqID;
    /**
     * AdvAmt is an int, so it holds only whole numbers within int range.
     */
    private int AdvAmt;

    public int getUserID() {
        return UserID;
    }

    public String getALLFieldDetail() {
        return ALLFieldDetail;
    }

    public int getTemplateFileID() {
        return TemplateFileID;
    }

    public String getTemplateCompositionDetail() {
        return TemplateCompositionDetail;
    }

    public int getUserVideoReqID() {
        return UserVideoReqID;
    }

    public int getAdvAmt() {
        return AdvAmt;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public void setALLFieldDetail(String ALLFieldDetail) {
        this.ALLFieldDetail = ALLFieldDetail;
    }

    public void setTemplateFileID(int templateFileID) {
        TemplateFileID = templateFileID;
    }

    public void setTemplateCompositionDetail(String templateCompositionDetail) {
        TemplateCompositionDetail = templateCompositionDetail;
    }

    public void setUserVideoReqID(int userVideoReqID) {
        UserVideoReqID = userVideoReqID;
    }

    public void setAdvAmt(int advAmt) {
        AdvAmt = advAmt;
    }
}
