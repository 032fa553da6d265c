package com.FenroVel.EViteMaker.models.ecardmodels;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.PSDInfo;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Serializable with a fixed serialVersionUID. Serializing a part also writes each FieldDetail and
 * pSDInfo, so PSDInfo must be Serializable as well, or writing throws NotSerializableException.
 */
public class MTemplatePart implements Serializable {

@SerializedName("FieldDetail")
private List<FieldDetail> fieldDetail = null;
@SerializedName("JsonInfo")
private String jsonInfo;
/**
 * The key and the accessors keep the spelling MPageTyepID; other code refers to those exact names.
 */
@SerializedName("MPageTyepID")
private Integer mPageTyepID;
@SerializedName("MTemplatePartID")
private Integer mTemplatePartID;
@SerializedName("PSDInfo")
private PSDInfo pSDInfo;
@SerializedName("ThumbImage")
private String thumbImage;
private final static long serialVersionUID = -6244989620342675081L;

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
* The jsonInfo
*/
public String getJsonInfo() {
return jsonInfo;
}

/**
* 
* @param jsonInfo
* The JsonInfo
*/
public void setJsonInfo(String jsonInfo) {
this.jsonInfo = jsonInfo;
}

/**
* 
* @return
* The mPageTyepID
*/
public Integer getMPageTyepID() {
return mPageTyepID;
}

/**
* 
* @param mPageTyepID
* The MPageTyepID
*/
public void setMPageTyepID(Integer mPageTyepID) {
this.mPageTyepID = mPageTyepID;
}

/**
* 
* @return
* The mTemplatePartID
*/
public Integer getMTemplatePartID() {
return mTemplatePartID;
}

/**
* 
* @param mTemplatePartID
* The MTemplatePartID
*/
public void setMTemplatePartID(Integer mTemplatePartID) {
this.mTemplatePartID = mTemplatePartID;
}

/**
* 
* @return
* The pSDInfo
*/
public PSDInfo getPSDInfo() {
return pSDInfo;
}

/**
* 
* @param pSDInfo
* The PSDInfo
*/
public void setPSDInfo(PSDInfo pSDInfo) {
this.pSDInfo = pSDInfo;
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

}
