package com.FenroVel.EViteMaker.models.TemplateData;

import yf.b_2;

/**
 * One garvotec image choice; FieldDetail holds a list of these. Its fields are set only through
 * the setters below.
 */
public class GarvoTecImageDetail {
    @b_2("GarvoTecHintName")
    private String GarvoTecHintName;
    @b_2("GarvoTecID")
    private Integer GarvoTecID;
    private Integer displayOrder;
    @b_2("ShortName")
    private String ShortName;
    @b_2("ThumbImage")
    private String ThumbImage;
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
