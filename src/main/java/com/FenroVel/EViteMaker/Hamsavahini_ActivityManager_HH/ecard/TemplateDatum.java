/*
 * Maps one template record from JSON through Gson. Each field is bound to a capitalised key, such
 * as TemplateID or ZipPath, by its SerializedName annotation, so renaming a Java field keeps
 * parsing intact but changing an annotation string does not. The getters and setters only read and
 * write the fields.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import com.google.gson.annotations.SerializedName;

public class TemplateDatum {

    /**
     * Gson fills these fields by reflection rather than through the setters. A key missing from
     * the JSON leaves its field null, so the boxed Integer getters can return null and unboxing
     * them needs a check.
     */
    @SerializedName("PSDInfo")
    private PSDInfo pSDInfo;
    @SerializedName("TemplateID")
    private Integer templateID;
    @SerializedName("TemplateName")
    private String templateName;
    @SerializedName("ThumbImage")
    private String thumbImage;
    @SerializedName("TotalView")
    private Integer totalView;
    @SerializedName("ZipPath")
    private String zipPath;

    public PSDInfo getPSDInfo() {
        return pSDInfo;
    }

    public Integer getTemplateID() {
        return templateID;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public Integer getTotalView() {
        return totalView;
    }

    public String getZipPath() {
        return zipPath;
    }

    public void setPSDInfo(PSDInfo PSDInfos) {
        this.pSDInfo = PSDInfos;
    }

    public void setTemplateID(Integer templateID) {
        this.templateID = templateID;
    }

    public void setTemplateName(String str) {
        this.templateName = str;
    }

    public void setThumbImage(String str) {
        this.thumbImage = str;
    }

    public void setTotalView(Integer totalView) {
        this.totalView = totalView;
    }

    public void setZipPath(String str) {
        this.zipPath = str;
    }

}
