/*
 * Holds only UserID and DeviceID, the same pair as ReqGetEnvDashBoardData and
 * ReqGetUserSelectedFilterData; setters store values unchecked.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqGetDashBoardDataEcardNew {
    private int UserID;
    private String DeviceID;

    public int getUserID() {
        return UserID;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }
}
