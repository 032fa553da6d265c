/*
 * Describes one similar garvotec item with its HD and thumbnail paths, an integer file type code
 * and a list of SequenceDetail entries that Gson builds from the Sequence_Detail array in array
 * order.
 */
package com.FenroVel.EViteMaker.models.TemplateData;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of FieldDetail's Similar_GarvoTec_Detail list. Every field stays null until set.
 */
public class SimilarGarvoTecDetail {

    @SerializedName("FileExtentionType")
    private Integer FileExtentionType;
    @SerializedName("HDPath")
    private String HDPath;
    /**
     * This field has the same simple name as the SequenceDetail class. Inside this class that name
     * resolves to the field in expressions, so static members of the class need the qualified
     * name.
     */
    @SerializedName("Sequence_Detail")
    private List<SequenceDetail> SequenceDetail = null;
    @SerializedName("SimilarGarvotecID")
    private Integer SimilarGarvotecID;
    @SerializedName("ThumbPath")
    private String ThumbPath;



    public Integer getFileExtentionType() {
        return FileExtentionType;
    }

    public String getHDPath() {
        return HDPath;
    }

    /**
     * Returns the list object held here, not a copy.
     */
    public List<SequenceDetail> getSequenceDetail() {
        return SequenceDetail;
    }

    public Integer getSimilarGarvotecID() {
        return SimilarGarvotecID;
    }

    public String getThumbPath() {
        return ThumbPath;
    }

    public void setFileExtentionType(Integer fileExtentionType) {
        FileExtentionType = fileExtentionType;
    }

    public void setHDPath(String HDPath) {
        this.HDPath = HDPath;
    }

    public void setSequenceDetail(List<SequenceDetail> sequenceDetail) {
        SequenceDetail = sequenceDetail;
    }

    public void setSimilarGarvotecID(Integer similarGarvotecID) {
        SimilarGarvotecID = similarGarvotecID;
    }

    public void setThumbPath(String thumbPath) {
        ThumbPath = thumbPath;
    }
}
