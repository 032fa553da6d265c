package com.FenroVel.EViteMaker.models.TemplateData;

import java.util.List;

import yf.b_2;

/**
 * Holds the field, composition and sample lists together with the template's settings. Every field
 * is a wrapper, String, List or Object and stays null until set. Integer and Boolean values
 * therefore need a null check before unboxing, or arithmetic and conditions on them throw
 * NullPointerException.
 */
public class TemplateData {

    @b_2("AdvAmt")
    private Integer AdvAmt;
    @b_2("AdvMsg")
    private String AdvMsg;
    @b_2("AdvOnRetake")
    private Boolean AdvOnRetake;
    @b_2("ApproxSizeKB")
    private Integer ApproxSizeKB;
    /**
     * Composition_List, FieldDetail and Sample_Data all start null, not empty, so callers must
     * check for null before iterating them.
     */
    @b_2("Composition_List")
    private List<Composition> CompositionList = null;
    @b_2("DefaultMusicPath")
    private String DefaultMusicPath;
    @b_2("DisplayName")
    private String DisplayName;
    @b_2("Duration")
    private Integer Duration;
    /**
     * This field has the same simple name as the FieldDetail class. Inside TemplateData,
     * FieldDetail.groupByGroupID(...) resolves to this List field and does not compile. Calls to
     * that class's static methods here need its fully qualified name.
     */
    @b_2("FieldDetail")
    private List<FieldDetail> FieldDetail = null;
    @b_2("HDVideoPath")
    private String HDVideoPath;
    @b_2("IsCustomized")
    private Boolean IsCustomized;
    @b_2("IsEventChangeble")
    private Boolean IsEventChangeble;
    @b_2("LanguageID")
    private Integer LanguageID;
    @b_2("MaxRetakeCount")
    private Integer MaxRetakeCount;
    @b_2("MusicID")
    private Integer MusicID;
    @b_2("MusicName")
    private String MusicName;
    @b_2("NotesForGarvotec")
    private String NotesForGarvotec;
    @b_2("PicUse")
    private Integer PicUse;
    @b_2("Preview")
    private String Preview;
    @b_2("Price")
    private Integer Price;
    /**
     * PriceIphone is a String while Price is an Integer. Moving a value between them needs parsing
     * or formatting.
     */
    @b_2("PriceIphone")
    private String PriceIphone;
    @b_2("ProjectDisplayName")
    private String ProjectDisplayName;
    @b_2("ReTakeWaitTime")
    private Integer ReTakeWaitTime;
    @b_2("RenderTime")
    private Integer RenderTime;
    @b_2("Sample_Data")
    private List<SampleDatum> SampleData = null;
    /**
     * SelectedMusicID and SelectedMusicName are separate from MusicID and MusicName. Nothing in
     * this class keeps either pair in step.
     */
    @b_2("SelectedMusicID")
    private Integer SelectedMusicID;
    @b_2("SelectedMusicName")
    private String SelectedMusicName;
    @b_2("TemplateFileID")
    private Integer TemplateFileID;
    @b_2("TemplateID")
    private Integer TemplateID;
    @b_2("TypeID")
    private Integer TypeID;
    /**
     * Declared as Object, so the runtime type is whatever was set. Check it before casting.
     */
    @b_2("Users_CreationData")
    private Object UsersCreationData;
    @b_2("Variant")
    private Integer Variant;
    @b_2("VideoQuality")
    private String VideoQuality;
    @b_2("VideoTypeName")
    private String VideoTypeName;
    @b_2("WarningMessage1")
    private String WarningMessage1;
    @b_2("WarningMessage2")
    private String WarningMessage2;


    public Integer getAdvAmt() {
        return AdvAmt;
    }

    public String getAdvMsg() {
        return AdvMsg;
    }

    public Boolean getAdvOnRetake() {
        return AdvOnRetake;
    }

    public Integer getApproxSizeKB() {
        return ApproxSizeKB;
    }

    public List<Composition> getCompositionList() {
        return CompositionList;
    }

