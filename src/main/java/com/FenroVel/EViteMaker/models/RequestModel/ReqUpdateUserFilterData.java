/*
 * Mutable holder for a DeviceID string and six ints, each with a getter and a setter that
 * overwrite the value unchecked. The fields are independent, so an object with only some setters
 * called leaves every other int at 0 and DeviceID null.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqUpdateUserFilterData {

    /**
     * DeviceID : string
     * UserID : 0
     * FavLanguageID : 0
     * FavCatID : 0
     * GarvotecVal : 0
     * FavReligionID : 0
     * WeddingEventsRequired : 0
     */

    private String DeviceID;
    private int UserID;
    /**
     * Zero is the default for each ID here, so an object built without calling a setter carries 0
     * for that ID rather than any missing marker.
     */
    private int FavLanguageID;
    private int FavCatID;
    /**
     * GarvotecVal and WeddingEventsRequired are ints, not booleans, so any int value is accepted
     * and kept as given.
     */
    private int GarvotecVal;
    private int FavReligionID;
    private int WeddingEventsRequired;

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String DeviceID) {
        this.DeviceID = DeviceID;
    }

    public int getUserID() {
        return UserID;
    }

    /**
     * this. is required because the parameter shadows the field of the same name.
     */
    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public int getFavLanguageID() {
        return FavLanguageID;
    }

    public void setFavLanguageID(int FavLanguageID) {
        this.FavLanguageID = FavLanguageID;
    }

    public int getFavCatID() {
        return FavCatID;
    }

    public void setFavCatID(int FavCatID) {
        this.FavCatID = FavCatID;
    }

    public int getGarvotecVal() {
        return GarvotecVal;
    }

    public void setGarvotecVal(int GarvotecVal) {
        this.GarvotecVal = GarvotecVal;
    }

    public int getFavReligionID() {
        return FavReligionID;
    }

    public void setFavReligionID(int FavReligionID) {
        this.FavReligionID = FavReligionID;
    }

    public int getWeddingEventsRequired() {
        return WeddingEventsRequired;
    }

    public void setWeddingEventsRequired(int WeddingEventsRequired) {
        this.WeddingEventsRequired = WeddingEventsRequired;
    }
}
