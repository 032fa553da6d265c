package com.FenroVel.EViteMaker.models.TemplateData;

import yf.b_2;

/**
 * One entry of TemplateData's Sample_Data list; both paths stay null until set.
 */
public class SampleDatum {
    @b_2("HDVideoPath")
    private String HDVideoPath;
    @b_2("Preview")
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
