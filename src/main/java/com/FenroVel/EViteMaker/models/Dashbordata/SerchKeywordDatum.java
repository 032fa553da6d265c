/*
 * Holds one search keyword entry from the dashboard payload: the keyword, its detail text and the
 * category and subcategory IDs it points to. Gson fills the fields from the keys in each
 * @SerializedName.
 */
package com.FenroVel.EViteMaker.models.Dashbordata;

import com.google.gson.annotations.SerializedName;

public class SerchKeywordDatum {

    @SerializedName("CatID")
    private Integer catID;
    @SerializedName("Details")
    private String details;
    /**
     * The keyword string is stored as received, with no trimming or case change. Any matching
     * against user input has to handle case and whitespace itself.
     */
    @SerializedName("SearchKeyword")
    private String searchKeyword;
    @SerializedName("SubCatID")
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
