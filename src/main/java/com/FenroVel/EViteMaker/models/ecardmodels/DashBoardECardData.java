package com.FenroVel.EViteMaker.models.ecardmodels;

import com.FenroVel.EViteMaker.models.Dashbordata.BannerDetail;

import java.util.List;

import yf.b_2;

/**
 * Getters return the stored list itself, not a copy, so a caller that adds or removes items
 * changes this object. Any list is null if its setter never ran.
 */
public class DashBoardECardData {

    @b_2("AllEcardCat_Data")
    private List<AllEcardCatDatum> allEcardCatData;
    @b_2("Banner_Detail")
    private List<BannerDetail> bannerDetail;
    @b_2("Cat_List")
    private List<Cat> catList;
    @b_2("TopCategory_List")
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
