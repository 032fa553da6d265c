/*
 * Holds one of the user's creations as Gson reads it from the My_Creation array in
 * MycreationDetails: approval state, chosen music, like and share counts and a unique name. Every
 * field is a wrapper or a String, so any key left out of the JSON reads back as null, and the
 * accessors add no checks.
 */
package com.FenroVel.EViteMaker.models.Mycreation;

import com.google.gson.annotations.SerializedName;

public class MyCreation {

    /**
     * ApproveStatus and ApproveStatusID arrive as separate keys and nothing here keeps them
     * consistent; the text is not derived from the id.
     */
    @SerializedName("ApproveStatus")
    private String approveStatus;
    @SerializedName("ApproveStatusID")
    private Integer approveStatusID;
    @SerializedName("MusicID")
    private Integer musicID;
    @SerializedName("MusicName")
    private String musicName;
    /**
     * Stored as received and not tied to the approval fields, so it may be set or null whatever
     * the status.
     */
    @SerializedName("RejectionReason")
    private String rejectionReason;
    @SerializedName("TotalLike")
    private Integer totalLike;
    @SerializedName("TotalShare")
    private Integer totalShare;
    @SerializedName("UniqueName")
    private String uniqueName;

    public String getApproveStatus() {
        return approveStatus;
    }

    public Integer getApproveStatusID() {
        return approveStatusID;
    }

    public Integer getMusicID() {
        return musicID;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getRejectionReason() {
        return rejectionReason;
    }

    public Integer getTotalLike() {
        return totalLike;
    }

    public Integer getTotalShare() {
        return totalShare;
    }

    public String getUniqueName() {
        return uniqueName;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public void setApproveStatusID(Integer approveStatusID) {
        this.approveStatusID = approveStatusID;
    }

    public void setMusicID(Integer musicID) {
        this.musicID = musicID;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setRejectionReason(String rejectionReason) {
        this.rejectionReason = rejectionReason;
    }

    public void setTotalLike(Integer totalLike) {
        this.totalLike = totalLike;
    }

    public void setTotalShare(Integer totalShare) {
        this.totalShare = totalShare;
    }

    public void setUniqueName(String uniqueName) {
        this.uniqueName = uniqueName;
    }

}
