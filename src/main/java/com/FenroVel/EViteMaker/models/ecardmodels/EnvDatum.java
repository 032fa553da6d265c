package com.FenroVel.EViteMaker.models.ecardmodels;

import java.io.Serializable;

import yf.b_2;

/**
 * The fixed serialVersionUID keeps stored instances readable across compatible edits. All fields
 * are Strings or an Integer, so serializing this class depends on no other type.
 */
public class EnvDatum implements Serializable{

private final static long serialVersionUID = -3548941951559705791L;
/**
 * Colour codes are stored as raw strings with no format check. Code that parses them must handle
 * null and malformed values.
 */
@b_2("BGColourCode")
private String bGColourCode;
@b_2("EnvBGPath")
private String envBGPath;
@b_2("EnvID")
private Integer envID;
@b_2("EnvImagePath")
private String envImagePath;
@b_2("EnvThumbPath")
private String envThumbPath;
@b_2("EnvZipPath")
private String envZipPath;
@b_2("ShadowColourCode")
private String shadowColourCode;
@b_2("TextColourCode")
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
