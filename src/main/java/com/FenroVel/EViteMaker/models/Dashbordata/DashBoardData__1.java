/*
 * Holds the dashboard section of the response: lists of top categories, categories with previews,
 * banners and search keywords, plus flags, counts, prices and endpoint strings. Gson fills it from
 * the keys in each @SerializedName, and DashBoardData reaches it under the DashBoard_Data key.
 * Primitive boolean fields fall back to false when a key is missing, boxed numbers fall back to
 * null, and lists stay null. Setters store their arguments without checks, and list getters return
 * the stored list itself.
 */
package com.FenroVel.EViteMaker.models.Dashbordata;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DashBoardData__1 {

    /**
     * Both counts are boxed, so they can be null. Arithmetic on them, such as checking whether a
     * counter has reached the start count, unboxes them and throws NullPointerException if the key
     * was absent.
     */
    @SerializedName("AdRepeatCount")
    private Integer AdRepeatCount;
    @SerializedName("AdStartCount")
    private Integer AdStartCount;
    /**
     * Each list below is initialised to null explicitly, which is the same as the default. A
     * payload without the key leaves it null, and an empty JSON array gives an empty list, so
     * callers must tell the two cases apart.
     */
    @SerializedName("AllCategory_Data")
    private List<AllCategoryDatum> allCategoryData = null;
    @SerializedName("Banner_Detail")
    private List<BannerDetail> bannerDetail = null;
    /**
     * The ad flags here are primitive booleans, so when the payload leaves them out they read as
     * false and that ad type counts as off.
     */
    @SerializedName("BannerAd")
    private boolean BannerAd;
    /**
     * The three endpoint strings are taken from the payload as they arrive, with no format check,
     * and are null when absent.
     */
    @SerializedName("GarvotecAPI")
    private String GarvotecAPI;
    @SerializedName("GarvotecEcardAPI")
    private String GarvotecEcardAPI;
    @SerializedName("GarvotecPhotoShootAPI")
    private String GarvotecPhotoShootAPI;
    @SerializedName("Cat_List")
    private List<Cat> catList = null;
    /**
     * This price is an Integer, while the image and instant-video prices below are Double. A JSON
     * value of 10.5 for this key would make Gson fail the parse instead of truncating it.
     */
    @SerializedName("ChangeMusicPrice")
    private Integer ChangeMusicPrice;
    @SerializedName("FreeVideoonWhatsApp")
    private boolean FreeVideoonWhatsApp;
    @SerializedName("FullAd")
    private boolean FullAd;
    @SerializedName("InstantVideoPriceRupess")
    private Double InstantVideoPrice;
    @SerializedName("MultiImgPriceRupess")
    private Double MultiImgPrice;
    @SerializedName("MultiImgWaterMarkEnable")
    private boolean MultiImgWaterMarkEnable;
    @SerializedName("NativeAd")
    private boolean NativeAd;
    @SerializedName("OpenAd")
    private boolean OpenAd;
    @SerializedName("SerchKeyword_Data")
    private List<SerchKeywordDatum> serchKeywordData = null;
    @SerializedName("SingleImgPriceRupess")
    private Double SingleImgPrice;
    /**
     * The initializer supplies a fallback. Gson runs the implicit no-argument constructor, so the
     * fallback survives when the key is missing, but an explicit JSON null for the key replaces it
     * with null.
     */
    @SerializedName("SupportPhoneNo")
    private String SupportPhoneNo = "+910000000000";
    @SerializedName("TopCategory_List")
    private List<TopCategory> topCategoryList = null;
    /**
     * The boxed ID is null when the payload omits it. Unboxing it for an int parameter throws
     * NullPointerException.
     */
    @SerializedName("UserID")
    private Integer UserID;

    public Integer getAdRepeatCount() {
        return AdRepeatCount;
    }

    public void setAdRepeatCount(Integer adRepeatCount) {
        AdRepeatCount = adRepeatCount;
    }

    public Integer getAdStartCount() {
        return AdStartCount;
    }

    public void setAdStartCount(Integer adStartCount) {
        AdStartCount = adStartCount;
    }

    public List<AllCategoryDatum> getAllCategoryData() {
        return allCategoryData;
    }

    public void setAllCategoryData(List<AllCategoryDatum> allCategoryData) {
        this.allCategoryData = allCategoryData;
    }

    public List<BannerDetail> getBannerDetail() {
        return bannerDetail;
    }

    public void setBannerDetail(List<BannerDetail> bannerDetail) {
        this.bannerDetail = bannerDetail;
    }

    public boolean isBannerAd() {
        return BannerAd;
    }

    public void setBannerAd(boolean bannerAd) {
        BannerAd = bannerAd;
    }

    public String getGarvotecAPI() {
        return GarvotecAPI;
    }

    public void setGarvotecAPI(String garvotecAPI) {
        GarvotecAPI = garvotecAPI;
    }

    public String getGarvotecEcardAPI() {
        return GarvotecEcardAPI;
    }

    public void setGarvotecEcardAPI(String garvotecEcardAPI) {
        GarvotecEcardAPI = garvotecEcardAPI;
    }

    public String getGarvotecPhotoShootAPI() {
        return GarvotecPhotoShootAPI;
    }

    public void setGarvotecPhotoShootAPI(String garvotecPhotoShootAPI) {
        GarvotecPhotoShootAPI = garvotecPhotoShootAPI;
    }

    public List<Cat> getCatList() {
        return catList;
    }

    public void setCatList(List<Cat> catList) {
        this.catList = catList;
    }

    public Integer getChangeMusicPrice() {
        return ChangeMusicPrice;
    }

    public void setChangeMusicPrice(Integer changeMusicPrice) {
        ChangeMusicPrice = changeMusicPrice;
    }

    public boolean isFreeVideoonWhatsApp() {
        return FreeVideoonWhatsApp;
    }

    public void setFreeVideoonWhatsApp(boolean freeVideoonWhatsApp) {
        FreeVideoonWhatsApp = freeVideoonWhatsApp;
    }

    public boolean isFullAd() {
        return FullAd;
    }

    public void setFullAd(boolean fullAd) {
        FullAd = fullAd;
    }

    public Double getInstantVideoPrice() {
        return InstantVideoPrice;
    }

    public void setInstantVideoPrice(Double instantVideoPrice) {
        InstantVideoPrice = instantVideoPrice;
    }

    public Double getMultiImgPrice() {
        return MultiImgPrice;
    }

    public void setMultiImgPrice(Double multiImgPrice) {
        MultiImgPrice = multiImgPrice;
    }

    public boolean isMultiImgWaterMarkEnable() {
        return MultiImgWaterMarkEnable;
    }

    public void setMultiImgWaterMarkEnable(boolean multiImgWaterMarkEnable) {
        MultiImgWaterMarkEnable = multiImgWaterMarkEnable;
    }

    public boolean isNativeAd() {
        return NativeAd;
    }

    public void setNativeAd(boolean nativeAd) {
        NativeAd = nativeAd;
    }

    public boolean isOpenAd() {
        return OpenAd;
    }

    public void setOpenAd(boolean openAd) {
        OpenAd = openAd;
    }

    public List<SerchKeywordDatum> getSerchKeywordData() {
        return serchKeywordData;
    }

    public void setSerchKeywordData(List<SerchKeywordDatum> serchKeywordData) {
        this.serchKeywordData = serchKeywordData;
    }

    public Double getSingleImgPrice() {
        return SingleImgPrice;
    }

    public void setSingleImgPrice(Double singleImgPrice) {
        SingleImgPrice = singleImgPrice;
    }

    public String getSupportPhoneNo() {
        return SupportPhoneNo;
    }

    public void setSupportPhoneNo(String supportPhoneNo) {
        SupportPhoneNo = supportPhoneNo;
    }

    public List<TopCategory> getTopCategoryList() {
        return topCategoryList;
    }

    public void setTopCategoryList(List<TopCategory> topCategoryList) {
        this.topCategoryList = topCategoryList;
    }

    public Integer getUserID() {
        return UserID;
    }

    public void setUserID(Integer userID) {
        UserID = userID;
    }
}
