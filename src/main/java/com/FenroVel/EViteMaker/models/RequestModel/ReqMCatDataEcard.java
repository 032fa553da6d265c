/*
 * Plain mutable holder for five int values and one search string, each read by a getter and
 * written by a setter that does no checking. An instance whose setters are never called keeps 0 in
 * every int field and null in SearchBy.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqMCatDataEcard {

    private int CatID;
    private int PageNo;
    private String SearchBy;
    private int SubCatID;
    private int TypeID;
    private int UserID;

    public int getCatID() {
        return CatID;
    }

    public int getPageNo() {
        return PageNo;
    }

    public String getSearchBy() {
        return SearchBy;
    }

    public int getSubCatID() {
        return SubCatID;
    }

    public int getTypeID() {
        return TypeID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setCatID(int catID) {
        CatID = catID;
    }

    /**
     * Any int is stored as given, including zero or a negative page number.
     */
    public void setPageNo(int pageNo) {
        PageNo = pageNo;
    }

    public void setSearchBy(String searchBy) {
        SearchBy = searchBy;
    }

    public void setSubCatID(int subCatID) {
        SubCatID = subCatID;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }
}
