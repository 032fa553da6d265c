package com.FenroVel.EViteMaker.models.Envelope;

import yf.b_2;

/**
 * Both lists start as null and stay null until set. Check each one before reaching into its data.
 */
public class DashBoardData {

    @b_2("LandScape_List")
    private LandScapeList landScapeList;
    @b_2("Portrait_List")
    private PortraitList portraitList;

    public LandScapeList getLandScapeList() {
        return landScapeList;
    }

    public void setLandScapeList(LandScapeList landScapeList) {
        this.landScapeList = landScapeList;
    }

    public PortraitList getPortraitList() {
        return portraitList;
    }

    public void setPortraitList(PortraitList portraitList) {
        this.portraitList = portraitList;
    }

}
