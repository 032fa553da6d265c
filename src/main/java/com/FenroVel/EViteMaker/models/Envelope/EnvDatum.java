/*
 * Carries one envelope entry from a LandScapeList's Env_Data array: an Integer id, four path
 * strings and three colour-code strings, each bound to its JSON key by a SerializedName
 * annotation. Gson writes the fields by reflection, so each getter returns exactly what was
 * parsed, and a key missing from the JSON leaves its field null.
 */
package com.FenroVel.EViteMaker.models.Envelope;

import com.google.gson.annotations.SerializedName;

public class EnvDatum {

    /**
     * The colour codes are kept as raw strings; nothing here parses or validates them.
     */
    @SerializedName("BGColourCode")
    private String bGColourCode;
    @SerializedName("EnvBGPath")
    private String envBGPath;
    /**
     * Boxed so an absent EnvID stays null; unboxing it to int without a check throws
     * NullPointerException.
     */
    @SerializedName("EnvID")
    private Integer envID;
    @SerializedName("EnvImagePath")
    private String envImagePath;
    @SerializedName("EnvThumbPath")
    private String envThumbPath;
    @SerializedName("EnvZipPath")
    private String envZipPath;
    @SerializedName("ShadowColourCode")
    private String shadowColourCode;
    @SerializedName("TextColourCode")
    private String textColourCode;

    public String getBGColourCode() {
        return bGColourCode;
    }

    public void setBGColourCode(String bGColourCode) {
        this.bGColourCode = bGColourCode;
    }

    public String getEnvBGPath() {
        return envBGPath;
    }

    public void setEnvBGPath(String envBGPath) {
        this.envBGPath = envBGPath;
    }

    public Integer getEnvID() {
        return envID;
    }

    public void setEnvID(Integer envID) {
        this.envID = envID;
    }

    public String getEnvImagePath() {
        return envImagePath;
    }

    public void setEnvImagePath(String envImagePath) {
        this.envImagePath = envImagePath;
    }

    public String getEnvThumbPath() {
        return envThumbPath;
    }

    public void setEnvThumbPath(String envThumbPath) {
        this.envThumbPath = envThumbPath;
    }

    public String getEnvZipPath() {
        return envZipPath;
    }

    public void setEnvZipPath(String envZipPath) {
        this.envZipPath = envZipPath;
    }

    public String getShadowColourCode() {
        return shadowColourCode;
    }

    public void setShadowColourCode(String shadowColourCode) {
        this.shadowColourCode = shadowColourCode;
    }

    public String getTextColourCode() {
        return textColourCode;
    }

    public void setTextColourCode(String textColourCode) {
        this.textColourCode = textColourCode;
    }

}
