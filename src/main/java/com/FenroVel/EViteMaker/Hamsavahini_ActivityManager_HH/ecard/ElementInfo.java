/*
 * Holds the image-specific state of a poster layer alongside what LayerInfo carries, with only
 * getters and setters and no logic of its own. The long constructor fills both these fields and
 * the inherited ones (template id, position, size, rotation, type, order, the three rotation
 * progresses and the four FIELD_* values). Callers must keep its argument order: many neighbouring
 * parameters share a type, so a swap still compiles.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * One image layer (sticker, shape or photo) of a poster page: position, size, rotation, colour,
 * opacity, hue, source path and mask. The bitmap and Uri are not serialized.
 */
public class ElementInfo extends LayerInfo {

    private float Y_ROTATION;
    private String RES_ID;
    private int STC_COLOR;
    private int STC_OPACITY;
    private int ScaleProg;
    private String STKR_PATH;
    private String COLORTYPE;
    private int STC_HUE;
    /**
     * Because the bitmap and Uri are transient, a layer restored from its saved form has both null
     * until they are set again.
     */
    private transient Bitmap BITMAP;
    private transient Uri RES_URI;
    private int filterIndex;
    /**
     * The mask settings are public and have setters only; a new layer starts unmasked with an
     * empty mask path, and neither constructor changes that.
     */
    public boolean ismask = false;
    public String maskPath = "";

    /**
     * Leaves every field declared here at its Java default, apart from the two mask fields
     * initialised above.
     */
    public ElementInfo() {
    }

    /**
     * BITMAP and RES_URI store the references they are given; nothing is decoded here.
     */
    public ElementInfo(int TEMPLATE_ID, float POS_X, float POS_Y, int WIDTH, int HEIGHT, float ROTATION, float Y_ROTATION, String RES_ID, String TYPE, int ORDER, int STC_COLOR, int STC_OPACITY, int XRotateProg, int YRotateProg, int ZRotateProg, int ScaleProg, String STKR_PATH, String COLORTYPE, int STC_HUE, int FIELD_ONE, String FIELD_TWO, String FIELD_THREE, String FIELD_FOUR, Bitmap BITMAP, Uri RES_URI, int filterIndex) {
        this.TEMPLATE_ID = TEMPLATE_ID;
        this.POS_X = POS_X;
        this.POS_Y = POS_Y;
        this.WIDTH = WIDTH;
        this.HEIGHT = HEIGHT;
        this.ROTATION = ROTATION;
        this.Y_ROTATION = Y_ROTATION;
        this.RES_ID = RES_ID;
        this.TYPE = TYPE;
        this.ORDER = ORDER;
        this.STC_COLOR = STC_COLOR;
        this.STC_OPACITY = STC_OPACITY;
        this.XRotateProg = XRotateProg;
        this.YRotateProg = YRotateProg;
        this.ZRotateProg = ZRotateProg;
        this.ScaleProg = ScaleProg;
        this.STKR_PATH = STKR_PATH;
        this.COLORTYPE = COLORTYPE;
        this.STC_HUE = STC_HUE;
        this.FIELD_ONE = FIELD_ONE;
        this.FIELD_TWO = FIELD_TWO;
        this.FIELD_THREE = FIELD_THREE;
        this.FIELD_FOUR = FIELD_FOUR;
        this.BITMAP = BITMAP;
        this.RES_URI = RES_URI;
        this.filterIndex = filterIndex;
    }

    public float getY_ROTATION() {
        return Y_ROTATION;
    }

    public void setY_ROTATION(float Y_ROTATION) {
        this.Y_ROTATION = Y_ROTATION;
    }

    public String getRES_ID() {
        return RES_ID;
    }

    public void setRES_ID(String RES_ID) {
        this.RES_ID = RES_ID;
    }

    public int getSTC_COLOR() {
        return STC_COLOR;
    }

    public void setSTC_COLOR(int STC_COLOR) {
        this.STC_COLOR = STC_COLOR;
    }

    public int getSTC_OPACITY() {
        return STC_OPACITY;
    }

    public void setSTC_OPACITY(int STC_OPACITY) {
        this.STC_OPACITY = STC_OPACITY;
    }

    public int getScaleProg() {
        return ScaleProg;
    }

    public void setScaleProg(int ScaleProg) {
        this.ScaleProg = ScaleProg;
    }

    public String getSTKR_PATH() {
        return STKR_PATH;
    }

    public void setSTKR_PATH(String STKR_PATH) {
        this.STKR_PATH = STKR_PATH;
    }

    public String getCOLORTYPE() {
        return COLORTYPE;
    }

    public void setCOLORTYPE(String COLORTYPE) {
        this.COLORTYPE = COLORTYPE;
    }

    public int getSTC_HUE() {
        return STC_HUE;
    }

    public void setSTC_HUE(int STC_HUE) {
        this.STC_HUE = STC_HUE;
    }

    public Bitmap getBITMAP() {
        return BITMAP;
    }

    public void setBITMAP(Bitmap BITMAP) {
        this.BITMAP = BITMAP;
    }

    public Uri getRES_URI() {
        return RES_URI;
    }

    public void setRES_URI(Uri RES_URI) {
        this.RES_URI = RES_URI;
    }

    public int getFilterIndex() {
        return filterIndex;
    }

    public void setFilterIndex(int filterIndex) {
        this.filterIndex = filterIndex;
    }

    public void setIsmask(boolean ismask) {
        this.ismask = ismask;
    }

    public void setMaskPath(String maskPath) {
        this.maskPath = maskPath;
    }
}
