/*
 * Holds one background entry with the same BGID and BGPath JSON keys as BGDatum; PortraitList
 * keeps its BG_Data list as objects of this type.
 */
package com.FenroVel.EViteMaker.models.Envelope;

import com.google.gson.annotations.SerializedName;

public class BGDatum__1 {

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
