/*
 * Holds DeviceID, TemplateID and UserID behind plain accessors; it has the shape of
 * ReqTemplateData with TemplateID in place of TemplateFileID, and checks no values.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqVariantData {

    private String DeviceID;
    private int TemplateID;
    private int UserID;

    public String getDeviceID() {
        return DeviceID;
    }

    public int getTemplateID() {
        return TemplateID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setTemplateID(int templateID) {
        TemplateID = templateID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }
}
