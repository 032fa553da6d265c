/*
 * Holds a page number, DeviceID, UserID and MusicStatus for one request. The three ints default to
 * 0 and DeviceID to null, and each setter simply replaces the stored value.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqFavData {

    private int PageNo;
    private String DeviceID;
    private int UserID;
    /**
     * MusicStatus is a plain int, so the class imposes no set of allowed values.
     */
    private int MusicStatus;

    public int getPageNo() {
        return PageNo;
    }

    public void setPageNo(int pageNo) {
        PageNo = pageNo;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public int getMusicStatus() {
        return MusicStatus;
    }

    public void setMusicStatus(int musicStatus) {
        MusicStatus = musicStatus;
    }
}
