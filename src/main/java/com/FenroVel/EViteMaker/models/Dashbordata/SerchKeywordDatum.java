package com.FenroVel.EViteMaker.models.Dashbordata;

import yf.b_2;

/**
 * The class name keeps the spelling Serch while the searchKeyword field uses Search. catID and
 * subCatID are boxed and may be null.
 */
public class SerchKeywordDatum {

    @b_2("CatID")
    private Integer catID;
    @b_2("Details")
    private String details;
    @b_2("SearchKeyword")
    private String searchKeyword;
    @b_2("SubCatID")
    private Integer subCatID;

    public Integer getCatID() {
        return catID;
    }

    public void setCatID(Integer catID) {
        this.catID = catID;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public Integer getSubCatID() {
        return subCatID;
    }

    public void setSubCatID(Integer subCatID) {
        this.subCatID = subCatID;
    }

}
