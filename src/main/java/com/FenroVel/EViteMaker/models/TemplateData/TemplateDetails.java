/*
 * Holds one server reply decoded by Gson: each field takes the JSON key named in its
 * @SerializedName, so renaming a Java field is harmless but changing an annotation string breaks
 * the mapping. Only Template_Data gets a typed model; the other payload keys are typed Object,
 * which Gson fills with generic maps, lists, strings or Double numbers.
 */
package com.FenroVel.EViteMaker.models.TemplateData;

import com.google.gson.annotations.SerializedName;

public class TemplateDetails {

    @SerializedName("RetMsg")
    private String retMsg;
    /**
     * Boxed, so a reply without RetVal leaves null here; comparing it to an int literal unboxes it
     * and throws NullPointerException.
     */
    @SerializedName("RetVal")
    private Integer retVal;
    /**
     * The field name is capitalised; setTrial assigns it unqualified, which reaches the field only
     * because the parameter name is lowercase.
     */
    @SerializedName("Trial")
    private Integer Trial;
    @SerializedName("Template_Data")
    private TemplateData templateData;
    @SerializedName("Category_Data")
    private Object categoryData;
    @SerializedName("Music_Root")
    private Object musicRoot;
    @SerializedName("DashBoard_Data")
    private Object dashBoardData;

    public Object getCategoryData() {
        return categoryData;
    }

    public Object getDashBoardData() {
        return dashBoardData;
    }

    public Object getMusicRoot() {
        return musicRoot;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public Integer getRetVal() {
        return retVal;
    }

    public TemplateData getTemplateData() {
        return templateData;
    }

    public Integer getTrial() {
        return Trial;
    }

    public void setCategoryData(Object categoryData) {
        this.categoryData = categoryData;
    }

    public void setDashBoardData(Object dashBoardData) {
        this.dashBoardData = dashBoardData;
    }

    public void setMusicRoot(Object musicRoot) {
        this.musicRoot = musicRoot;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public void setRetVal(Integer retVal) {
        this.retVal = retVal;
    }

    public void setTemplateData(TemplateData templateData) {
        this.templateData = templateData;
    }

    public void setTrial(Integer trial) {
        Trial = trial;
    }

}
