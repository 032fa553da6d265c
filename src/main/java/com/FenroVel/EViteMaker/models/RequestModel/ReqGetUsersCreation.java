/*
 * Holds ShortingID, DeviceID, PageNo and MusicStatus; unlike most classes here, it has no UserID
 * field. The ints default to 0 and DeviceID to null.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqGetUsersCreation {
    /**
     * ShortingID is spelled as it stands, and its getter and setter use the same spelling.
     */
    private int ShortingID;
    private String DeviceID;
    private int PageNo;
    private int MusicStatus;

    public int getShortingID() {
        return ShortingID;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public int getPageNo() {
        return PageNo;
    }

    public int getMusicStatus() {
        return MusicStatus;
    }

    public void setShortingID(int shortingID) {
        ShortingID = shortingID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setPageNo(int pageNo) {
        PageNo = pageNo;
    }

    public void setMusicStatus(int musicStatus) {
        MusicStatus = musicStatus;
    }
}
