/*
 * Groups UserID, DeviceID and TypeID; ReqDeleteCreationNew carries the same three values and adds
 * UserVideoReqID. Defaults are 0 and null, and the setters do not validate.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqGetCreationBoth {
    private int UserID;
    private String DeviceID;
    private int TypeID;

    public int getUserID() {
        return UserID;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public int getTypeID() {
        return TypeID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
    }
}
