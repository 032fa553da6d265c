/*
 * Holds UserID, TemplateID and MusicId as ints and UniqueName, VideoUploadPath and DeviceID as
 * strings. Setters accept any value, including null strings. Nothing here checks that UniqueName
 * is unique or that VideoUploadPath is non-empty.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqInsertUsersCreation {

    private int UserID;
    private int TemplateID;
    /**
     * MusicId ends in a lowercase d, unlike the ID suffix elsewhere, and its accessors getMusicId
     * and setMusicId follow that spelling.
     */
    private int MusicId;
    private String UniqueName;
    private String VideoUploadPath;
    private String DeviceID;

    public int getUserID() {
        return UserID;
    }

    public int getTemplateID() {
        return TemplateID;
    }

    public int getMusicId() {
        return MusicId;
    }

    public String getUniqueName() {
        return UniqueName;
    }

    public String getVideoUploadPath() {
        return VideoUploadPath;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public void setTemplateID(int templateID) {
        TemplateID = templateID;
    }

    public void setMusicId(int musicId) {
        MusicId = musicId;
    }

    public void setUniqueName(String uniqueName) {
        UniqueName = uniqueName;
    }

    public void setVideoUploadPath(String videoUploadPath) {
        VideoUploadPath = videoUploadPath;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }
}
