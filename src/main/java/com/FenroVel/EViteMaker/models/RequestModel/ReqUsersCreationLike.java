/*
 * Holds a like toggle for one VideoUploadID together with a DeviceID string; there is no UserID
 * field. LikeStatus defaults to false and VideoUploadID to 0.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqUsersCreationLike {
    private String DeviceID;
    private boolean LikeStatus;
    private int VideoUploadID;

    public String getDeviceID() {
        return DeviceID;
    }

    public boolean isLikeStatus() {
        return LikeStatus;
    }

    public int getVideoUploadID() {
        return VideoUploadID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setLikeStatus(boolean likeStatus) {
        LikeStatus = likeStatus;
    }

    public void setVideoUploadID(int videoUploadID) {
        VideoUploadID = videoUploadID;
    }
}
