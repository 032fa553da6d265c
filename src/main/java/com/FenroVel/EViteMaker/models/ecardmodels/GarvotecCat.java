/*
 * Serializable reply carrying a status pair (RetMsg, RetVal) and two typed lists: Garvotec_Data of
 * GarvotecDatum entries and Garvotec_Type of GarvotecType entries, where each type also holds its
 * own nested Garvotec_Data list.
 */
package com.FenroVel.EViteMaker.models.ecardmodels;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GarvotecCat implements Serializable
{

    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private final static long serialVersionUID = -7280054079179047667L;
    @SerializedName("RetMsg")
    private String retMsg;
    @SerializedName("RetVal")
    private Integer retVal;
    /**
     * Both lists stay null when their key is absent; Java serialization of this object also needs
     * the element types to be Serializable, which GarvotecDatum and GarvotecType are.
     */
    @SerializedName("Garvotec_Data")
    private List<GarvotecDatum> garvotecData = null;
    @SerializedName("Garvotec_Type")
    private List<GarvotecType> garvotecType = null;

    public List<GarvotecDatum> getGarvotecData() {
        return garvotecData;
    }

    public List<GarvotecType> getGarvotecType() {
        return garvotecType;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public Integer getRetVal() {
        return retVal;
    }

    public void setGarvotecData(List<GarvotecDatum> garvotecData) {
        this.garvotecData = garvotecData;
    }

    public void setGarvotecType(List<GarvotecType> garvotecType) {
        this.garvotecType = garvotecType;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public void setRetVal(Integer retVal) {
        this.retVal = retVal;
    }

}
