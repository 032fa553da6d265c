/*
 * Stores the user's filter preferences nested in a Filterdatares response under User_FilterData,
 * with each of its five JSON keys bound to a boxed Integer field and one plain getter and setter
 * per field.
 */
package com.FenroVel.EViteMaker.models.Filterdata;

import com.google.gson.annotations.SerializedName;

public class UserFilterData {

    @SerializedName("GarvotecVal")
    private Integer garvotecVal;
    /**
     * The ids are Integer, so a key absent from the JSON stays null, which is distinct from an id
     * of 0; compare them with equals rather than ==, since boxed values above 127 are not
     * guaranteed to share an instance.
     */
    @SerializedName("FavCatID")
    private Integer favCatID;
    @SerializedName("FavLanguageID")
    private Integer favLanguageID;
    @SerializedName("FavReligionID")
    private Integer favReligionID;
    @SerializedName("WeddingEventsRequired")
    private Integer weddingEventsRequired;

    public Integer getGarvotecVal() {
        return garvotecVal;
    }

    public void setGarvotecVal(Integer garvotecVal) {
        this.garvotecVal = garvotecVal;
    }

    public Integer getFavCatID() {
        return favCatID;
    }

    public void setFavCatID(Integer favCatID) {
        this.favCatID = favCatID;
    }

    public Integer getFavLanguageID() {
        return favLanguageID;
    }

    public void setFavLanguageID(Integer favLanguageID) {
        this.favLanguageID = favLanguageID;
    }

    public Integer getFavReligionID() {
        return favReligionID;
    }

    public void setFavReligionID(Integer favReligionID) {
        this.favReligionID = favReligionID;
    }

    public Integer getWeddingEventsRequired() {
        return weddingEventsRequired;
    }

    public void setWeddingEventsRequired(Integer weddingEventsRequired) {
        this.weddingEventsRequired = weddingEventsRequired;
    }

}
