/*
 * Holds the same values as ReqCatData except DeviceID: five ints and the SearchBy string. The
 * getters are grouped before the setters, and each setter stores its argument without validation.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqCatDataEcard {
    private int UserID;
    private int TypeID;
    private int CatID;
    private int SubCatID;
    private int PageNo;
    /**
     * SearchBy stays null until setSearchBy is called, while the five int fields start at 0.
     */
    private String SearchBy;

    public int getUserID() {
        return UserID;
    }

    public int getTypeID() {
        return TypeID;
    }

    public int getCatID() {
        return CatID;
    }

    public int getSubCatID() {
        return SubCatID;
    }

    public int getPageNo() {
        return PageNo;
    }

    public String getSearchBy() {
        return SearchBy;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
    }

    public void setCatID(int catID) {
        CatID = catID;
    }

    public void setSubCatID(int subCatID) {
        SubCatID = subCatID;
    }

    public void setPageNo(int pageNo) {
        PageNo = pageNo;
    }

    public void setSearchBy(String searchBy) {
        SearchBy = searchBy;
    }
}
