/*
 * Stores the common state of one page layer in protected fields that subclasses can read directly,
 * while other code goes through the paired getters and setters. Every setter stores its argument
 * as given, with no range check, so null strings, negative sizes and any rotation value pass
 * through unchanged. Because the class is Serializable, default Java serialization writes these
 * fields along with a subclass's own fields.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import java.io.Serializable;

/**
 * What every layer of a poster page keeps, image (ElementInfo) or text (Tatparaya_TextInfo_TT):
 * template, position, size, rotation, type, stacking order and the spare FIELD columns.
 */
public abstract class LayerInfo implements Serializable {

    protected int TEMPLATE_ID;
    /**
     * Position is kept as float, but WIDTH and HEIGHT are int, so a caller must round or cut a
     * fractional size before calling setWIDTH or setHEIGHT.
     */
    protected float POS_X;
    protected float POS_Y;
    protected int WIDTH;
    protected int HEIGHT;
    /**
     * ROTATION is a float kept apart from the three int per-axis values below, and setting one
     * never changes the others.
     */
    protected float ROTATION;
    protected String TYPE;
    protected int ORDER;
    protected int XRotateProg;
    protected int YRotateProg;
    protected int ZRotateProg;
    /**
     * FIELD_ONE is an int, unlike the three String FIELD columns after it, so in a new object it
     * starts at 0 rather than null.
     */
    protected int FIELD_ONE;
    protected String FIELD_TWO;
    protected String FIELD_THREE;
    protected String FIELD_FOUR;

    public int getTEMPLATE_ID() {
        return TEMPLATE_ID;
    }

    public void setTEMPLATE_ID(int TEMPLATE_ID) {
        this.TEMPLATE_ID = TEMPLATE_ID;
    }

    public float getPOS_X() {
        return POS_X;
    }

    public void setPOS_X(float POS_X) {
        this.POS_X = POS_X;
    }

    public float getPOS_Y() {
        return POS_Y;
    }

    public void setPOS_Y(float POS_Y) {
        this.POS_Y = POS_Y;
    }

    public int getWIDTH() {
        return WIDTH;
    }

    public void setWIDTH(int WIDTH) {
        this.WIDTH = WIDTH;
    }

    public int getHEIGHT() {
        return HEIGHT;
    }

    public void setHEIGHT(int HEIGHT) {
        this.HEIGHT = HEIGHT;
    }

    public float getROTATION() {
        return ROTATION;
    }

    public void setROTATION(float ROTATION) {
        this.ROTATION = ROTATION;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public int getORDER() {
        return ORDER;
    }

    public void setORDER(int ORDER) {
        this.ORDER = ORDER;
    }

    public int getXRotateProg() {
        return XRotateProg;
    }

    public void setXRotateProg(int XRotateProg) {
        this.XRotateProg = XRotateProg;
    }

    public int getYRotateProg() {
        return YRotateProg;
    }

    public void setYRotateProg(int YRotateProg) {
        this.YRotateProg = YRotateProg;
    }

    public int getZRotateProg() {
        return ZRotateProg;
    }

    public void setZRotateProg(int ZRotateProg) {
        this.ZRotateProg = ZRotateProg;
    }

    public int getFIELD_ONE() {
        return FIELD_ONE;
    }

    public void setFIELD_ONE(int FIELD_ONE) {
        this.FIELD_ONE = FIELD_ONE;
    }

    public String getFIELD_TWO() {
        return FIELD_TWO;
    }

    public void setFIELD_TWO(String FIELD_TWO) {
        this.FIELD_TWO = FIELD_TWO;
    }

    public String getFIELD_THREE() {
        return FIELD_THREE;
    }

    public void setFIELD_THREE(String FIELD_THREE) {
        this.FIELD_THREE = FIELD_THREE;
    }

    public String getFIELD_FOUR() {
        return FIELD_FOUR;
    }

    public void setFIELD_FOUR(String FIELD_FOUR) {
        this.FIELD_FOUR = FIELD_FOUR;
    }
}
