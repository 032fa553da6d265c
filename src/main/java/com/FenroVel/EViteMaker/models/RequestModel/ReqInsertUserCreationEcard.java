/*
 * Holds ten values for one user creation entry. UserID, UserVideoReqID, TemplateID, TypeID, DimID,
 * TotalPages and PaymentStatusID are ints, and ImagePath, PurImagePath and ALLFieldDetail are
 * strings. It matches ReqInsertUserCreationM field for field, except that it has TemplateID and
 * TypeID where that class has MTemplateID. The getters appear in a different order from the
 * fields, but each returns its own field.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqInsertUserCreationEcard {
    private int UserID;
    private int UserVideoReqID;
    private int TemplateID;
    private int TypeID;
    private String ImagePath;
    private String PurImagePath;
    private int DimID;
    private String ALLFieldDetail;
    /**
     * TotalPages is not derived from ALLFieldDetail or any other field. It holds whatever
     * setTotalPages last received, or 0 if that setter was never called.
     */
    private int TotalPages;
    /**
     * PaymentStatusID is a plain int with no check on allowed values.
     */
    private int PaymentStatusID;

    public String getALLFieldDetail() {
        return ALLFieldDetail;
    }

    public int getDimID() {
        return DimID;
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

    public int getTemplateID() {
        return TemplateID;
    }

    public int getTypeID() {
        return TypeID;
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

    public void setTemplateID(int templateID) {
        TemplateID = templateID;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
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

    /**
     * The parameter shares the field's name, so this. is what makes the assignment reach the
     * field.
     */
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
