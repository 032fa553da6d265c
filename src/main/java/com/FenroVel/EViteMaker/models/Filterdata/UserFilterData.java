package com.FenroVel.EViteMaker.models.Filterdata;

import yf.b_2;

/**
 * All five values are Integer and null until set. Compare them with equals rather than ==, since
 * == on Integer compares references and only values from -128 to 127 are cached. Unbox only after
 * a null check.
 */
public class UserFilterData {

    @b_2("GarvotecVal")
    private Integer garvotecVal;
    @b_2("FavCatID")
    private Integer favCatID;
    @b_2("FavLanguageID")
    private Integer favLanguageID;
    @b_2("FavReligionID")
    private Integer favReligionID;
    @b_2("WeddingEventsRequired")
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
