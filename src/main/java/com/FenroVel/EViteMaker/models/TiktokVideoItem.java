/*
 * Mutable record of one video entry, built from public fields, most of which have defaults, plus
 * getters and setters for the title and sample-link fields. Getters and direct field access reach
 * the same values, so callers can mix the two styles.
 */
package com.FenroVel.EViteMaker.models;

public class TiktokVideoItem
{
    public String userUploadId;
    public String videoURL;
    public String videoURLorignal;
    public String videoTitle;
    /**
     * Defaults to Wedding until a caller sets another title.
     */
    public String mainvideoTitle="Wedding";
    public String createddate;
    public String videostatus="";
    public int numberofimageuse=0;
    public String templateid;
    public String templatefileid;
    public boolean isLike;
    public String videLike;
    public String videoDownload;
    public String videoDescription;
    public int videoduration;
    /**
     * These Boolean wrappers start false rather than null, so reading them as boolean works unless
     * null is assigned later.
     */
    public Boolean isPay=false;
    public Boolean isreedit=false;
    public Boolean isdownload=false;
    public Boolean isPublic=false;
    public Boolean isRemovewatermark=false;
    public Boolean isPublicbtn=false;
    public Boolean iseivite=false;
    public String einvitelink="";
    /**
     * numberofvarient and price are strings, so numeric use needs parsing first.
     */
    public String numberofvarient;
    public String price;
    public boolean isPro=false;
    public String getMainvideoTitle() {
        return mainvideoTitle;
    }

    public void setMainvideoTitle(String mainvideoTitle) {
        this.mainvideoTitle = mainvideoTitle;
    }
    public String SamplePDF = "";

    public String getSampleEVideo() {
        return SampleEVideo;
    }

    public String getSampleImageElink() {
        return SampleImageElink;
    }

    public String getSamplePDF() {
        return SamplePDF;
    }

    public String getSampleVideoElink() {
        return SampleVideoElink;
    }

    public String getThumbList() {
        return ThumbList;
    }

    public void setSampleEVideo(String sampleEVideo) {
        SampleEVideo = sampleEVideo;
    }

    public void setSampleImageElink(String sampleImageElink) {
        SampleImageElink = sampleImageElink;
    }

    public void setSamplePDF(String samplePDF) {
        SamplePDF = samplePDF;
    }

    public void setSampleVideoElink(String sampleVideoElink) {
        SampleVideoElink = sampleVideoElink;
    }

    public void setThumbList(String thumbList) {
        ThumbList = thumbList;
    }

    /**
     * Declared after the accessors that use them. Initializers still run on construction, so the
     * three sample links start empty while ThumbList starts null.
     */
    public String SampleEVideo = "";
    public String SampleImageElink = "";
    public String SampleVideoElink = "";
    public String ThumbList;
}
