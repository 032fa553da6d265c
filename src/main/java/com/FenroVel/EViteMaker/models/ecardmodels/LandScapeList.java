/*
 * Holds two lists that Gson fills from the JSON keys BG_Data and Env_Data. Each field starts null
 * and stays null when its key is absent.
 */
package com.FenroVel.EViteMaker.models.ecardmodels;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LandScapeList implements Serializable {

@SerializedName("BG_Data")
private List<BGDatum> bGData = null;
@SerializedName("Env_Data")
private List<EnvDatum> envData = null;
private final static long serialVersionUID = 1773854914282000140L;

/**
* 
* @return
* The bGData
*/
public List<BGDatum> getBGData() {
// Returns the stored list itself, so any edit a caller makes to it changes this object.
return bGData;
}

/**
* 
* @param bGData
* The BG_Data
*/
public void setBGData(List<BGDatum> bGData) {
this.bGData = bGData;
}

/**
* 
* @return
* The envData
*/
public List<EnvDatum> getEnvData() {
return envData;
}

/**
* 
* @param envData
* The Env_Data
*/
public void setEnvData(List<EnvDatum> envData) {
this.envData = envData;
}

}
