/*
 * Pairs a UserID with a GarvotecID; both are ints that read 0 until their setters store a value,
 * with no checks applied.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqFaceGarvoTecDetail {
    private int UserID;
    private int GarvotecID;

    public int getUserID() {
        return UserID;
    }

    public int getGarvotecID() {
        return GarvotecID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public void setGarvotecID(int garvotecID) {
        GarvotecID = garvotecID;
    }
}
