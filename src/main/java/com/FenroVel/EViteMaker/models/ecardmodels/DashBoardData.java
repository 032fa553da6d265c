/*
 * Groups the landscape and portrait lists that Gson parses from the LandScape_List and
 * Portrait_List keys; either one is null when its key is absent.
 */
package com.FenroVel.EViteMaker.models.ecardmodels;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DashBoardData implements Serializable {

    /**
     * A fixed serialVersionUID keeps older serialized forms readable after compatible edits.
     * Writing an instance whose lists are set also requires LandScapeList and PortraitList to be
     * Serializable.
     */
    private final static long serialVersionUID = -7989888492277212838L;
    @SerializedName("LandScape_List")
    private LandScapeList landScapeList;
    @SerializedName("Portrait_List")
    private PortraitList portraitList;

    public LandScapeList getLandScapeList() {
        return landScapeList;
    }

    public PortraitList getPortraitList() {
        return portraitList;
    }

    public void setLandScapeList(LandScapeList landScapeList) {
        this.landScapeList = landScapeList;
    }

    public void setPortraitList(PortraitList portraitList) {
        this.portraitList = portraitList;
    }

}
