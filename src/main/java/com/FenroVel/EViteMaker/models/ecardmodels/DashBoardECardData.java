/*
 * Holds four lists from the dashboard part of a reply, each filled by Gson from the key in its
 * @SerializedName and exposed through plain getters and setters. Ecarddata reaches it through its
 * DashBoard_ECardData field.
 */
package com.FenroVel.EViteMaker.models.ecardmodels;

import com.FenroVel.EViteMaker.models.Dashbordata.BannerDetail;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DashBoardECardData {

    /**
     * Gson builds each List field as a new list of its element type. An empty JSON array gives an
     * empty list, but a missing key or a JSON null leaves the field null, so callers must handle
     * both cases.
     */
    @SerializedName("AllEcardCat_Data")
    private List<AllEcardCatDatum> allEcardCatData;
    @SerializedName("Banner_Detail")
    private List<BannerDetail> bannerDetail;
    @SerializedName("Cat_List")
    private List<Cat> catList;
    @SerializedName("TopCategory_List")
    private List<TopCategory> topCategoryList;

    public List<AllEcardCatDatum> getAllEcardCatData() {
        return allEcardCatData;
    }

    public List<BannerDetail> getBannerDetail() {
        return bannerDetail;
    }

    public List<Cat> getCatList() {
        return catList;
    }

    public List<TopCategory> getTopCategoryList() {
        return topCategoryList;
    }

    public void setAllEcardCatData(List<AllEcardCatDatum> allEcardCatData) {
        this.allEcardCatData = allEcardCatData;
    }

    public void setBannerDetail(List<BannerDetail> bannerDetail) {
        this.bannerDetail = bannerDetail;
    }

    public void setCatList(List<Cat> catList) {
        this.catList = catList;
    }

    public void setTopCategoryList(List<TopCategory> topCategoryList) {
        this.topCategoryList = topCategoryList;
    }

}
