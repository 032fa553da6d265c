/*
 * Models one template field that Gson fills from an entry of TemplateData's FieldDetail list, and
 * offers static helpers that bucket such fields by GroupID. groupByGroupID builds a new HashMap
 * from each GroupID to a new ArrayList of the fields that carry it, in input order.
 * groupAndSortByGroupID calls it and then sorts the lists of the requested ids in place. Each
 * field may carry nested GarvoTecImageDetail and SimilarGarvoTecDetail lists.
 */
package com.FenroVel.EViteMaker.models.TemplateData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class FieldDetail {

    /**
     * This field has the same simple name as the GarvoTecImageDetail class. Java reads an
     * ambiguous simple name as the variable first, so static members of that class need its
     * qualified name inside FieldDetail. The list starts null, not empty.
     */
    @SerializedName("GarvoTec_ImageDetail")
    private List<GarvoTecImageDetail> GarvoTecImageDetail = null;
    /**
     * Every mapped field below is a boxed type, so a key missing from the JSON leaves it null and
     * the getter passes that null on.
     */
    @SerializedName("GarvotecTypeID")
    private Integer GarvotecTypeID;
    @SerializedName("DisplyHeader")
    private String DisplyHeader;
    @SerializedName("FieldType")
    private String FieldType;
    @SerializedName("FieldTypeID")
    private Integer FieldTypeID;
    @SerializedName("HintField")
    private String HintField;
    @SerializedName("IamgeH")
    private Integer IamgeH;
    @SerializedName("ImageW")
    private Integer ImageW;
    @SerializedName("IsCheckName")
    private String IsCheckName;
    @SerializedName("IsFix")
    private Boolean IsFix;
    @SerializedName("IsMandatory")
    private Boolean IsMandatory;
    @SerializedName("LetterCase")
    private String LetterCase;
    @SerializedName("LetterCaseID")
    private Integer LetterCaseID;
    @SerializedName("MaxLine")
    private Integer MaxLine;
    @SerializedName("MaxLineCharacter")
    private Integer MaxLineCharacter;
    @SerializedName("IsReadOnly")
    private Boolean IsReadOnly;
    @SerializedName("sequancenumber")
    private Integer sequancenumber;
    /**
     * This has the same name clash as above, here with the SimilarGarvoTecDetail class. The list
     * is also null until set.
     */
    @SerializedName("Similar_GarvoTecDetail")
    private List<SimilarGarvoTecDetail> SimilarGarvoTecDetail = null;
    @SerializedName("TemplateFieldID")
    private Integer TemplateFieldID;
    @SerializedName("GroupID")
    private Integer GroupID;
    /**
     * With no annotation, Gson reads and writes this field under its own name. A missing key keeps
     * the empty string because Gson runs this initializer through the implicit no-argument
     * constructor, but an explicit JSON null replaces it with null.
     */
    public String filldata="";

    /**
     * Groups the fields by GroupID. Then, for each id in groupsIds that is a key of the map, it
     * sorts that group's list in place with a comparator on GroupID. Ids with no fields are
     * skipped, and a repeated id sorts the same list again. The caller's list is never reordered,
     * because the sorted lists are the new ones built by groupByGroupID. Example: fields a, b and
     * c with GroupIDs 2, 1 and 2, and groupsIds {2, 5}, give {1:[b], 2:[a, c]}, with 5 ignored.
     */
    public static Map<Integer, List<FieldDetail>> groupAndSortByGroupID(List<FieldDetail> countries,int[] groupsIds){
        Map<Integer, List<FieldDetail>> collect = groupByGroupID(countries);
        //对每个指定组内的Field列表按组ID排序
        for (int groupsId : groupsIds) {
            if (collect.containsKey(groupsId)){
                Collections.sort(collect.get(groupsId), new Comparator<FieldDetail>() {
                    @Override
                    public int compare(FieldDetail country, FieldDetail t1) {
                        // getGroupID cannot be null here, because groupByGroupID already unboxed
                        // it for every field in the map and would have thrown first.
                        return country.getGroupID().compareTo(t1.getGroupID());
                    }
                });
            }

        }

        return collect;
    }
    //按组ID汇总Field，并保存到List
    public static Map<Integer, List<FieldDetail>> groupByGroupID(List<FieldDetail> countries){
        HashMap<Integer, List<FieldDetail>> map = new HashMap<>();
        for (FieldDetail c : countries) {
            // Unboxing into int throws NullPointerException for a field whose GroupID is null, and
            // a null list argument fails at the loop. An empty list gives an empty map.
            int groups = c.getGroupID();
            // The first field seen for an id creates that id's list, so each later field with the
            // same id is appended in input order.
            if (!map.containsKey(groups)) {
                map.put(groups, new ArrayList<FieldDetail>());
            }
            map.get(groups).add(c);
        }
        // A HashMap defines no key order, so callers must not rely on iterating groups in
        // ascending id order.
        return map;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it change this
     * field; it is null when the JSON lacked the key.
     */
    public List<GarvoTecImageDetail> getGarvoTecImageDetail() {
        return GarvoTecImageDetail;
    }

    public Integer getGarvotecTypeID() {
        return GarvotecTypeID;
    }

    public String getDisplyHeader() {
        return DisplyHeader;
    }

    public String getFieldType() {
        return FieldType;
    }

    public Integer getFieldTypeID() {
        return FieldTypeID;
    }

    public String getFilldata() {
        return filldata;
    }

    public Integer getGroupID() {
        return GroupID;
    }

    public String getHintField() {
        return HintField;
    }

    public Integer getIamgeH() {
        return IamgeH;
    }

    public Integer getImageW() {
        return ImageW;
    }

    public String getIsCheckName() {
        return IsCheckName;
    }

    public Boolean getIsFix() {
        return IsFix;
    }

    public Boolean getIsMandatory() {
        return IsMandatory;
    }

    public String getLetterCase() {
        return LetterCase;
    }

    public Integer getLetterCaseID() {
        return LetterCaseID;
    }

    public Integer getMaxLine() {
        return MaxLine;
    }

    public Integer getMaxLineCharacter() {
        return MaxLineCharacter;
    }

    public Boolean getReadOnly() {
        return IsReadOnly;
    }

    public Integer getSequancenumber() {
        return sequancenumber;
    }

    public List<SimilarGarvoTecDetail> getSimilarGarvoTecDetail() {
        return SimilarGarvoTecDetail;
    }

    public Integer getTemplateFieldID() {
        return TemplateFieldID;
    }

    public void setGarvoTecImageDetail(List<GarvoTecImageDetail> garvoTecImageDetail) {
        GarvoTecImageDetail = garvoTecImageDetail;
    }

    public void setGarvotecTypeID(Integer garvotecTypeID) {
        GarvotecTypeID = garvotecTypeID;
    }

    public void setDisplyHeader(String displyHeader) {
        DisplyHeader = displyHeader;
    }

    public void setFieldType(String fieldType) {
        FieldType = fieldType;
    }

    public void setFieldTypeID(Integer fieldTypeID) {
        FieldTypeID = fieldTypeID;
    }

    public void setFilldata(String filldata) {
        this.filldata = filldata;
    }

    public void setGroupID(Integer groupID) {
        GroupID = groupID;
    }

    public void setHintField(String hintField) {
        HintField = hintField;
    }

    public void setIamgeH(Integer iamgeH) {
        IamgeH = iamgeH;
    }

    public void setImageW(Integer imageW) {
        ImageW = imageW;
    }

    public void setIsCheckName(String isCheckName) {
        IsCheckName = isCheckName;
    }

    public void setIsFix(Boolean isFix) {
        IsFix = isFix;
    }

    public void setIsMandatory(Boolean isMandatory) {
        IsMandatory = isMandatory;
    }

    public void setLetterCase(String letterCase) {
        LetterCase = letterCase;
    }

    public void setLetterCaseID(Integer letterCaseID) {
        LetterCaseID = letterCaseID;
    }

    public void setMaxLine(Integer maxLine) {
        MaxLine = maxLine;
    }

    public void setMaxLineCharacter(Integer maxLineCharacter) {
        MaxLineCharacter = maxLineCharacter;
    }

    public void setReadOnly(Boolean readOnly) {
        IsReadOnly = readOnly;
    }

    public void setSequancenumber(Integer sequancenumber) {
        this.sequancenumber = sequancenumber;
    }

    public void setSimilarGarvoTecDetail(List<SimilarGarvoTecDetail> similarGarvoTecDetail) {
        SimilarGarvoTecDetail = similarGarvoTecDetail;
    }

    public void setTemplateFieldID(Integer templateFieldID) {
        TemplateFieldID = templateFieldID;
    }
}
