/*
 * Holds a DeviceID string plus TemplateFileID and UserID ints behind plain accessors; the fields
 * match ReqMusicData exactly, but the two types are distinct.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqTemplateData {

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
