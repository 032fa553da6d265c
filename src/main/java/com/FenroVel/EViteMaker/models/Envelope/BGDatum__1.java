package com.FenroVel.EViteMaker.models.Envelope;

import yf.b_2;

/**
 * Field for field the same as BGDatum, yet PortraitList needs this type. A BGDatum can't be passed
 * where this one is expected.
 */
public class BGDatum__1 {

    @b_2("BGID")
    private Integer bgid;
    @b_2("BGPath")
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
