/*
 * Holds the data for one text layer, on top of what LayerInfo holds: place, size, rotation, type,
 * order, the rotate-progress values and the FIELD_* values that the constructor writes. It has
 * only getters and setters and checks no ranges. Tatparaya_AutofitTextRel_TT copies it field by
 * field, so a field added here keeps its value through saving and undo only if that copy method
 * also passes it on.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.LayerInfo;

/**
 * One text layer of a poster page: text, font, colours, shadow, background, position, size,
 * rotation, alignment, spacing and the template field (elementid) it fills; 0 is free text.
 */
public class Tatparaya_TextInfo_TT extends LayerInfo {

    private String TEXT;
    private String FONT_NAME;
    private int TEXT_COLOR;
    /**
     * Read by the text box as a percentage, 0..100, and then scaled to 0..255.
     */
    private int TEXT_ALPHA;
    private int SHADOW_COLOR;
    /**
     * Used by the text box as the shadow blur radius; zero or less means no shadow.
     */
    private int SHADOW_PROG;
    /**
     * The name of a drawable resource to tile behind the text; null or "0" means none.
     */
    private String BG_DRAWABLE;
    private int BG_COLOR;
    /**
     * Used directly as a 0..255 alpha byte, unlike TEXT_ALPHA.
     */
    private int BG_ALPHA;
    /**
     * CurveRotateProg, fontPath and scale have no setters, so they can only be set through the
     * constructor.
     */
    private int CurveRotateProg;
    private int fontsize;
    private String fontPath;
    private float scale;
    /**
     * 1 aligns the text to the start, 3 to the end, and any other value centres it.
     */
    private int TEXT_ALIGNMENT;
    /**
     * 0 marks free text that fills no template field.
     */
    private int elementid;
    /**
     * Extra pixels between lines.
     */
    private double linespace;
    /**
     * Spacing in hundredths of an em, as the text box applies it.
     */
    private double charspace;
    private boolean issytem;

    /**
     * Every field starts at 0, null or false; a TEXT_ALPHA of 0 would show the text fully
     * transparent if applied as is.
     */
    public Tatparaya_TextInfo_TT() {
    }

    /**
     * The constructor leaves alignment, elementid, the two spacings and issytem at their defaults,
     * and its parameter order must match the argument list in the text box's copy method.
     */
    public Tatparaya_TextInfo_TT(int TEMPLATE_ID, String TEXT, String FONT_NAME, int TEXT_COLOR, int TEXT_ALPHA, int SHADOW_COLOR, int SHADOW_PROG, String BG_DRAWABLE, int BG_COLOR, int BG_ALPHA, float POS_X, float POS_Y, int WIDTH, int HEIGHT, float ROTATION, String TYPE, int ORDER, int XRotateProg, int YRotateProg, int ZRotateProg, int CurveRotateProg, int FIELD_ONE, String FIELD_TWO, String FIELD_THREE, String FIELD_FOUR, int fontsize, String fontPath, float scale) {
        this.TEMPLATE_ID = TEMPLATE_ID;
        this.TEXT = TEXT;
        this.FONT_NAME = FONT_NAME;
        this.TEXT_COLOR = TEXT_COLOR;
        this.TEXT_ALPHA = TEXT_ALPHA;
        this.SHADOW_COLOR = SHADOW_COLOR;
        this.SHADOW_PROG = SHADOW_PROG;
        this.BG_DRAWABLE = BG_DRAWABLE;
        this.BG_COLOR = BG_COLOR;
        this.BG_ALPHA = BG_ALPHA;
        this.POS_X = POS_X;
        this.POS_Y = POS_Y;
        this.WIDTH = WIDTH;
        this.HEIGHT = HEIGHT;
        this.ROTATION = ROTATION;
        this.TYPE = TYPE;
        this.ORDER = ORDER;
        this.XRotateProg = XRotateProg;
        this.YRotateProg = YRotateProg;
        this.ZRotateProg = ZRotateProg;
        this.CurveRotateProg = CurveRotateProg;
        this.FIELD_ONE = FIELD_ONE;
        this.FIELD_TWO = FIELD_TWO;
        this.FIELD_THREE = FIELD_THREE;
        this.FIELD_FOUR = FIELD_FOUR;
        this.fontsize = fontsize;
        this.fontPath = fontPath;
        this.scale = scale;
    }

    public String getTEXT() {
        return TEXT;
    }

    public void setTEXT(String TEXT) {
        this.TEXT = TEXT;
    }

    public String getFONT_NAME() {
        return FONT_NAME;
    }

    public void setFONT_NAME(String FONT_NAME) {
        this.FONT_NAME = FONT_NAME;
    }

    public int getTEXT_COLOR() {
        return TEXT_COLOR;
    }

    public void setTEXT_COLOR(int TEXT_COLOR) {
        this.TEXT_COLOR = TEXT_COLOR;
    }

    public int getTEXT_ALPHA() {
        return TEXT_ALPHA;
    }

    public void setTEXT_ALPHA(int TEXT_ALPHA) {
        this.TEXT_ALPHA = TEXT_ALPHA;
    }

    public int getSHADOW_COLOR() {
        return SHADOW_COLOR;
    }

    public void setSHADOW_COLOR(int SHADOW_COLOR) {
        this.SHADOW_COLOR = SHADOW_COLOR;
    }

    public int getSHADOW_PROG() {
        return SHADOW_PROG;
    }

    public void setSHADOW_PROG(int SHADOW_PROG) {
        this.SHADOW_PROG = SHADOW_PROG;
    }

    public String getBG_DRAWABLE() {
        return BG_DRAWABLE;
    }

    public void setBG_DRAWABLE(String BG_DRAWABLE) {
        this.BG_DRAWABLE = BG_DRAWABLE;
    }

    public int getBG_COLOR() {
        return BG_COLOR;
    }

    public void setBG_COLOR(int BG_COLOR) {
        this.BG_COLOR = BG_COLOR;
    }

    public int getBG_ALPHA() {
        return BG_ALPHA;
    }

    public void setBG_ALPHA(int BG_ALPHA) {
        this.BG_ALPHA = BG_ALPHA;
    }

    public int getCurveRotateProg() {
        return CurveRotateProg;
    }

    public int getFontsize() {
        return fontsize;
    }

    public void setFontsize(int fontsize) {
        this.fontsize = fontsize;
    }

    public String getFontPath() {
        return fontPath;
    }

    public float getScale() {
        return scale;
    }

    public int getTEXT_ALIGNMENT() {
        return TEXT_ALIGNMENT;
    }

    public void setTEXT_ALIGNMENT(int TEXT_ALIGNMENT) {
        this.TEXT_ALIGNMENT = TEXT_ALIGNMENT;
    }

    public int getElementid() {
        return elementid;
    }

    public void setElementid(int elementid) {
        this.elementid = elementid;
    }

    public double getLinespace() {
        return linespace;
    }

    public void setLinespace(double linespace) {
        this.linespace = linespace;
    }

    public double getCharspace() {
        return charspace;
    }

    public void setCharspace(double charspace) {
        this.charspace = charspace;
    }

    public boolean getIssytem() {
        return issytem;
    }

    public void setIssytem(boolean issytem) {
        this.issytem = issytem;
    }
}
