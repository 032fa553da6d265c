/*
 * Collects eleven values for one request: NotiFicationID, UserID, DeviceID, installref, FavCatID,
 * FavLanguageID, FavReligionID, WeddingEventsRequired, appVersion, send_data and RetVal. Each is a
 * plain field behind a getter and setter pair. Nothing validates the values, and nothing sets
 * defaults beyond Java's 0 for ints and null for strings.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqDashBoard {
    private String NotiFicationID;
    private int UserID;
    private String DeviceID;
    private String installref;
    private int FavCatID;
    private int FavLanguageID;
    private int FavReligionID;
    /**
     * WeddingEventsRequired is an int rather than a boolean, so any int can be stored; the class
     * does not restrict it to particular values.
     */
    private int WeddingEventsRequired;
    private String appVersion;
    private String send_data;
    private int RetVal;

    public String getNotiFicationID() {
        return NotiFicationID;
    }

    public int getUserID() {
        return UserID;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public String getInstallref() {
        return installref;
    }

    public int getFavCatID() {
        return FavCatID;
    }

    public int getFavLanguageID() {
        return FavLanguageID;
    }

    public int getFavReligionID() {
        return FavReligionID;
    }

    public int getWeddingEventsRequired() {
        return WeddingEventsRequired;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * The accessor pair is named getsenddata and setsenddata while the field is send_data. Code
     * that derives property names from method names sees senddata, not send_data.
     */
    public String getsenddata() {
        return send_data;
    }

    public void setNotiFicationID(String notiFicationID) {
        NotiFicationID = notiFicationID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setInstallref(String installref) {
        this.installref = installref;
    }

    public void setFavCatID(int favCatID) {
        FavCatID = favCatID;
    }

    public void setFavLanguageID(int favLanguageID) {
        FavLanguageID = favLanguageID;
    }

    public void setFavReligionID(int favReligionID) {
        FavReligionID = favReligionID;
    }

    public void setWeddingEventsRequired(int weddingEventsRequired) {
        WeddingEventsRequired = weddingEventsRequired;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setsenddata(String senddata) {
        send_data = senddata;
    }

    /**
     * RetVal starts at 0 and changes only through setRetVal; unlike the other fields, its
     * accessors come after all the other setters.
     */
    public int getRetVal() {
        return RetVal;
    }

    public void setRetVal(int retVal) {
        RetVal = retVal;
    }
}
