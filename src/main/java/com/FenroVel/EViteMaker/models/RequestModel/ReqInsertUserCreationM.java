/*
 * Holds nine values for one user creation entry. UserID, UserVideoReqID, MTemplateID, DimID,
 * TotalPages and PaymentStatusID are ints, and ImagePath, PurImagePath and ALLFieldDetail are
 * strings. Apart from MTemplateID standing in for TemplateID and TypeID, it has the same fields as
 * ReqInsertUserCreationEcard. Setters store their argument directly.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqInsertUserCreationM {
    private int UserID;
    private int UserVideoReqID;
    private int MTemplateID;
    private String ImagePath;
    private String PurImagePath;
    private int DimID;
    private String ALLFieldDetail;
    private int TotalPages;
    private int PaymentStatusID;

    public int getDimID() {
        return DimID;
    }

    public String getALLFieldDetail() {
        return ALLFieldDetail;
    }

    public int getTotalPages() {
        return TotalPages;
    }

    public int getPaymentStatusID() {
        return PaymentStatusID;
    }

    public int getUserID() {
        return UserID;
    }

    public int getUserVideoReqID() {
        return UserVideoReqID;
    }

    public int getMTemplateID() {
        return MTemplateID;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public String getPurImagePath() {
        return PurImagePath;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public void setUserVideoReqID(int userVideoReqID) {
        UserVideoReqID = userVideoReqID;
    }

    /**
     * The parameter shares the field's name MTemplateID, so this. is needed. Without it, the
     * assignment would set the parameter to itself and leave the field at 0.
     */
    public void setMTemplateID(int MTemplateID) {
        this.MTemplateID = MTemplateID;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public void setPurImagePath(String purImagePath) {
        PurImagePath = purImagePath;
    }

    public void setDimID(int dimID) {
        DimID = dimID;
    }

    public void setALLFieldDetail(String ALLFieldDetail) {
        this.ALLFieldDetail = ALLFieldDetail;
    }

    public void setTotalPages(int totalPages) {
        TotalPages = totalPages;
    }

    public void setPaymentStatusID(int paymentStatusID) {
        PaymentStatusID = paymentStatusID;
    }
}
