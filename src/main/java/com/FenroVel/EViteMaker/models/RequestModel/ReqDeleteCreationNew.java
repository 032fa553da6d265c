/*
 * Carries four values, UserID, TypeID, UserVideoReqID and DeviceID. The three ints default to 0
 * and DeviceID to null until set, and the setters accept any value.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqDeleteCreationNew {

    private int UserID;
    private int TypeID;
    /**
     * UserVideoReqID also appears in ReqInsertCreationReq and both ReqInsertUserCreation classes.
     */
    private int UserVideoReqID;
    private String DeviceID;

    public int getUserID() {
        return UserID;
    }

    public int getTypeID() {
        return TypeID;
    }

    public int getUserVideoReqID() {
        return UserVideoReqID;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
    }

    public void setUserVideoReqID(int userVideoReqID) {
        UserVideoReqID = userVideoReqID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }
}
