/*
 * Holds a user id, a UserVideoReqID and a DeviceID string, the same three fields
 * ReqPublicPrivateCreation carries without its boolean flag; setters overwrite values with no
 * checks.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqTemplateReEditReq {


    /**
     * UserID : 0
     * UserVideoReqID : 0
     * DeviceID : string
     */

    private int UserID;
    private int UserVideoReqID;
    private String DeviceID;

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public int getUserVideoReqID() {
        return UserVideoReqID;
    }

    public void setUserVideoReqID(int UserVideoReqID) {
        this.UserVideoReqID = UserVideoReqID;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    /**
     * DeviceID stays null until set.
     */
    public void setDeviceID(String DeviceID) {
        this.DeviceID = DeviceID;
    }
}
