/*
 * Extends the UserID and DeviceID pair of ReqGetEnvDashBoardData with RatioTypeID. It copies the
 * fields rather than inheriting them, so a change to one class is not reflected in the other.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqGetEnvDashBoardDataNew {
    /**
     * RatioTypeID reads 0 until setRatioTypeID is called.
     */
    private int RatioTypeID;
    private int UserID;
    private String DeviceID;

    public int getRatioTypeID() {
        return RatioTypeID;
    }

    public int getUserID() {
        return UserID;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setRatioTypeID(int ratioTypeID) {
        RatioTypeID = ratioTypeID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }
}
