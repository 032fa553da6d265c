/*
 * Holds UserID and GenderCatID, both ints defaulting to 0. It carries no DeviceID, unlike the
 * other dashboard request classes here.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqGetDashBoardDataPhotoShoot {
    private int UserID;
    private int GenderCatID;

    public int getUserID() {
        return UserID;
    }

    public int getGenderCatID() {
        return GenderCatID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public void setGenderCatID(int genderCatID) {
        GenderCatID = genderCatID;
    }
}