    public String getDefaultMusicPath() {
        return DefaultMusicPath;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public Integer getDuration() {
        return Duration;
    }

    public List<FieldDetail> getFieldDetail() {
        return FieldDetail;
    }

    public String getHDVideoPath() {
        return HDVideoPath;
    }

    public Boolean getIsCustomized() {
        return IsCustomized;
    }

    public Boolean getIsEventChangeble() {
        return IsEventChangeble;
    }

    public Integer getLanguageID() {
        return LanguageID;
    }

    public Integer getMaxRetakeCount() {
        return MaxRetakeCount;
    }

    public Integer getMusicID() {
        return MusicID;
    }

    public String getMusicName() {
        return MusicName;
    }

    public String getNotesForGarvotec() {
        return NotesForGarvotec;
    }

    public Integer getPicUse() {
        return PicUse;
    }

    public String getPreview() {
        return Preview;
    }

    public Integer getPrice() {
        return Price;
    }

    public String getPriceIphone() {
        return PriceIphone;
    }

    public String getProjectDisplayName() {
        return ProjectDisplayName;
    }

    public Integer getReTakeWaitTime() {
        return ReTakeWaitTime;
    }

    public Integer getRenderTime() {
        return RenderTime;
    }

    public List<SampleDatum> getSampleData() {
        return SampleData;
    }

    public Integer getSelectedMusicID() {
        return SelectedMusicID;
    }

    public String getSelectedMusicName() {
        return SelectedMusicName;
    }

    public Integer getTemplateFileID() {
        return TemplateFileID;
    }

    public Integer getTemplateID() {
        return TemplateID;
    }

    public Integer getTypeID() {
        return TypeID;
    }

    public Object getUsersCreationData() {
        return UsersCreationData;
    }

    public Integer getVariant() {
        return Variant;
    }

    public String getVideoQuality() {
        return VideoQuality;
    }

    public String getVideoTypeName() {
        return VideoTypeName;
    }

    public String getWarningMessage1() {
        return WarningMessage1;
    }

    public String getWarningMessage2() {
        return WarningMessage2;
    }

    public void setAdvAmt(Integer advAmt) {
        AdvAmt = advAmt;
    }

    public void setAdvMsg(String advMsg) {
        AdvMsg = advMsg;
    }

    public void setAdvOnRetake(Boolean advOnRetake) {
        AdvOnRetake = advOnRetake;
    }

    public void setApproxSizeKB(Integer approxSizeKB) {
        ApproxSizeKB = approxSizeKB;
    }

    public void setCompositionList(List<Composition> compositionList) {
        CompositionList = compositionList;
    }

    public void setDefaultMusicPath(String defaultMusicPath) {
        DefaultMusicPath = defaultMusicPath;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public void setDuration(Integer duration) {
        Duration = duration;
    }

    public void setFieldDetail(List<FieldDetail> fieldDetail) {
        FieldDetail = fieldDetail;
    }

    public void setHDVideoPath(String HDVideoPath) {
        this.HDVideoPath = HDVideoPath;
    }

    public void setIsCustomized(Boolean isCustomized) {
        IsCustomized = isCustomized;
    }

    public void setIsEventChangeble(Boolean isEventChangeble) {
        IsEventChangeble = isEventChangeble;
    }

    public void setLanguageID(Integer languageID) {
        LanguageID = languageID;
    }

    public void setMaxRetakeCount(Integer maxRetakeCount) {
        MaxRetakeCount = maxRetakeCount;
    }

    public void setMusicID(Integer musicID) {
        MusicID = musicID;
    }

    public void setMusicName(String musicName) {
        MusicName = musicName;
    }

    public void setNotesForGarvotec(String notesForGarvotec) {
        NotesForGarvotec = notesForGarvotec;
    }

    public void setPicUse(Integer picUse) {
        PicUse = picUse;
    }

    public void setPreview(String preview) {
        Preview = preview;
    }

    public void setPrice(Integer price) {
        Price = price;
    }

    public void setPriceIphone(String priceIphone) {
        PriceIphone = priceIphone;
    }

    public void setProjectDisplayName(String projectDisplayName) {
        ProjectDisplayName = projectDisplayName;
    }

    public void setReTakeWaitTime(Integer reTakeWaitTime) {
        ReTakeWaitTime = reTakeWaitTime;
    }

    public void setRenderTime(Integer renderTime) {
        RenderTime = renderTime;
    }

    public void setSampleData(List<SampleDatum> sampleData) {
        SampleData = sampleData;
    }

    public void setSelectedMusicID(Integer selectedMusicID) {
        SelectedMusicID = selectedMusicID;
    }

    public void setSelectedMusicName(String selectedMusicName) {
        SelectedMusicName = selectedMusicName;
    }

    public void setTemplateFileID(Integer templateFileID) {
        TemplateFileID = templateFileID;
    }

    public void setTemplateID(Integer templateID) {
        TemplateID = templateID;
    }

    public void setTypeID(Integer typeID) {
        TypeID = typeID;
    }

    public void setUsersCreationData(Object usersCreationData) {
        UsersCreationData = usersCreationData;
    }

    public void setVariant(Integer variant) {
        Variant = variant;
    }

    public void setVideoQuality(String videoQuality) {
        VideoQuality = videoQuality;
    }

    public void setVideoTypeName(String videoTypeName) {
        VideoTypeName = videoTypeName;
    }

    public void setWarningMessage1(String warningMessage1) {
        WarningMessage1 = warningMessage1;
    }

    public void setWarningMessage2(String warningMessage2) {
        WarningMessage2 = warningMessage2;
    }
}
