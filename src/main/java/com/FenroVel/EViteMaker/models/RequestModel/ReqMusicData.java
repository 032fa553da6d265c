/*
 * Holds a device string and two ints behind plain getters and setters, field for field the same as
 * ReqTemplateData. DeviceID stays null until setDeviceID is called.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqMusicData {

    private String DeviceID;
    private int TemplateFileID;
    private int UserID;

    public String getDeviceID() {
        return DeviceID;
    }

    public int getTemplateFileID() {
        return TemplateFileID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setTemplateFileID(int templateFileID) {
        TemplateFileID = templateFileID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }
}
