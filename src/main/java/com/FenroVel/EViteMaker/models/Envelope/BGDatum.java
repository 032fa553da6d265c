/*
 * Holds one background entry read from JSON, binding the key BGID to an Integer id and BGPath to a
 * path string; LandScapeList keeps a list of these.
 */
package com.FenroVel.EViteMaker.models.Envelope;

import com.google.gson.annotations.SerializedName;

public class BGDatum {

    @SerializedName("BGID")
    private Integer bgid;
    @SerializedName("BGPath")
    private String bGPath;

    public String getBGPath() {
        return bGPath;
    }

    public void setBGPath(String bGPath) {
        this.bGPath = bGPath;
    }

    public Integer getBgid() {
        return bgid;
    }

    public void setBgid(Integer bgid) {
        this.bgid = bgid;
    }

}
