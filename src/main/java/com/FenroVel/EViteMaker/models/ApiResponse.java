/*
 * Holds a service reply's output URL, message and return value, readable only through its three
 * getters.
 */
package com.FenroVel.EViteMaker.models;

public class ApiResponse {
    private String OutputUrl;
    private String RetMsg;
    private int RetVal;

    public String getOutputUrl() {
        return OutputUrl;
    }

    public String getRetMsg() {
        return RetMsg;
    }

    public int getRetVal() {
        return RetVal;
    }
}
