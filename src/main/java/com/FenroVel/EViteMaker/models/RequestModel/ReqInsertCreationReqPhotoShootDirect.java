/*
 * Holds the values of ReqInsertCreationReqPhotoShoot, with a single int TemplateID in place of
 * TemplateIDList, plus an OutputPath string. Four ints default to 0 and three path strings to
 * null, and the getters return them unchanged.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqInsertCreationReqPhotoShootDirect {
    private int UserID;
    private int TemplateID;
    /**
     * TotalRequest is independent of TemplateID; the class does not check one against the other.
     */
    private int TotalRequest;
    private int GenderCatID;
    private String ImagePath1;
    private String ImagePath2;
    /**
     * OutputPath has no counterpart in ReqInsertCreationReqPhotoShoot; like the two image paths,
     * it is stored as given.
     */
    private String OutputPath;

    public int getUserID() {
        return UserID;
    }

    public int getTemplateID() {
        return TemplateID;
    }

    public int getTotalRequest() {
        return TotalRequest;
    }

    public int getGenderCatID() {
        return GenderCatID;
    }

    public String getImagePath1() {
        return ImagePath1;
    }

    public String getImagePath2() {
        return ImagePath2;
    }

    public String getOutputPath() {
        return OutputPath;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public void setTemplateID(int templateID) {
        TemplateID = templateID;
    }

    public void setTotalRequest(int totalRequest) {
        TotalRequest = totalRequest;
    }

    public void setGenderCatID(int genderCatID) {
        GenderCatID = genderCatID;
    }

    public void setImagePath1(String imagePath1) {
        ImagePath1 = imagePath1;
    }

    public void setImagePath2(String imagePath2) {
        ImagePath2 = imagePath2;
    }

    public void setOutputPath(String outputPath) {
        OutputPath = outputPath;
    }
}
