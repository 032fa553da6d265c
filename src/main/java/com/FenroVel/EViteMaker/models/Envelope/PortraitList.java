/*
 * Portrait half of the dashboard data, using BGDatum__1 and EnvDatum__1 for its BG_Data and
 * Env_Data lists under the same JSON keys as LandScapeList.
 */
package com.FenroVel.EViteMaker.models.Envelope;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PortraitList {

    /**
     * Both lists start null, and the setters store the caller's list reference as is.
     */
    @SerializedName("BG_Data")
    private List<com.FenroVel.EViteMaker.models.Envelope.BGDatum__1> bGData = null;
    @SerializedName("Env_Data")
    private List<com.FenroVel.EViteMaker.models.Envelope.EnvDatum__1> envData = null;

    public List<com.FenroVel.EViteMaker.models.Envelope.BGDatum__1> getBGData() {
        return bGData;
    }

    public void setBGData(List<com.FenroVel.EViteMaker.models.Envelope.BGDatum__1> bGData) {
        this.bGData = bGData;
    }

    public List<com.FenroVel.EViteMaker.models.Envelope.EnvDatum__1> getEnvData() {
        return envData;
    }

    public void setEnvData(List<com.FenroVel.EViteMaker.models.Envelope.EnvDatum__1> envData) {
        this.envData = envData;
    }

}
