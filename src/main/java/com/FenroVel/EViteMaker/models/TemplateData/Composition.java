/*
 * Holds one entry of TemplateData's Composition_List, which Gson fills from the JSON keys named in
 * the annotations and which is read back through plain getters and setters.
 */
package com.FenroVel.EViteMaker.models.TemplateData;

import com.google.gson.annotations.SerializedName;

public class Composition {

    /**
     * Gson sets these fields by reflection from the annotated keys, so getter names such as
     * getEnable have no effect on the JSON mapping.
     */
    @SerializedName("CompName")
    private String CompName;
    @SerializedName("IsEnable")
    private Boolean IsEnable;
    @SerializedName("IsVisible")
    private Boolean IsVisible;
    @SerializedName("TemplateCompAutoID")
    private Integer TemplateCompAutoID;
    @SerializedName("ThumbImage")
    private String ThumbImage;

    public String getCompName() {
        return CompName;
    }

    /**
     * Returns null when the key was absent, so unboxing the result in a condition throws
     * NullPointerException.
     */
    public Boolean getEnable() {
        return IsEnable;
    }

    public Boolean getIsVisible() {
        return IsVisible;
    }

    public Integer getTemplateCompAutoID() {
        return TemplateCompAutoID;
    }

    public String getThumbImage() {
        return ThumbImage;
    }

    public void setCompName(String compName) {
        CompName = compName;
    }

    public void setEnable(Boolean enable) {
        IsEnable = enable;
    }

    public void setIsVisible(Boolean isVisible) {
        IsVisible = isVisible;
    }

    public void setTemplateCompAutoID(Integer templateCompAutoID) {
        TemplateCompAutoID = templateCompAutoID;
    }

    public void setThumbImage(String thumbImage) {
        ThumbImage = thumbImage;
    }
}
