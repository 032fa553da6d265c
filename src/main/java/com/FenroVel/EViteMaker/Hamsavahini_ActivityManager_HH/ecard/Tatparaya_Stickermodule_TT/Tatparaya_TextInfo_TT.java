package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT;

import java.io.Serializable;

/**
 * One text layer of a design: text, font, colours, shadow, background, place, size, rotation,
 * alignment, spacing and the template field it fills (Elementid, 0 for text the user added).
 * Tatparaya_AutofitTextRel_TT shows it; Tatparaya_DatabaseHandler_TT keeps it in TEXT_INFO.
 */
public class Tatparaya_TextInfo_TT implements Serializable {
    private int TEMPLATE_ID;
    private String TEXT;
    private String FONT_NAME;
    private int TEXT_COLOR;
    private int TEXT_ALPHA;
    private int SHADOW_COLOR;
    private int SHADOW_PROG;
    private String BG_DRAWABLE;
    private int BG_COLOR;
    private int BG_ALPHA;
    private float POS_X;
    private float POS_Y;
    private int WIDTH;
    private int HEIGHT;
    private float ROTATION;
    private String TYPE;
    private int ORDER;
    private int XRotateProg;
    private int YRotateProg;
    private int ZRotateProg;
    private int CurveProg;
    private int FIELD_ONE;
    private String FIELD_TWO;
    private String FIELD_THREE;
    private String FIELD_FOUR;
    private int Fontsize;
    private String FONT_LOCATION;
    private float Scale;
    private int TEXT_ALIGNMENT;
    private double Linespace;
    private double Charspace;
    private int Elementid;
    private boolean Issytem;

    public Tatparaya_TextInfo_TT() {
    }

    public Tatparaya_TextInfo_TT(int template_id, String text, String font_name, int text_color, int text_alpha, int shadow_color, int shadow_prog, String bg_drawable, int bg_color, int bg_alpha, float pos_x, float pos_y, int width, int height, float rotation, String type, int order, int xRotateProg, int yRotateProg, int zRotateProg, int curveProg, int field_one, String field_two, String field_three, String field_four, int fontsize, String font_location, float scale) {
        this.TEMPLATE_ID = template_id;
        this.TEXT = text;
        this.FONT_NAME = font_name;
        this.TEXT_COLOR = text_color;
        this.TEXT_ALPHA = text_alpha;
        this.SHADOW_COLOR = shadow_color;
        this.SHADOW_PROG = shadow_prog;
        this.BG_DRAWABLE = bg_drawable;
        this.BG_COLOR = bg_color;
        this.BG_ALPHA = bg_alpha;
        this.POS_X = pos_x;
        this.POS_Y = pos_y;
        this.WIDTH = width;
        this.HEIGHT = height;
        this.ROTATION = rotation;
        this.TYPE = type;
        this.ORDER = order;
        this.XRotateProg = xRotateProg;
        this.YRotateProg = yRotateProg;
        this.ZRotateProg = zRotateProg;
        this.CurveProg = curveProg;
        this.FIELD_ONE = field_one;
        this.FIELD_TWO = field_two;
        this.FIELD_THREE = field_three;
        this.FIELD_FOUR = field_four;
        this.Fontsize = fontsize;
        this.FONT_LOCATION = font_location;
        this.Scale = scale;
    }

    public int getTEMPLATE_ID() {
        return TEMPLATE_ID;
    }

    public void setTEMPLATE_ID(int template_id) {
        this.TEMPLATE_ID = template_id;
    }

    public String getTEXT() {
        return TEXT;
    }

    public void setTEXT(String text) {
        this.TEXT = text;
    }

    public String getFONT_NAME() {
        return FONT_NAME;
    }

    public void setFONT_NAME(String font_name) {
        this.FONT_NAME = font_name;
    }

    public int getTEXT_COLOR() {
        return TEXT_COLOR;
    }

    public void setTEXT_COLOR(int text_color) {
        this.TEXT_COLOR = text_color;
    }

    public int getTEXT_ALPHA() {
        return TEXT_ALPHA;
    }

    public void setTEXT_ALPHA(int text_alpha) {
        this.TEXT_ALPHA = text_alpha;
    }

    public int getSHADOW_COLOR() {
        return SHADOW_COLOR;
    }

    public void setSHADOW_COLOR(int shadow_color) {
        this.SHADOW_COLOR = shadow_color;
    }

    public int getSHADOW_PROG() {
        return SHADOW_PROG;
    }

    public void setSHADOW_PROG(int shadow_prog) {
        this.SHADOW_PROG = shadow_prog;
    }

    public String getBG_DRAWABLE() {
        return BG_DRAWABLE;
    }

    public void setBG_DRAWABLE(String bg_drawable) {
        this.BG_DRAWABLE = bg_drawable;
    }

    public int getBG_COLOR() {
        return BG_COLOR;
    }

    public void setBG_COLOR(int bg_color) {
        this.BG_COLOR = bg_color;
    }

    public int getBG_ALPHA() {
        return BG_ALPHA;
    }

    public void setBG_ALPHA(int bg_alpha) {
        this.BG_ALPHA = bg_alpha;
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

    public int getCurveProg() {
        return CurveProg;
    }

    public void setCurveProg(int curveProg) {
        this.CurveProg = curveProg;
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

    public int getFontsize() {
        return Fontsize;
    }

    public void setFontsize(int fontsize) {
        this.Fontsize = fontsize;
    }

    public String getFONT_LOCATION() {
        return FONT_LOCATION;
    }

    public void setFONT_LOCATION(String font_location) {
        this.FONT_LOCATION = font_location;
    }

    public float getScale() {
        return Scale;
    }

    public void setScale(float scale) {
        this.Scale = scale;
    }

    public int getTEXT_ALIGNMENT() {
        return TEXT_ALIGNMENT;
    }

    public void setTEXT_ALIGNMENT(int text_alignment) {
        this.TEXT_ALIGNMENT = text_alignment;
    }

    public double getLinespace() {
        return Linespace;
    }

    public void setLinespace(double linespace) {
        this.Linespace = linespace;
    }

    public double getCharspace() {
        return Charspace;
    }

    public void setCharspace(double charspace) {
        this.Charspace = charspace;
    }

    public int getElementid() {
        return Elementid;
    }

    public void setElementid(int elementid) {
        this.Elementid = elementid;
    }

    public boolean getIssytem() {
        return Issytem;
    }

    public void setIssytem(boolean issytem) {
        this.Issytem = issytem;
    }
}
