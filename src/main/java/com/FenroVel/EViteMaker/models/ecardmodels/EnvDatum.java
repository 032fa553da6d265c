/*
 * Holds one environment record from the JSON reply as Gson parses it: an ID, the image, thumbnail,
 * background and zip paths, and three colour codes, each exposed through a getter and setter that
 * pass the value through unchanged. It implements Serializable with a fixed serialVersionUID.
 */
package com.FenroVel.EViteMaker.models.ecardmodels;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class EnvDatum implements Serializable{

private final static long serialVersionUID = -3548941951559705791L;
/**
 * Colour codes are kept as the strings the JSON carries. Nothing here parses or validates them, so
 * a malformed value shows up only where a caller converts it to a colour.
 */
@SerializedName("BGColourCode")
private String bGColourCode;
@SerializedName("EnvBGPath")
private String envBGPath;
/**
 * EnvID is an Integer wrapper, so a record without EnvID gives null rather than 0.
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

public String getEnvBGPath() {
return envBGPath;
}

public Integer getEnvID() {
return envID;
}

public String getEnvImagePath() {
return envImagePath;
}

public String getEnvThumbPath() {
return envThumbPath;
}

public String getEnvZipPath() {
return envZipPath;
}

public String getShadowColourCode() {
return shadowColourCode;
}

public String getTextColourCode() {
return textColourCode;
}

public void setBGColourCode(String bGColourCode) {
this.bGColourCode = bGColourCode;
}

public void setEnvBGPath(String envBGPath) {
this.envBGPath = envBGPath;
}

public void setEnvID(Integer envID) {
this.envID = envID;
}

public void setEnvImagePath(String envImagePath) {
this.envImagePath = envImagePath;
}

public void setEnvThumbPath(String envThumbPath) {
this.envThumbPath = envThumbPath;
}

public void setEnvZipPath(String envZipPath) {
this.envZipPath = envZipPath;
}

public void setShadowColourCode(String shadowColourCode) {
this.shadowColourCode = shadowColourCode;
}

public void setTextColourCode(String textColourCode) {
this.textColourCode = textColourCode;
}

}
