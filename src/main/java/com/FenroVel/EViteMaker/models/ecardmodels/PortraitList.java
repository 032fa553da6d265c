/*
 * Holds the BG_Data and Env_Data lists read from JSON. Each stays null when its key is absent.
 */
package com.FenroVel.EViteMaker.models.ecardmodels;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PortraitList implements Serializable {

/**
 * Declared as List<Object>, so Gson fills it with generic values, such as maps for JSON objects,
 * rather than typed records.
 */
@SerializedName("BG_Data")
private List<Object> bGData = null;
@SerializedName("Env_Data")
private List<Object> envData = null;
private final static long serialVersionUID = 224425719382469950L;

/**
* 
* @return
* The bGData
*/
public List<Object> getBGData() {
return bGData;
}

/**
* 
* @param bGData
* The BG_Data
*/
public void setBGData(List<Object> bGData) {
this.bGData = bGData;
}

/**
* 
* @return
* The envData
*/
public List<Object> getEnvData() {
return envData;
}

/**
* 
* @param envData
* The Env_Data
*/
public void setEnvData(List<Object> envData) {
this.envData = envData;
}

}
