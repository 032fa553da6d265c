/*
 * Models one type group with an id, a FaceGarvotecTypeID, a type name string, a thumbnail path and
 * its own list of GarvotecDatum entries. Gson decodes it from the annotated keys, and it is
 * Serializable together with its list.
 */
package com.FenroVel.EViteMaker.models.ecardmodels;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GarvotecType implements Serializable
{

    /**
     * Fixed serial id; altering it makes earlier serialized instances unreadable.
     */
    private final static long serialVersionUID = -7752585878563928009L;
    @SerializedName("GarvotecTypeID")
    private Integer garvotecTypeID;
    /**
     * The field name is capitalised; setFaceGarvotecTypeID assigns it unqualified, which reaches
     * the field only because the parameter name starts lowercase.
     */
    @SerializedName("FaceGarvotecTypeID")
    private Integer FaceGarvotecTypeID;
    /**
     * Holds the type's name string; because the class is also called GarvotecType, note that
     * getGarvotecType() returns this String, not an object.
     */
    @SerializedName("GarvotecType")
    private String garvotecType;
    @SerializedName("ThumbPath")
    private String thumbPath;
    /**
     * Each type carries its own nested list of entries, separate from GarvotecCat's top-level
     * list. Both lists start null.
     */
    @SerializedName("Garvotec_Data")
    private List<GarvotecDatum> garvotecData = null;

    public List<GarvotecDatum> getGarvotecData() {
        return garvotecData;
    }

    public String getGarvotecType() {
        return garvotecType;
    }

    public Integer getGarvotecTypeID() {
        return garvotecTypeID;
    }

    public Integer getFaceGarvotecTypeID() {
        return FaceGarvotecTypeID;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setGarvotecData(List<GarvotecDatum> garvotecData) {
        this.garvotecData = garvotecData;
    }

    public void setGarvotecType(String garvotecType) {
        this.garvotecType = garvotecType;
    }

    public void setGarvotecTypeID(Integer garvotecTypeID) {
        this.garvotecTypeID = garvotecTypeID;
    }

    public void setFaceGarvotecTypeID(Integer faceGarvotecTypeID) {
        FaceGarvotecTypeID = faceGarvotecTypeID;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

}
