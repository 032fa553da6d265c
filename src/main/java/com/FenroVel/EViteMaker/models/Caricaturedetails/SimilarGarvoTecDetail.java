/*
 * Gson model of one related item: a thumbnail path, an HD path, an integer id and an integer
 * file-type code, each read from the JSON key in its annotation.
 */
package com.FenroVel.EViteMaker.models.Caricaturedetails;

import com.google.gson.annotations.SerializedName;

public class SimilarGarvoTecDetail {

    /**
     * Kept as a raw Integer code that this class never interprets, and null when the key is
     * absent.
     */
    @SerializedName("FileExtentionType")
    private Integer fileExtentionType;
    @SerializedName("HDPath")
    private String hDPath;
    @SerializedName("SimilarGarvotecID")
    private Integer similarGarvotecID;
    @SerializedName("ThumbPath")
    private String thumbPath;

    public Integer getFileExtentionType() {
        return fileExtentionType;
    }

    public String getHDPath() {
        return hDPath;
    }

    public Integer getSimilarGarvotecID() {
        return similarGarvotecID;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setFileExtentionType(Integer fileExtentionType) {
        this.fileExtentionType = fileExtentionType;
    }

    public void setHDPath(String hDPath) {
        this.hDPath = hDPath;
    }

    public void setSimilarGarvotecID(Integer similarGarvotecID) {
        this.similarGarvotecID = similarGarvotecID;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

}
