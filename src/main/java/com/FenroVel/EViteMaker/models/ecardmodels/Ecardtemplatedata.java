/*
 * Holds a reduced form of the JSON reply in which both template sections, TemplateEcard_Data and
 * MTemplateEcard_DataNew, are parsed into TemplateEcardData; Gson skips any key that has no field
 * here. An instance can also be built directly around one TemplateEcardData. copy() produces an
 * independent duplicate by writing the whole object through Java serialization and reading it
 * back.
 */
package com.FenroVel.EViteMaker.models.ecardmodels;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Twelve keys of the reply are mapped. The check, invite link, video path, trial and update keys
 * that Ecarddata and Ecarddatadetails read have no field here.
 */
@SuppressWarnings({"UnnecessaryLocalVariable", "CanBeFinal"})
public class Ecardtemplatedata implements Serializable {

    @SerializedName("Category_Data")
    private Object categoryData;
    @SerializedName("CategoryImg_Data")
    private Object categoryImgData;
    @SerializedName("DashBoard_Data")
    private Object dashBoardData;
    @SerializedName("DashBoard_ECardData")
    private Object dashBoardECardData;
    @SerializedName("MTemplateEcard_DataNew")
    private TemplateEcardData mTemplateEcardDataNew;
    @SerializedName("Music_Root")
    private Object musicRoot;
    @SerializedName("My_Creation")
    private Object myCreation;
    @SerializedName("ReWardVal")
    private Integer reWardVal;
    @SerializedName("RetMsg")
    private String retMsg;
    @SerializedName("RetVal")
    private Integer retVal;
    @SerializedName("Template_Data")
    private Object templateData;
    @SerializedName("TemplateEcard_Data")
    private TemplateEcardData templateEcardData;

    // Leaves every field null, and gives Gson a no-argument constructor to build through when
    // parsing.
    public Ecardtemplatedata() {
    }

    /** A reply holding only this template, for the editor's "ecarddata" extra. */
    public Ecardtemplatedata(TemplateEcardData templateEcardData) {
        this.templateEcardData = templateEcardData;
    }

    // Deep copy through Java serialization; null when it fails
    public Ecardtemplatedata copy() {
        try {
            // Serializes this object and everything reachable from its fields into memory. Any
            // reachable value whose class does not implement Serializable makes writeObject throw
            // NotSerializableException, which ends in the catch below.
            ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
            ObjectOutputStream objOutput = new ObjectOutputStream(byteOutput);
            objOutput.writeObject(this);
            // Reading the bytes back builds new instances of every serialized object, so changing
            // the copy's TemplateEcardData leaves the original's untouched. Two fields that point
            // at the same object still point at one shared object inside the copy.
            ByteArrayInputStream byteInput = new ByteArrayInputStream(byteOutput.toByteArray());
            ObjectInputStream objInput = new ObjectInputStream(byteInput);
            // The cast holds for bytes written just above, because the first object in the stream
            // is an instance of this class.
            return (Ecardtemplatedata) objInput.readObject();
        } catch (Exception e) {
            // Every failure, whether in writing, reading or class lookup, is only printed, so the
            // caller sees nothing but the null returned below.
            e.printStackTrace();
        }
        // Reached only after an exception, so callers of copy() must check for null before using
        // the result.
        return null;
    }

    public Object getCategoryData() {
        return categoryData;
    }

    public Object getCategoryImgData() {
        return categoryImgData;
    }

    public Object getDashBoardData() {
        return dashBoardData;
    }

    public Object getDashBoardECardData() {
        return dashBoardECardData;
    }

    public TemplateEcardData getMTemplateEcardDataNew() {
        return mTemplateEcardDataNew;
    }

    public Object getMusicRoot() {
        return musicRoot;
    }

    public Object getMyCreation() {
        return myCreation;
    }

    public Integer getReWardVal() {
        return reWardVal;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public Integer getRetVal() {
        return retVal;
    }

    public Object getTemplateData() {
        return templateData;
    }

    public TemplateEcardData getTemplateEcardData() {
        return templateEcardData;
    }

    public void setCategoryData(Object categoryData) {
        this.categoryData = categoryData;
    }

    public void setCategoryImgData(Object categoryImgData) {
        this.categoryImgData = categoryImgData;
    }

    public void setDashBoardData(Object dashBoardData) {
        this.dashBoardData = dashBoardData;
    }

    public void setDashBoardECardData(Object dashBoardECardData) {
        this.dashBoardECardData = dashBoardECardData;
    }

    public void setMTemplateEcardDataNew(TemplateEcardData mTemplateEcardDataNew) {
        this.mTemplateEcardDataNew = mTemplateEcardDataNew;
    }

    public void setMusicRoot(Object musicRoot) {
        this.musicRoot = musicRoot;
    }

    public void setMyCreation(Object myCreation) {
        this.myCreation = myCreation;
    }

    public void setReWardVal(Integer reWardVal) {
        this.reWardVal = reWardVal;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public void setRetVal(Integer retVal) {
        this.retVal = retVal;
    }

    public void setTemplateData(Object templateData) {
        this.templateData = templateData;
    }

    public void setTemplateEcardData(TemplateEcardData templateEcardData) {
        this.templateEcardData = templateEcardData;
    }

}
