package com.FenroVel.EViteMaker.models.ecardmodels;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Serializable with a fixed serialVersionUID, so copies written earlier still read back after
 * compatible edits. Changing the number makes those stored copies fail to deserialize.
 */
public class Envelopedesign implements Serializable {

@SerializedName("DashBoard_Data")
private DashBoardData dashBoardData;
@SerializedName("RetMsg")
private String retMsg;
@SerializedName("TemplateFile_Data")
private Object templateFileData;
private final static long serialVersionUID = 249853673671151970L;

/**
* 
* @return
* The dashBoardData
*/
public DashBoardData getDashBoardData() {
return dashBoardData;
}

/**
* 
* @param dashBoardData
* The DashBoard_Data
*/
public void setDashBoardData(DashBoardData dashBoardData) {
this.dashBoardData = dashBoardData;
}

/**
* 
* @return
* The retMsg
*/
public String getRetMsg() {
return retMsg;
}

/**
* 
* @param retMsg
* The RetMsg
*/
public void setRetMsg(String retMsg) {
this.retMsg = retMsg;
}

/**
* 
* @return
* The templateFileData
*/
public Object getTemplateFileData() {
return templateFileData;
}

/**
* 
* @param templateFileData
* The TemplateFile_Data
*/
public void setTemplateFileData(Object templateFileData) {
this.templateFileData = templateFileData;
}

}
