package com.FenroVel.EViteMaker.models.ecardmodels;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Serializable but with no serialVersionUID, so Java derives one from the class shape. Adding,
 * removing or renaming any member changes it, and stored copies then fail to read back with
 * InvalidClassException.
 */
public class FieldDetail implements Serializable {

@SerializedName("DisplayOrder")
private Integer displayOrder;
@SerializedName("DisplyHeader")
private String displyHeader;
@SerializedName("FieldType")
private String fieldType;
@SerializedName("FieldTypeID")
private Integer fieldTypeID;

    /**
     * This is the only public field and the only one without an annotation. It starts as "" rather
     * than null, so getFilldata returns an empty string until something sets it. Other code may
     * also write it directly, bypassing setFilldata.
     */
    public String filldata="";
@SerializedName("GroupID")
private Integer groupID;
@SerializedName("HintField")
private String hintField;
@SerializedName("HintImg")
private Object hintImg;
/**
 * The key and the accessors keep the spelling IamgeH, while the width uses ImageW. Other code
 * refers to these exact names.
 */
@SerializedName("IamgeH")
private Integer iamgeH;
@SerializedName("ImageW")
private Integer imageW;
@SerializedName("IsExtra")
private Boolean isExtra;
/**
 * The Boolean flags are wrapper objects and stay null when never set. Unboxing one directly, as in
 * if (getIsMandatory()), throws NullPointerException, so test with Boolean.TRUE.equals(...).
 */
@SerializedName("IsFix")
private Boolean isFix;
@SerializedName("IsMandatory")
private Boolean isMandatory;
@SerializedName("IsReadOnly")
private Boolean isReadOnly;
/**
 * Typed Object, and its annotation key is lower camel case, unlike every other key in this class.
 */
@SerializedName("layerName")
private Object layerName;
@SerializedName("LetterCase")
private String letterCase;
@SerializedName("LetterCaseID")
private Integer letterCaseID;
@SerializedName("MaxLine")
private Integer maxLine;
@SerializedName("MaxLineCharacter")
private Integer maxLineCharacter;
@SerializedName("TemplateFieldID")
private Integer templateFieldID;

/**
* 
* @return
* The displayOrder
*/
public Integer getDisplayOrder() {
return displayOrder;
}

/**
* 
* @param displayOrder
* The DisplayOrder
*/
public void setDisplayOrder(Integer displayOrder) {
this.displayOrder = displayOrder;
}

/**
* 
* @return
* The displyHeader
*/
public String getDisplyHeader() {
return displyHeader;
}

/**
* 
* @param displyHeader
* The DisplyHeader
*/
public void setDisplyHeader(String displyHeader) {
this.displyHeader = displyHeader;
}

/**
* 
* @return
* The fieldType
*/
public String getFieldType() {
return fieldType;
}

/**
* 
* @param fieldType
* The FieldType
*/
public void setFieldType(String fieldType) {
this.fieldType = fieldType;
}

/**
* 
* @return
* The fieldTypeID
*/
public Integer getFieldTypeID() {
return fieldTypeID;
}

/**
* 
* @param fieldTypeID
* The FieldTypeID
*/
public void setFieldTypeID(Integer fieldTypeID) {
this.fieldTypeID = fieldTypeID;
}

public String getFilldata() {
    return filldata;
}

public void setFilldata(String filldata) {
    this.filldata = filldata;
}

/**
* 
* @return
* The groupID
*/
public Integer getGroupID() {
return groupID;
}

/**
* 
* @param groupID
* The GroupID
*/
public void setGroupID(Integer groupID) {
this.groupID = groupID;
}

/**
* 
* @return
* The hintField
*/
public String getHintField() {
return hintField;
}

/**
* 
* @param hintField
* The HintField
*/
public void setHintField(String hintField) {
this.hintField = hintField;
}

/**
* 
* @return
* The hintImg
*/
public Object getHintImg() {
return hintImg;
}

/**
* 
* @param hintImg
* The HintImg
*/
public void setHintImg(Object hintImg) {
this.hintImg = hintImg;
}

/**
* 
* @return
* The iamgeH
*/
public Integer getIamgeH() {
return iamgeH;
}

/**
* 
* @param iamgeH
* The IamgeH
*/
public void setIamgeH(Integer iamgeH) {
this.iamgeH = iamgeH;
}

/**
* 
* @return
* The imageW
*/
public Integer getImageW() {
return imageW;
}

/**
* 
* @param imageW
* The ImageW
*/
public void setImageW(Integer imageW) {
this.imageW = imageW;
}

/**
* 
* @return
* The isExtra
*/
public Boolean getIsExtra() {
return isExtra;
}

/**
* 
* @param isExtra
* The IsExtra
*/
public void setIsExtra(Boolean isExtra) {
this.isExtra = isExtra;
}

/**
* 
* @return
* The isFix
*/
public Boolean getIsFix() {
return isFix;
}

/**
* 
* @param isFix
* The IsFix
*/
public void setIsFix(Boolean isFix) {
this.isFix = isFix;
}

/**
* 
* @return
* The isMandatory
*/
public Boolean getIsMandatory() {
return isMandatory;
}

/**
* 
* @param isMandatory
* The IsMandatory
*/
public void setIsMandatory(Boolean isMandatory) {
this.isMandatory = isMandatory;
}

/**
* 
* @return
* The isReadOnly
*/
public Boolean getIsReadOnly() {
return isReadOnly;
}

/**
* 
* @param isReadOnly
* The IsReadOnly
*/
public void setIsReadOnly(Boolean isReadOnly) {
this.isReadOnly = isReadOnly;
}

/**
* 
* @return
* The layerName
*/
public Object getLayerName() {
return layerName;
}

/**
* 
* @param layerName
* The layerName
*/
public void setLayerName(Object layerName) {
this.layerName = layerName;
}

/**
* 
* @return
* The letterCase
*/
public String getLetterCase() {
return letterCase;
}

/**
* 
* @param letterCase
* The LetterCase
*/
public void setLetterCase(String letterCase) {
this.letterCase = letterCase;
}

/**
* 
* @return
* The letterCaseID
*/
public Integer getLetterCaseID() {
return letterCaseID;
}

/**
* 
* @param letterCaseID
* The LetterCaseID
*/
public void setLetterCaseID(Integer letterCaseID) {
this.letterCaseID = letterCaseID;
}

/**
* 
* @return
* The maxLine
*/
public Integer getMaxLine() {
return maxLine;
}

/**
* 
* @param maxLine
* The MaxLine
*/
public void setMaxLine(Integer maxLine) {
this.maxLine = maxLine;
}

/**
* 
* @return
* The maxLineCharacter
*/
public Integer getMaxLineCharacter() {
return maxLineCharacter;
}

/**
* 
* @param maxLineCharacter
* The MaxLineCharacter
*/
public void setMaxLineCharacter(Integer maxLineCharacter) {
this.maxLineCharacter = maxLineCharacter;
}

/**
* 
* @return
* The templateFieldID
*/
public Integer getTemplateFieldID() {
return templateFieldID;
}

/**
* 
* @param templateFieldID
* The TemplateFieldID
*/
public void setTemplateFieldID(Integer templateFieldID) {
this.templateFieldID = templateFieldID;
}

}
