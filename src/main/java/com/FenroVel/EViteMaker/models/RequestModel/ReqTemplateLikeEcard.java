/*
 * Like-toggle holder matching ReqTemplateLike except that TypeID takes the place of
 * TemplateFileID; each setter stores its value unchecked.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqTemplateLikeEcard {

    private String DeviceID;
    private int UserID;
    /**
     * An unset LikeStatus reads false, the same as an explicit false.
     */
    private boolean LikeStatus;
    private int TypeID;
    private int TemplateID;

    public String getDeviceID() {
        return DeviceID;
    }

    public int getUserID() {
        return UserID;
    }

    public boolean isLikeStatus() {
        return LikeStatus;
    }

    public int getTypeID() {
        return TypeID;
    }

    public int getTemplateID() {
        return TemplateID;
    }

    /**
     * DeviceID reads null until this setter is called.
     */
    public void setDeviceID(String DeviceID) {
        this.DeviceID = DeviceID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public void setLikeStatus(boolean LikeStatus) {
        this.LikeStatus = LikeStatus;
    }

    public void setTypeID(int TypeID) {
        this.TypeID = TypeID;
    }

    public void setTemplateID(int TemplateID) {
        this.TemplateID = TemplateID;
    }
}
