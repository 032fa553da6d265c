/*
 * Extends PointF with in-place scaling to unit length and a static helper that gives the signed
 * angle in degrees from one vector to another.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.graphics.PointF;

public class Tatparaya_Vector2D_TT extends PointF {

    public Tatparaya_Vector2D_TT() {
    }

    public Tatparaya_Vector2D_TT(float x, float y) {
        super(x, y);
    }

    /**
     * Both arguments are normalised in place first. The result lies between -360 and 360; for
     * example, from (1,0) to (0,1) it gives 90 - 0 = 90.
     */
    public static float getAngle(Tatparaya_Vector2D_TT from, Tatparaya_Vector2D_TT to) {
        from.normalize();
        to.normalize();
        // difference of the two direction angles, converted from radians to degrees
        return (float) ((Math.atan2(to.y, to.x) - Math.atan2(from.y, from.x)) * 57.29577951308232d);
    }

    public void normalize() {
        float x = this.x;
        float y = this.y;
        float length = (float) Math.sqrt((y * y) + (x * x));
        this.x /= length;
        this.y /= length;
    }
}
