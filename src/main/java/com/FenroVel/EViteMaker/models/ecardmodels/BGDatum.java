/*
 * Pairs a background id with its path string, both decoded by Gson and both null when their JSON
 * key is absent.
 */
package com.FenroVel.EViteMaker.models.ecardmodels;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BGDatum implements Serializable {

    /**
     * Kept fixed so serialized instances stay readable; changing it makes older streams fail with
     * InvalidClassException.
     */
    private final static long serialVersionUID = 1852561693162611480L;

    @SerializedName("BGID")
    private Integer bgid;
    @SerializedName("BGPath")
    private String bGPath;

    public String getBGPath() {
        return bGPath;
    }

    public Integer getBgid() {
        return bgid;
    }

    public void setBGPath(String bGPath) {
        this.bGPath = bGPath;
    }

    public void setBgid(Integer bgid) {
        this.bgid = bgid;
    }

}
