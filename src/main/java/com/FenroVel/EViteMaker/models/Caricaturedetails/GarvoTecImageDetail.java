/*
 * Gson model of one image entry. Four annotated fields are read from the JSON keys they name, and
 * one extra boolean keeps a selection state alongside the parsed data.
 */
package com.FenroVel.EViteMaker.models.Caricaturedetails;

import com.google.gson.annotations.SerializedName;

public class GarvoTecImageDetail {

    @SerializedName("GarvoTecHintName")
    private String garvoTecHintName;
    /**
     * Boxed, so an absent GarvoTecID stays null rather than becoming zero.
     */
    @SerializedName("GarvoTecID")
    private Integer garvoTecID;
    @SerializedName("ShortName")
    private String shortName;
    @SerializedName("ThumbImage")
    private String thumbImage;
    private boolean isselected=false;

    public String getGarvoTecHintName() {
        return garvoTecHintName;
    }

    public Integer getGarvoTecID() {
        return garvoTecID;
    }

    public String getShortName() {
        return shortName;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setGarvoTecHintName(String garvoTecHintName) {
        this.garvoTecHintName = garvoTecHintName;
    }

    public void setGarvoTecID(Integer garvoTecID) {
        this.garvoTecID = garvoTecID;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public boolean isIsselected() {
        return isselected;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }


}
