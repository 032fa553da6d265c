package com.FenroVel.EViteMaker.models.Envelope;

import yf.b_2;

public class Example {

    @b_2("DashBoard_Data")
    private DashBoardData dashBoardData;
    /**
     * Declared as Object, so nothing here fixes what it holds. Check its runtime type before
     * casting, and allow for null.
     */
    @b_2("TemplateFile_Data")
    private Object templateFileData;
    @b_2("RetMsg")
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
