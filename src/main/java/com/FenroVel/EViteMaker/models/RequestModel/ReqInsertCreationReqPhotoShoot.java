/*
 * Holds UserID, TotalRequest and GenderCatID as ints and ImagePath1, ImagePath2 and TemplateIDList
 * as strings. Setters store their values without checks, and nothing ties TotalRequest to the
 * contents of TemplateIDList.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqInsertCreationReqPhotoShoot {
    private int UserID;
    private int TotalRequest;
    private int GenderCatID;
    private String ImagePath1;
    private String ImagePath2;
    /**
     * TemplateIDList is a single String, unlike the int TemplateID in
     * ReqInsertCreationReqPhotoShootDirect. Any list format is left to the code that fills and
     * reads it.
     */
    private String TemplateIDList;

    public int getUserID() {
        return UserID;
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

    public String getTemplateIDList() {
        return TemplateIDList;
    }

    public void setUserID(int userID) {
        UserID = userID;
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

    public void setTemplateIDList(String templateIDList) {
        TemplateIDList = templateIDList;
    }
}
