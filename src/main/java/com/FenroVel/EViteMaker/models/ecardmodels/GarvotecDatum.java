/*
 * Models one Serializable entry decoded by Gson: an id, HD and thumbnail path strings, a page
 * number, an IsPro flag and the user's like flag.
 */
package com.FenroVel.EViteMaker.models.ecardmodels;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GarvotecDatum implements Serializable {

    /**
     * Must stay fixed for earlier serialized instances to load; a new value rejects them with
     * InvalidClassException.
     */
    private final static long serialVersionUID = -3751187108611908807L;
    @SerializedName("GarvotecID")
    private Integer garvotecID;
    @SerializedName("HDPath")
    private String hDPath;
    @SerializedName("IsPro")
    private Boolean isPro;
    /**
     * Boxed: an absent PageNo stays null rather than 0, so ordering or paging by it needs a null
     * check.
     */
    @SerializedName("PageNo")
    private Integer pageNo;
    @SerializedName("ThumbPath")
    private String thumbPath;
    /**
     * May be null when the key is absent; Boolean.TRUE.equals(getUserLikeStatus()) reads null as
     * not liked without unboxing.
     */
    @SerializedName("UserLikeStatus")
    private Boolean userLikeStatus;

    public Integer getGarvotecID() {
        return garvotecID;
    }

    public String getHDPath() {
        return hDPath;
    }

    public Boolean getIsPro() {
        return isPro;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public Boolean getUserLikeStatus() {
        return userLikeStatus;
    }

    public void setGarvotecID(Integer garvotecID) {
        this.garvotecID = garvotecID;
    }

    public void setHDPath(String hDPath) {
        this.hDPath = hDPath;
    }

    public void setIsPro(Boolean isPro) {
        this.isPro = isPro;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setUserLikeStatus(Boolean userLikeStatus) {
        this.userLikeStatus = userLikeStatus;
    }

}
