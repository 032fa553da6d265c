/*
 * Carries one entry of TemplateData's Sample_Data list: a Preview string and an HDVideoPath
 * string, each of which Gson leaves null when its key is missing.
 */
package com.FenroVel.EViteMaker.models.TemplateData;

import com.google.gson.annotations.SerializedName;

public class SampleDatum {
    @SerializedName("HDVideoPath")
    private String HDVideoPath;
    @SerializedName("Preview")
    private String Preview;


    public String getHDVideoPath() {
        return HDVideoPath;
    }

    public String getPreview() {
        return Preview;
    }

    public void setHDVideoPath(String HDVideoPath) {
        this.HDVideoPath = HDVideoPath;
    }

    public void setPreview(String preview) {
        Preview = preview;
    }

}
