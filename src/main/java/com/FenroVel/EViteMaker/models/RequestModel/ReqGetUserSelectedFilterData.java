/*
 * Holds DeviceID and UserID for one request. Both are stored as passed, so a null DeviceID or a
 * UserID of 0 is accepted.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqGetUserSelectedFilterData {
    private String DeviceID;
    private int UserID;

    public String getDeviceID() {
        return DeviceID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }
}
