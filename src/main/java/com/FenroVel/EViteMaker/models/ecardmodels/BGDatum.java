package com.FenroVel.EViteMaker.models.ecardmodels;

import java.io.Serializable;

import yf.b_2;

public class BGDatum implements Serializable {

    /**
     * Changing this value makes previously serialized BGDatum instances fail to deserialize with
     * InvalidClassException.
     */
    private final static long serialVersionUID = 1852561693162611480L;

    @b_2("BGID")
    private Integer bgid;
    @b_2("BGPath")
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
