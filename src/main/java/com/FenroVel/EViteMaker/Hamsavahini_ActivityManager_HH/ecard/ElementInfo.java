package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.Serializable;

/**
 * One sticker (image) layer of a design: its place, size, rotation, colour, hue, opacity, image
 * path and mask. Tatparaya_StickerView_TT reads and writes it; Tatparaya_DatabaseHandler_TT keeps
 * it in the COMPONENT_INFO table. The bitmap and the Uri stay in memory only.
 */
public class ElementInfo implements Serializable {
    private int TEMPLATE_ID;
    private float POS_X;
    private float POS_Y;
    private int WIDTH;
    private int HEIGHT;
    private float ROTATION;
    private float Y_ROTATION;
    private String RES_ID;
    private String TYPE;
    private int ORDER;
    private int STC_COLOR;
    private int STC_OPACITY;
    private int XRotateProg;
    private int YRotateProg;
    private int ZRotateProg;
    private int ScaleProg;
    private String STKR_PATH;
    private String COLORTYPE;
    private int STC_HUE;
    private int FIELD_ONE;
    private String FIELD_TWO;
    private String FIELD_THREE;
    private String FIELD_FOUR;
    private transient Bitmap BITMAP;
    private transient Uri RES_URI;
    private int FilterIndex;
    public boolean ismask = false;
    public String maskPath = "";

    public ElementInfo() {
    }

    public ElementInfo(int template_id, float pos_x, float pos_y, int width, int height, float rotation, float y_rotation, String res_id, String type, int order, int stc_color, int stc_opacity, int xRotateProg, int yRotateProg, int zRotateProg, int scaleProg, String stkr_path, String colortype, int stc_hue, int field_one, String field_two, String field_three, String field_four, Bitmap bitmap, Uri res_uri, int filterIndex) {
        this.TEMPLATE_ID = template_id;
        this.POS_X = pos_x;
        this.POS_Y = pos_y;
        this.WIDTH = width;
        this.HEIGHT = height;
        this.ROTATION = rotation;
        this.Y_ROTATION = y_rotation;
        this.RES_ID = res_id;
        this.TYPE = type;
        this.ORDER = order;
        this.STC_COLOR = stc_color;
        this.STC_OPACITY = stc_opacity;
        this.XRotateProg = xRotateProg;
        this.YRotateProg = yRotateProg;
        this.ZRotateProg = zRotateProg;
        this.ScaleProg = scaleProg;
        this.STKR_PATH = stkr_path;
        this.COLORTYPE = colortype;
        this.STC_HUE = stc_hue;
        this.FIELD_ONE = field_one;
        this.FIELD_TWO = field_two;
        this.FIELD_THREE = field_three;
        this.FIELD_FOUR = field_four;
        this.BITMAP = bitmap;
        this.RES_URI = res_uri;
        this.FilterIndex = filterIndex;
    }

    public int getTEMPLATE_ID() {
        return TEMPLATE_ID;
    }

    public void setTEMPLATE_ID(int template_id) {
        this.TEMPLATE_ID = template_id;
    }

    public float getPOS_X() {
        return POS_X;
    }

    public void setPOS_X(float pos_x) {
        this.POS_X = pos_x;
    }

    public float getPOS_Y() {
        return POS_Y;
    }

    public void setPOS_Y(float pos_y) {
        this.POS_Y = pos_y;
    }

    public int getWIDTH() {
        return WIDTH;
    }

    public void setWIDTH(int width) {
        this.WIDTH = width;
    }

    public int getHEIGHT() {
        return HEIGHT;
    }

    public void setHEIGHT(int height) {
        this.HEIGHT = height;
    }

    public float getROTATION() {
        return ROTATION;
    }

    public void setROTATION(float rotation) {
        this.ROTATION = rotation;
    }

    public float getY_ROTATION() {
        return Y_ROTATION;
    }

    public void setY_ROTATION(float y_rotation) {
        this.Y_ROTATION = y_rotation;
    }

    public String getRES_ID() {
        return RES_ID;
    }

    public void setRES_ID(String res_id) {
        this.RES_ID = res_id;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String type) {
        this.TYPE = type;
    }

    public int getORDER() {
        return ORDER;
    }

    public void setORDER(int order) {
        this.ORDER = order;
    }

    public int getSTC_COLOR() {
        return STC_COLOR;
    }

    public void setSTC_COLOR(int stc_color) {
        this.STC_COLOR = stc_color;
    }

    public int getSTC_OPACITY() {
        return STC_OPACITY;
    }

    public void setSTC_OPACITY(int stc_opacity) {
        this.STC_OPACITY = stc_opacity;
    }

    public int getXRotateProg() {
        return XRotateProg;
    }

    public void setXRotateProg(int xRotateProg) {
        this.XRotateProg = xRotateProg;
    }

    public int getYRotateProg() {
        return YRotateProg;
    }

    public void setYRotateProg(int yRotateProg) {
        this.YRotateProg = yRotateProg;
    }

    public int getZRotateProg() {
        return ZRotateProg;
    }

    public void setZRotateProg(int zRotateProg) {
        this.ZRotateProg = zRotateProg;
    }

    public int getScaleProg() {
        return ScaleProg;
    }

    public void setScaleProg(int scaleProg) {
        this.ScaleProg = scaleProg;
    }

    public String getSTKR_PATH() {
        return STKR_PATH;
    }

    public void setSTKR_PATH(String stkr_path) {
        this.STKR_PATH = stkr_path;
    }

    public String getCOLORTYPE() {
        return COLORTYPE;
    }

    public void setCOLORTYPE(String colortype) {
        this.COLORTYPE = colortype;
    }

    public int getSTC_HUE() {
        return STC_HUE;
    }

    public void setSTC_HUE(int stc_hue) {
        this.STC_HUE = stc_hue;
    }

    public int getFIELD_ONE() {
        return FIELD_ONE;
    }

    public void setFIELD_ONE(int field_one) {
        this.FIELD_ONE = field_one;
    }

    public String getFIELD_TWO() {
        return FIELD_TWO;
    }

    public void setFIELD_TWO(String field_two) {
        this.FIELD_TWO = field_two;
    }

    public String getFIELD_THREE() {
        return FIELD_THREE;
    }

    public void setFIELD_THREE(String field_three) {
        this.FIELD_THREE = field_three;
    }

    public String getFIELD_FOUR() {
        return FIELD_FOUR;
    }

    public void setFIELD_FOUR(String field_four) {
        this.FIELD_FOUR = field_four;
    }

    public Bitmap getBITMAP() {
        return BITMAP;
    }

    public void setBITMAP(Bitmap bitmap) {
        this.BITMAP = bitmap;
    }

    public Uri getRES_URI() {
        return RES_URI;
    }

    public void setRES_URI(Uri res_uri) {
        this.RES_URI = res_uri;
    }

    public int getFilterIndex() {
        return FilterIndex;
    }

    public void setFilterIndex(int filterIndex) {
        this.FilterIndex = filterIndex;
    }

    public boolean getIsmask() {
        return ismask;
    }

    public void setIsmask(boolean ismask) {
        this.ismask = ismask;
    }

    public String getMaskPath() {
        return maskPath;
    }

    public void setMaskPath(String maskPath) {
        this.maskPath = maskPath;
    }
}
