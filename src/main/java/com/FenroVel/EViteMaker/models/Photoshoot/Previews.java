/*
 * Preview entry from a trend's Previews_list, read by Gson through the @SerializedName keys; it
 * has the six keys shared with PhotoShootCatDatum and none of its flags.
 */
package com.FenroVel.EViteMaker.models.Photoshoot;

import com.google.gson.annotations.SerializedName;

public class Previews {

    @SerializedName("GenderCatID")
    private Integer genderCatID;
    /**
     * Gson binds via the field and its annotation, so the hDVideoPath spelling and the
     * getHDVideoPath accessor can differ without affecting parsing.
     */
    @SerializedName("HDVideoPath")
    private String hDVideoPath;
    @SerializedName("Preview")
    private String preview;
    /**
     * Boxed Double like the Integer fields, so any value missing from the JSON reads back as null
     * rather than zero.
     */
    @SerializedName("Ratio")
    private Double ratio;
    @SerializedName("TemplateID")
    private Integer templateID;
    @SerializedName("TypeID")
    private Integer typeID;

    public Integer getGenderCatID() {
        return genderCatID;
    }

    public void setGenderCatID(Integer genderCatID) {
        this.genderCatID = genderCatID;
    }

    public String getHDVideoPath() {
        return hDVideoPath;
    }

    public void setHDVideoPath(String hDVideoPath) {
        this.hDVideoPath = hDVideoPath;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public Double getRatio() {
        return ratio;
    }

    public void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    public Integer getTemplateID() {
        return templateID;
    }

    public void setTemplateID(Integer templateID) {
        this.templateID = templateID;
    }

    public Integer getTypeID() {
        return typeID;
    }

    public void setTypeID(Integer typeID) {
        this.typeID = typeID;
    }

}
