package com.FenroVel.EViteMaker.models.ecardmodels;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Serializable with a fixed serialVersionUID. Java serialization also writes every element of
 * mTemplatePart, which works because MTemplatePart is Serializable too.
 */
public class MTemplateEcardDataNew implements Serializable {

@SerializedName("CatID")
private Integer catID;
/**
 * imgName, templateName and thumbList are typed Object; cast only after an instanceof check.
 */
@SerializedName("ImgName")
private Object imgName;
@SerializedName("LikeStatus")
private Boolean likeStatus;
/**
 * The accessors use an upper-case M (getMTemplateID, getMTemplatePart). TemplateEcardData uses
 * getmTemplateID for the same key, so shared code cannot call one name on both.
 */
@SerializedName("MTemplateID")
private Integer mTemplateID;
/**
 * Starts null rather than empty. The getter returns the stored list itself, so edits made through
 * it change this object.
 */
@SerializedName("MTemplate_Part")
private List<MTemplatePart> mTemplatePart = null;
/**
 * Price is an Integer while PriceIphone is a String, so the two need separate parsing and
 * formatting.
 */
@SerializedName("Price")
private Integer price;
@SerializedName("PriceIphone")
private String priceIphone;
@SerializedName("TagVal")
private String tagVal;
@SerializedName("TemplateName")
private Object templateName;
@SerializedName("TextName")
private String textName;
@SerializedName("ThumbImage")
private String thumbImage;
@SerializedName("ThumbList")
private Object thumbList;
@SerializedName("TotalPages")
private Integer totalPages;
@SerializedName("TotalView")
private Integer totalView;
@SerializedName("TypeID")
private Integer typeID;
@SerializedName("ZipPath")
private String zipPath;
private final static long serialVersionUID = 6453561049035970068L;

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
public Integer getMTemplateID() {
return mTemplateID;
}

/**
* 
* @param mTemplateID
* The MTemplateID
*/
public void setMTemplateID(Integer mTemplateID) {
this.mTemplateID = mTemplateID;
}

/**
* 
* @return
* The mTemplatePart
*/
public List<MTemplatePart> getMTemplatePart() {
return mTemplatePart;
}

/**
* 
* @param mTemplatePart
* The MTemplate_Part
*/
public void setMTemplatePart(List<MTemplatePart> mTemplatePart) {
this.mTemplatePart = mTemplatePart;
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
* The templateName
*/
public Object getTemplateName() {
return templateName;
}

/**
* 
* @param templateName
* The TemplateName
*/
public void setTemplateName(Object templateName) {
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
* The thumbList
*/
public Object getThumbList() {
return thumbList;
}

/**
* 
* @param thumbList
* The ThumbList
*/
public void setThumbList(Object thumbList) {
this.thumbList = thumbList;
}

/**
* 
* @return
* The totalPages
*/
public Integer getTotalPages() {
return totalPages;
}

/**
* 
* @param totalPages
* The TotalPages
*/
public void setTotalPages(Integer totalPages) {
this.totalPages = totalPages;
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
