/*
 * Mutable holder pairing a user id, a UserVideoReqID and a DeviceID string with one boolean flag,
 * all set and read through plain accessors.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqPublicPrivateCreation {

    /**
     * UserID : 0
     * UserVideoReqID : 0
     * PublicStatus : true
     * DeviceID : string
     */

    private int UserID;
    private int UserVideoReqID;
    private boolean PublicStatus;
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

    /**
     * The boolean getter uses the is prefix, so a JavaBeans-style reader sees the property as
     * publicStatus; an unset flag reads false.
     */
    public boolean isPublicStatus() {
        return PublicStatus;
    }

    public void setPublicStatus(boolean PublicStatus) {
        this.PublicStatus = PublicStatus;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String DeviceID) {
        this.DeviceID = DeviceID;
    }
}
