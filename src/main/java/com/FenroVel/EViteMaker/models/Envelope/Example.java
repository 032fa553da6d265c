/*
 * Top-level response read from JSON, tying DashBoard_Data to a DashBoardData tree and RetMsg to a
 * string.
 */
package com.FenroVel.EViteMaker.models.Envelope;

import com.google.gson.annotations.SerializedName;

public class Example {

    @SerializedName("DashBoard_Data")
    private DashBoardData dashBoardData;
    /**
     * As an Object, this receives whatever JSON shape arrives (map, list, string, Double or null),
     * so callers must check its type before casting.
     */
    @SerializedName("TemplateFile_Data")
    private Object templateFileData;
    @SerializedName("RetMsg")
    private String retMsg;

    public DashBoardData getDashBoardData() {
        return dashBoardData;
    }

    public void setDashBoardData(DashBoardData dashBoardData) {
        this.dashBoardData = dashBoardData;
    }

    public Object getTemplateFileData() {
        return templateFileData;
    }

    public void setTemplateFileData(Object templateFileData) {
        this.templateFileData = templateFileData;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

}
