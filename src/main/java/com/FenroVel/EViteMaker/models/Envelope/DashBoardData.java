/*
 * Groups the two orientation lists of the dashboard payload: Gson fills landScapeList from the
 * LandScape_List key and portraitList from Portrait_List, and Example holds one of these under
 * DashBoard_Data.
 */
package com.FenroVel.EViteMaker.models.Envelope;

import com.google.gson.annotations.SerializedName;

public class DashBoardData {

    @SerializedName("LandScape_List")
    private LandScapeList landScapeList;
    @SerializedName("Portrait_List")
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
