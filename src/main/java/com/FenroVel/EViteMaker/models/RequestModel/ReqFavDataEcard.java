/*
 * Carries the same PageNo, DeviceID and UserID as ReqFavData but without MusicStatus. Values are
 * stored and returned as given, with 0 and null as defaults.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqFavDataEcard {
    private int PageNo;
    private String DeviceID;
    private int UserID;

    public int getPageNo() {
        return PageNo;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setPageNo(int pageNo) {
        PageNo = pageNo;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }
}
