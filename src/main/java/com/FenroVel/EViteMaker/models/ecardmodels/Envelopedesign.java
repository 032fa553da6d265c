package com.FenroVel.EViteMaker.models.ecardmodels;

import java.io.Serializable;

import yf.b_2;

/**
 * Serializable with a fixed serialVersionUID, so copies written earlier still read back after
 * compatible edits. Changing the number makes those stored copies fail to deserialize.
 */
public class Envelopedesign implements Serializable {

@b_2("DashBoard_Data")
private DashBoardData dashBoardData;
@b_2("RetMsg")
private String retMsg;
@b_2("TemplateFile_Data")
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
