package com.FenroVel.EViteMaker.models.ecardmodels;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Serializable but with no serialVersionUID, so the derived one shifts with any change to the
 * class shape. The mTemplateID accessors are getmTemplateID and setmTemplateID, with a lower-case
 * m.
 */
public class TemplateEcardCheck implements Serializable {

@SerializedName("FieldDetail")
private List<FieldDetail> fieldDetail = null;

@SerializedName("TemplateID")
private Integer templateID;

@SerializedName("ThumbImage")
private String thumbImage;
@SerializedName("ZipPath")
private String zipPath;
@SerializedName("MTemplateID")
private Integer mTemplateID;

/**
* 
* @return
* The fieldDetail
*/
public List<FieldDetail> getFieldDetail() {
return fieldDetail;
}

/**
* 
* @param fieldDetail
* The FieldDetail
*/
public void setFieldDetail(List<FieldDetail> fieldDetail) {
this.fieldDetail = fieldDetail;
}

/**
* 
* @return
* The templateID
*/
public Integer getTemplateID() {
return templateID;
}

/**
* 
* @param templateID
* The TemplateID
*/
public void setTemplateID(Integer templateID) {
this.templateID = templateID;
}

/**
* 
* @return
* The thumbImage
*/
public String getThumbImage() {
return thumbImage;
}

/**
* 
* @param thumbImage
* The ThumbImage
*/
public void setThumbImage(String thumbImage) {
this.thumbImage = thumbImage;
}

/**
* 
* @return
* The zipPath
*/
public String getZipPath() {
return zipPath;
}

/**
* 
* @param zipPath
* The ZipPath
*/
public void setZipPath(String zipPath) {
this.zipPath = zipPath;
}

/**
* 
* @return
* The mTemplateID
*/
public Integer getmTemplateID() {
return mTemplateID;
}

/**
* 
* @param mTemplateID
* The MTemplateID
*/
public void setmTemplateID(Integer mTemplateID) {
this.mTemplateID = mTemplateID;
}

}
