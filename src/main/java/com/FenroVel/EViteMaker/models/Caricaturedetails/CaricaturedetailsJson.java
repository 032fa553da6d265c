/*
 * Gson model for a reply that carries two typed lists, two untyped values and a RetVal/RetMsg
 * status pair. Each annotated field is filled from the JSON key named in its @SerializedName, so a
 * Java field can be renamed freely but changing an annotation string breaks the mapping. The image
 * list and the similar-item list are parsed into their own model classes. Any key missing from the
 * reply leaves its field null.
 */
package com.FenroVel.EViteMaker.models.Caricaturedetails;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CaricaturedetailsJson {
    @SerializedName("GarvoTec_ImageDetail")
    private List<GarvoTecImageDetail> garvoTecImageDetail;
    /**
     * Typed as Object, so Gson fills it with whatever generic form the JSON holds (map, list,
     * string, number or null); callers must cast and check the type before use.
     */
    @SerializedName("Garvotec_Data")
    private Object garvotecData;
    @SerializedName("Garvotec_Type")
    private Object garvotecType;
    @SerializedName("RetMsg")
    private String retMsg;
    /**
     * Boxed Integer: it stays null when the reply omits RetVal, so unboxing it without a null
     * check throws.
     */
    @SerializedName("RetVal")
    private Integer retVal;
    @SerializedName("Similar_GarvoTecDetail")
    private List<SimilarGarvoTecDetail> similarGarvoTecDetail;

    public List<GarvoTecImageDetail> getGarvoTecImageDetail() {
        return garvoTecImageDetail;
    }

    public Object getGarvotecData() {
        return garvotecData;
    }

    public Object getGarvotecType() {
        return garvotecType;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public Integer getRetVal() {
        return retVal;
    }

    public List<SimilarGarvoTecDetail> getSimilarGarvoTecDetail() {
        return similarGarvoTecDetail;
    }

    public void setGarvoTecImageDetail(List<GarvoTecImageDetail> garvoTecImageDetail) {
        this.garvoTecImageDetail = garvoTecImageDetail;
    }

    public void setGarvotecData(Object garvotecData) {
        this.garvotecData = garvotecData;
    }

    public void setGarvotecType(Object garvotecType) {
        this.garvotecType = garvotecType;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public void setRetVal(Integer retVal) {
        this.retVal = retVal;
    }

    public void setSimilarGarvoTecDetail(List<SimilarGarvoTecDetail> similarGarvoTecDetail) {
        this.similarGarvoTecDetail = similarGarvoTecDetail;
    }
}
