/*
 * Mutable holder of seven request values: five int fields (TypeID, UserID, CatID, SubCatID,
 * PageNo) and two strings, SearchBy and DeviceID. Each getter returns its field unchanged and each
 * setter overwrites it without checks. An int left unset reads 0 and a String left unset reads
 * null.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqCatData {

    private int TypeID;
    private int UserID;
    private int CatID;
    private int SubCatID;
    /**
     * PageNo is stored exactly as given, with no lower bound, so 0 or a negative page number
     * passes through unchanged.
     */
    private int PageNo;
    private String SearchBy;
    private String DeviceID;

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
    }

    public int getCatID() {
        return CatID;
    }

    public void setCatID(int catID) {
        CatID = catID;
    }

    public int getSubCatID() {
        return SubCatID;
    }

    public void setSubCatID(int subCatID) {
        SubCatID = subCatID;
    }

    public int getPageNo() {
        return PageNo;
    }

    public void setPageNo(int pageNo) {
        PageNo = pageNo;
    }

    public String getSearchBy() {
        return SearchBy;
    }

    public void setSearchBy(String searchBy) {
        SearchBy = searchBy;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }
}
