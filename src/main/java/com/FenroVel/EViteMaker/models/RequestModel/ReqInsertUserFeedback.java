/*
 * Holds UserID, EMailID, FeedbackDetail and DeviceID. No format check is made on EMailID and no
 * length limit is placed on FeedbackDetail; both are kept as passed.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqInsertUserFeedback {
    private int UserID;
    private String EMailID;
    private String FeedbackDetail;
    private String DeviceID;

    public int getUserID() {
        return UserID;
    }

    public String getEMailID() {
        return EMailID;
    }

    public String getFeedbackDetail() {
        return FeedbackDetail;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    /**
     * Parameter and field share the name EMailID, hence the this. qualifier.
     */
    public void setEMailID(String EMailID) {
        this.EMailID = EMailID;
    }

    public void setFeedbackDetail(String feedbackDetail) {
        FeedbackDetail = feedbackDetail;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }
}
