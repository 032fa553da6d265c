/*
 * Holds UserID and DeviceID; ReqGetEnvDashBoardDataNew has these plus RatioTypeID. When unset,
 * UserID reads 0 and DeviceID reads null.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqGetEnvDashBoardData {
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
