/*
 * Holds the dashboard part of a JSON reply, which Gson fills by matching each @SerializedName key
 * to its field; GroupCatData_List and TrendsData_List become typed lists that stay null when their
 * key is absent, and each setter stores the list reference as passed.
 */
package com.FenroVel.EViteMaker.models.Photoshoot;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DashBoardData {

    @SerializedName("GroupCatData_List")
    private List<GroupCatData> groupCatDataList = null;
    @SerializedName("TrendsData_List")
    private List<TrendsData> trendsDataList = null;

    public List<GroupCatData> getGroupCatDataList() {
        return groupCatDataList;
    }

    public void setGroupCatDataList(List<GroupCatData> groupCatDataList) {
        this.groupCatDataList = groupCatDataList;
    }

    public List<TrendsData> getTrendsDataList() {
        return trendsDataList;
    }

    public void setTrendsDataList(List<TrendsData> trendsDataList) {
        this.trendsDataList = trendsDataList;
    }

}
