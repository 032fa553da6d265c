package com.FenroVel.EViteMaker.models.TemplateData;

import yf.b_2;

/**
 * One entry of SimilarGarvoTecDetail's Sequence_Detail list. DisplayOrder is an Integer and may
 * be null.
 */
public class SequenceDetail {

    @b_2("DisplayOrder")
    private Integer DisplayOrder;
    @b_2("ShortName")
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
