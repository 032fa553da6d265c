/*
 * Gson-mapped canvas description for a template: width, height, layer count and the list of Label
 * layers, each key fixed by @SerializedName.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PSDInfo  implements Serializable {

    /**
     * Stays null when the JSON has no label key, so callers of getLabel must check before
     * iterating.
     */
    @SerializedName("label")
    private List<Label> label = null;
    @SerializedName("TemplateFieldID")
    private Integer TemplateFieldID;
    /**
     * Boxed Integers, so missing dimensions read as null rather than 0.
     */
    @SerializedName("height")
    private Integer height;
    @SerializedName("totalLayer")
    private Integer totalLayer;
    @SerializedName("width")
    private Integer width;

    public Integer getHeight() {
        return height;
    }

    public List<Label> getLabel() {
        return label;
    }

    public Integer getTotalLayer() {
        return totalLayer;
    }

    public Integer getWidth() {
        return width;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setLabel(List<Label> label) {
        this.label = label;
    }

    public void setTotalLayer(Integer totalLayer) {
        this.totalLayer = totalLayer;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }



}
