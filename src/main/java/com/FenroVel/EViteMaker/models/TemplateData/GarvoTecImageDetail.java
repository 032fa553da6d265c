/*
 * Holds Gson-mapped name, id and thumbnail values plus two unannotated fields, displayOrder and
 * isselected, which callers read and set through the accessors.
 */
package com.FenroVel.EViteMaker.models.TemplateData;

import com.google.gson.annotations.SerializedName;

/**
 * One garvotec image choice; FieldDetail holds a list of these. Its fields are set only through
 * the setters below.
 */
public class GarvoTecImageDetail {
    @SerializedName("GarvoTecHintName")
    private String GarvoTecHintName;
    @SerializedName("GarvoTecID")
    private Integer GarvoTecID;
    /**
     * With no annotation, a default Gson setup maps displayOrder from a key of the same name. It
     * is a boxed Integer and stays null if that key is absent.
     */
    private Integer displayOrder;
    @SerializedName("ShortName")
    private String ShortName;
    @SerializedName("ThumbImage")
    private String ThumbImage;
    /**
     * Unlike the other fields this is a primitive, so it is never null: it starts false and stays
     * false when the JSON lacks the key.
     */
    private boolean isselected=false;

    public String getGarvoTecHintName() {
        return GarvoTecHintName;
    }

    public Integer getGarvoTecID() {
        return GarvoTecID;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public String getShortName() {
        return ShortName;
    }

    public String getThumbImage() {
        return ThumbImage;
    }

    public boolean isIsselected() {
        return isselected;
    }

    public void setGarvoTecHintName(String garvoTecHintName) {
        GarvoTecHintName = garvoTecHintName;
    }

    public void setGarvoTecID(Integer garvoTecID) {
        GarvoTecID = garvoTecID;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public void setThumbImage(String thumbImage) {
        ThumbImage = thumbImage;
    }
}
