package com.FenroVel.EViteMaker.models.ecardmodels;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.PSDInfo;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Serializable without a serialVersionUID, so any added or renamed member makes stored copies
 * unreadable. Serialization also writes fieldDetail, mTemplatePart and pSDInfo, so their classes
 * must be Serializable too.
 */
public class TemplateEcardData implements Serializable {

@SerializedName("CatID")
private Integer catID;
/**
 * fieldDetail, jsonInfo and pSDInfo exist both here and inside each MTemplatePart. The two levels
 * are separate objects, and setting one does not change the other.
 */
@SerializedName("FieldDetail")
private List<FieldDetail> fieldDetail = null;
@SerializedName("ImgName")
private Object imgName;
@SerializedName("JsonInfo")
private String jsonInfo;
@SerializedName("LikeStatus")
private Boolean likeStatus;
@SerializedName("MTemplateID")
private Integer mTemplateID;
/**
 * Both lists start null, not empty. The getters return the stored reference, so a caller's edits
 * to the list change this object.
 */
@SerializedName("MTemplate_Part")
private List<MTemplatePart> mTemplatePart = null;
@SerializedName("PSDInfo")
private PSDInfo pSDInfo;
@SerializedName("Price")
private Integer price;
@SerializedName("PriceIphone")
private String priceIphone;
@SerializedName("TagVal")
private String tagVal;
@SerializedName("TemplateID")
private Integer templateID;
/**
 * templateName is a String here but an Object in MTemplateEcardDataNew, so the value needs a cast
 * or conversion to move between the two.
 */
@SerializedName("TemplateName")
private String templateName;
@SerializedName("TextName")
private String textName;
@SerializedName("ThumbImage")
private String thumbImage;
@SerializedName("TotalView")
private Integer totalView;
@SerializedName("TypeID")
private Integer typeID;
@SerializedName("ZipPath")
private String zipPath;


/**
*
 * @return
 * The catID
 */
public Integer getCatID() {
return catID;
}

/**
* 
* @param catID
* The CatID
*/
public void setCatID(Integer catID) {
this.catID = catID;
}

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
* The imgName
*/
public Object getImgName() {
return imgName;
}

/**
* 
* @param imgName
* The ImgName
*/
public void setImgName(Object imgName) {
this.imgName = imgName;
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
* The likeStatus
*/
public Boolean getLikeStatus() {
return likeStatus;
}

/**
* 
* @param likeStatus
* The LikeStatus
*/
public void setLikeStatus(Boolean likeStatus) {
this.likeStatus = likeStatus;
}

/**
* 
* @return
* The mTemplateID
*/
public Integer getmTemplateID() {
// The accessors here use a lower-case m (getmTemplateID, getmTemplatePart). MTemplateEcardDataNew
// uses getMTemplateID and getMTemplatePart for the same keys.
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

/**
* 
* @return
* The mTemplatePart
*/
public List<MTemplatePart> getmTemplatePart() {
return mTemplatePart;
}

/**
* 
* @param mTemplatePart
* The MTemplate_Part
*/
public void setmTemplatePart(List<MTemplatePart> mTemplatePart) {
this.mTemplatePart = mTemplatePart;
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
* The price
*/
public Integer getPrice() {
return price;
}

/**
* 
* @param price
* The Price
*/
public void setPrice(Integer price) {
this.price = price;
}

/**
* 
* @return
* The priceIphone
*/
public String getPriceIphone() {
return priceIphone;
}

/**
* 
* @param priceIphone
* The PriceIphone
*/
public void setPriceIphone(String priceIphone) {
this.priceIphone = priceIphone;
}

/**
* 
* @return
* The tagVal
*/
public String getTagVal() {
return tagVal;
}

/**
* 
* @param tagVal
* The TagVal
*/
public void setTagVal(String tagVal) {
this.tagVal = tagVal;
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
* The templateName
*/
public String getTemplateName() {
return templateName;
}

/**
* 
* @param templateName
* The TemplateName
*/
public void setTemplateName(String templateName) {
this.templateName = templateName;
}

/**
* 
* @return
* The textName
*/
public String getTextName() {
return textName;
}

/**
* 
* @param textName
* The TextName
*/
public void setTextName(String textName) {
this.textName = textName;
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
* The totalView
*/
public Integer getTotalView() {
return totalView;
}

/**
* 
* @param totalView
* The TotalView
*/
public void setTotalView(Integer totalView) {
this.totalView = totalView;
}

/**
* 
* @return
* The typeID
*/
public Integer getTypeID() {
return typeID;
}

/**
* 
* @param typeID
* The TypeID
*/
public void setTypeID(Integer typeID) {
this.typeID = typeID;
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

}
