package com.FenroVel.EViteMaker.models.TemplateData;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of SimilarGarvoTecDetail's Sequence_Detail list. DisplayOrder is an Integer and may
 * be null.
 */
public class SequenceDetail {

    @SerializedName("DisplayOrder")
    private Integer DisplayOrder;
    @SerializedName("ShortName")
    private String ShortName;


    public Integer getDisplayOrder() {
        return DisplayOrder;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setDisplayOrder(Integer displayOrder) {
        DisplayOrder = displayOrder;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }
}
