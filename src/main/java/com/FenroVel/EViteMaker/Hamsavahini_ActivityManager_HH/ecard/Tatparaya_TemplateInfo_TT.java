/*
 * Holds the state of one editable e-card template as a plain bean: overlay blur and opacity,
 * overlay and frame names, colour, ids, paths, ratio, and the lists of text and element items
 * placed on it. Callers fill it through the setters, or by writing its public fields directly, and
 * read it back through the getters. No method checks or transforms a value. Because it implements
 * Serializable, an instance and its two lists can be written out and restored as one object graph.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_TextInfo_TT;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization writes every non-transient field, including both lists, so the classes of the
 * list elements must also be Serializable or writing an instance throws NotSerializableException.
 */
public class Tatparaya_TemplateInfo_TT implements Serializable {


    public ArrayList<ElementInfo> getElementInfoArrayList() {
        return elementInfoArrayList;
    }

    public String getFRAME_NAME() {
        return FRAME_NAME;
    }

    public int getOVERLAY_BLUR() {
        return OVERLAY_BLUR;
    }

    public String getOVERLAY_NAME() {
        return OVERLAY_NAME;
    }

    public int getOVERLAY_OPACITY() {
        return OVERLAY_OPACITY;
    }

    public String getPROFILE_TYPE() {
        return PROFILE_TYPE;
    }

    public String getRATIO() {
        return RATIO;
    }

    public String getSEEK_VALUE() {
        return SEEK_VALUE;
    }

    public String getTEMPCOLOR() {
        return TEMPCOLOR;
    }

    public int getTEMPLATE_ID() {
        return TEMPLATE_ID;
    }

    public int getTEMPLATE_IDORIGNAL() {
        return TEMPLATE_IDORIGNAL;
    }

    public String getTEMPLATE_SAVESERVERID() {
        return TEMPLATE_SAVESERVERID;
    }

    public int getTEMPLATE_TYPEID() {
        return TEMPLATE_TYPEID;
    }

    public String getTEMP_PATH() {
        return TEMP_PATH;
    }

    public String getTHUMB_URI() {
        return THUMB_URI;
    }

    public String getTYPE() {
        return TYPE;
    }

    public ArrayList<Tatparaya_TextInfo_TT> getTextInfoArrayList() {
        return textInfoArrayList;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getElementInfoArrayList, which hands back the same reference.
     */
    public void setElementInfoArrayList(ArrayList<ElementInfo> list) {
        this.elementInfoArrayList = list;
    }

    public void setFRAME_NAME(String str) {
        this.FRAME_NAME = str;
    }

    public void setOVERLAY_BLUR(int blur) {
        this.OVERLAY_BLUR = blur;
    }

    public void setOVERLAY_NAME(String str) {
        this.OVERLAY_NAME = str;
    }

    public void setOVERLAY_OPACITY(int opacity) {
        this.OVERLAY_OPACITY = opacity;
    }

    public void setPROFILE_TYPE(String str) {
        this.PROFILE_TYPE = str;
    }

    public void setRATIO(String str) {
        this.RATIO = str;
    }

    public void setSEEK_VALUE(String str) {
        this.SEEK_VALUE = str;
    }

    public void setTEMPCOLOR(String str) {
        this.TEMPCOLOR = str;
    }

    public void setTEMPLATE_ID(int templateId) {
        this.TEMPLATE_ID = templateId;
    }

    public void setTEMPLATE_IDORIGNAL(int originalId) {
        this.TEMPLATE_IDORIGNAL = originalId;
    }

    public void setTEMPLATE_SAVESERVERID(String str) {
        this.TEMPLATE_SAVESERVERID = str;
    }

    public void setTEMPLATE_TYPEID(int typeId) {
        this.TEMPLATE_TYPEID = typeId;
    }

    public void setTEMP_PATH(String str) {
        this.TEMP_PATH = str;
    }

    public void setTHUMB_URI(String str) {
        this.THUMB_URI = str;
    }

    public void setTYPE(String str) {
        this.TYPE = str;
    }

    /**
     * Shares the caller's list the same way as the element list setter, and passing null makes
     * getTextInfoArrayList return null.
     */
    public void setTextInfoArrayList(ArrayList<Tatparaya_TextInfo_TT> list) {
        this.textInfoArrayList = list;
    }

    /**
     * Overlay blur and opacity start at 0, and overlay name, colour and temp path start as the
     * empty string, so an unset template reads as having no overlay rather than null; the other
     * object fields start as null.
     */
    public int OVERLAY_BLUR = 0;
    private String OVERLAY_NAME = "";
    public int OVERLAY_OPACITY = 0;
    private String TEMPCOLOR = "";
    private int TEMPLATE_ID;
    private int TEMPLATE_IDORIGNAL;
    /**
     * This field is public, like the overlay ints and both lists, so code can write it without the
     * setter.
     */
    public String TEMPLATE_SAVESERVERID;
    private int TEMPLATE_TYPEID = 0;

    public ArrayList<Tatparaya_TextInfo_TT> textInfoArrayList;
    public ArrayList<ElementInfo> elementInfoArrayList;
    private String FRAME_NAME;
    private String PROFILE_TYPE;
    private String RATIO;
    private String SEEK_VALUE;
    private String TEMP_PATH = "";
    private String THUMB_URI;
    private String TYPE;

}
