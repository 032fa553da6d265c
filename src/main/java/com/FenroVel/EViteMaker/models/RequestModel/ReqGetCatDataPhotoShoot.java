/*
 * Holds five int identifiers (TemplateID, UserID, GenderCatID, PhotoShootMainCategoryID,
 * PhotoShootGroupCatID) and a SearchBy string. GenderCatID also appears in
 * ReqGetDashBoardDataPhotoShoot and in both ReqInsertCreationReqPhotoShoot classes. Setters store
 * values unchecked.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqGetCatDataPhotoShoot {
    private int TemplateID;
    private int UserID;
    private int GenderCatID;
    private int PhotoShootMainCategoryID;
    private int PhotoShootGroupCatID;
    /**
     * SearchBy is the only reference field here, so it is the only one that reads null rather than
     * 0 when left unset.
     */
    private String SearchBy;

    public int getTemplateID() {
        return TemplateID;
    }

    public int getUserID() {
        return UserID;
    }

    public int getGenderCatID() {
        return GenderCatID;
    }

    public int getPhotoShootMainCategoryID() {
        return PhotoShootMainCategoryID;
    }

    public int getPhotoShootGroupCatID() {
        return PhotoShootGroupCatID;
    }

    public String getSearchBy() {
        return SearchBy;
    }

    public void setTemplateID(int templateID) {
        TemplateID = templateID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public void setGenderCatID(int genderCatID) {
        GenderCatID = genderCatID;
    }

    public void setPhotoShootMainCategoryID(int photoShootMainCategoryID) {
        PhotoShootMainCategoryID = photoShootMainCategoryID;
    }

    public void setPhotoShootGroupCatID(int photoShootGroupCatID) {
        PhotoShootGroupCatID = photoShootGroupCatID;
    }

    public void setSearchBy(String searchBy) {
        SearchBy = searchBy;
    }
}
