/*
 * Mutable holder for a like toggle: a DeviceID string, a UserID, a boolean LikeStatus and two
 * template ints, all stored as given by plain setters.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqTemplateLike {

    /**
     * DeviceID : string
     * UserID : 0
     * LikeStatus : true
     * TemplateFileID : 0
     * TemplateID : 0
     */

    private String DeviceID;
    private int UserID;
    /**
     * False is both the unset default and a real value, so this object cannot tell an explicit
     * false from a field never set.
     */
    private boolean LikeStatus;
    private int TemplateFileID;
    private int TemplateID;

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String DeviceID) {
        this.DeviceID = DeviceID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public boolean isLikeStatus() {
        return LikeStatus;
    }

    public void setLikeStatus(boolean LikeStatus) {
        this.LikeStatus = LikeStatus;
    }

    public int getTemplateFileID() {
        return TemplateFileID;
    }

    public void setTemplateFileID(int TemplateFileID) {
        this.TemplateFileID = TemplateFileID;
    }

    public int getTemplateID() {
        return TemplateID;
    }

    public void setTemplateID(int TemplateID) {
        this.TemplateID = TemplateID;
    }
}
