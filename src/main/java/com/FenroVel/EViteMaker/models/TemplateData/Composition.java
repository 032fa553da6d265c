package com.FenroVel.EViteMaker.models.TemplateData;

import yf.b_2;

/**
 * One entry of TemplateData's Composition_List.
 */
public class Composition {

    @b_2("CompName")
    private String CompName;
    @b_2("IsEnable")
    private Boolean IsEnable;
    @b_2("IsVisible")
    private Boolean IsVisible;
    @b_2("TemplateCompAutoID")
    private Integer TemplateCompAutoID;
    @b_2("ThumbImage")
    private String ThumbImage;

    public String getCompName() {
        return CompName;
    }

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
