/*
 * Models the full detail record of one template as Gson reads it from JSON. It holds scalar values
 * such as prices, durations, ids, music settings and message strings, plus nested lists of
 * Composition, FieldDetail and SampleDatum objects. Each field maps to the key in its annotation
 * and is exposed through a matching getter and setter with no checks or conversion. The
 * FieldDetail list can be passed to FieldDetail.groupByGroupID or groupAndSortByGroupID to bucket
 * those fields by GroupID.
 */
package com.FenroVel.EViteMaker.models.TemplateData;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TemplateData {

    /**
     * Every field is a boxed type or a reference, so any key missing from the JSON leaves it null.
     * Gson sets these fields by reflection without calling the setters.
     */
    @SerializedName("AdvAmt")
    private Integer AdvAmt;
    @SerializedName("AdvMsg")
    private String AdvMsg;
    @SerializedName("AdvOnRetake")
    private Boolean AdvOnRetake;
    /**
     * Gson parses each Integer field from a JSON number, and a fractional value or one outside int
     * range makes parsing fail with JsonSyntaxException rather than round.
     */
    @SerializedName("ApproxSizeKB")
    private Integer ApproxSizeKB;
    /**
     * Nested lists start null, not empty. Gson replaces them with a new list built from the JSON
     * array only when the key is present, so callers must check for null before iterating.
     */
    @SerializedName("Composition_List")
    private List<Composition> CompositionList = null;
    @SerializedName("DefaultMusicPath")
    private String DefaultMusicPath;
    @SerializedName("DisplayName")
    private String DisplayName;
    @SerializedName("Duration")
    private Integer Duration;
    /**
     * This field shares its simple name with the FieldDetail class, which resolves to the field
     * first inside this class. Static calls such as groupByGroupID therefore need the qualified
     * class name here.
     */
    @SerializedName("FieldDetail")
    private List<FieldDetail> FieldDetail = null;
    @SerializedName("HDVideoPath")
    private String HDVideoPath;
    @SerializedName("IsCustomized")
    private Boolean IsCustomized;
    @SerializedName("IsEventChangeble")
    private Boolean IsEventChangeble;
    @SerializedName("LanguageID")
    private Integer LanguageID;
    @SerializedName("MaxRetakeCount")
    private Integer MaxRetakeCount;
    @SerializedName("MusicID")
    private Integer MusicID;
    @SerializedName("MusicName")
    private String MusicName;
    @SerializedName("NotesForGarvotec")
    private String NotesForGarvotec;
    @SerializedName("PicUse")
    private Integer PicUse;
    @SerializedName("Preview")
    private String Preview;
    /**
     * Price is held as an Integer and PriceIphone as a String, so code that compares the two must
     * convert one of them.
     */
    @SerializedName("Price")
    private Integer Price;
    @SerializedName("PriceIphone")
    private String PriceIphone;
    @SerializedName("ProjectDisplayName")
    private String ProjectDisplayName;
    @SerializedName("ReTakeWaitTime")
    private Integer ReTakeWaitTime;
    @SerializedName("RenderTime")
    private Integer RenderTime;
    /**
     * The field name differs from the Sample_Data key, so only the annotation string ties them;
     * editing that string changes which key Gson reads.
     */
    @SerializedName("Sample_Data")
    private List<SampleDatum> SampleData = null;
    @SerializedName("SelectedMusicID")
    private Integer SelectedMusicID;
    @SerializedName("SelectedMusicName")
    private String SelectedMusicName;
    @SerializedName("TemplateFileID")
    private Integer TemplateFileID;
    @SerializedName("TemplateID")
    private Integer TemplateID;
    @SerializedName("TypeID")
    private Integer TypeID;
    /**
     * Typed as Object, so Gson builds generic values here: a LinkedTreeMap for a JSON object, an
     * ArrayList for an array, a Double for any number, and String or Boolean for those values. A
     * JSON null stays null.
     */
    @SerializedName("Users_CreationData")
    private Object UsersCreationData;
    @SerializedName("Variant")
    private Integer Variant;
    @SerializedName("VideoQuality")
    private String VideoQuality;
    @SerializedName("VideoTypeName")
    private String VideoTypeName;
    @SerializedName("WarningMessage1")
    private String WarningMessage1;
    @SerializedName("WarningMessage2")
    private String WarningMessage2;


    public Integer getAdvAmt() {
        return AdvAmt;
    }

    public String getAdvMsg() {
        return AdvMsg;
    }

    /**
     * Boolean getters return null for an absent key, so unboxing the result directly in a
     * condition throws NullPointerException.
     */
    public Boolean getAdvOnRetake() {
        return AdvOnRetake;
    }

    public Integer getApproxSizeKB() {
        return ApproxSizeKB;
    }

    /**
     * Each list getter returns the stored list itself, so sorting or editing it alters this
     * object.
     */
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

    /**
     * Passing this list to FieldDetail.groupByGroupID puts the same FieldDetail objects into the
     * new group lists, so a setFilldata call made through either path is seen through the other.
     */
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

    /**
     * Callers must cast the result to the generic type Gson produced, since the field carries no
     * more specific static type.
     */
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

    /**
     * Setters store the value or reference passed in with no validation or copy, and null is
     * accepted for every field.
     */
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

    /**
     * Any object can be stored here, and Gson serializes it by its runtime type when this record
     * is written back to JSON.
     */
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
