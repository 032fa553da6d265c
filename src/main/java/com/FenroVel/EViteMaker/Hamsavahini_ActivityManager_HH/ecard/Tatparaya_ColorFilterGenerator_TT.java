/*
 * Builds color filters that rotate image hue. The requested angle is clamped to plus or minus 180
 * degrees and turned into radians. A rotation matrix built from fixed red, green and blue weights
 * is then concatenated onto a ColorMatrix. At zero rotation the matrix is the identity, so that
 * case returns early.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class Tatparaya_ColorFilterGenerator_TT {
    /**
     * Starts from an identity matrix, so the resulting filter applies only the hue rotation.
     */
    public static ColorFilter adjustHue(float value) {
        ColorMatrix cm = new ColorMatrix();
        adjustHue(cm, value);
        return new ColorMatrixColorFilter(cm);
    }

    /**
     * Clamps to the range from minus p_limit to p_limit. For example, 250 with limit 180 gives
     * 180, and -200 gives -180.
     */
    public static float cleanValue(float p_val, float p_limit) {
        return Math.min(p_limit, Math.max(-p_limit, p_val));
    }

    public static void adjustHue(ColorMatrix cm, float value) {
        value = cleanValue(value, 180);
        // Degrees to radians; for example, 90 gives f of about 1.5708, where cos is 0 and sin is
        // 1.
        float f = (value / 180) * (float) 3.14159265358979323846;

        // With cos 1 and sin 0 the matrix below is the identity, so returning leaves cm unchanged.
        if (f == 0) {
            return;
        }

        float cosVal = (float) Math.cos(f);
        float sinVal = (float) Math.sin(f);

        float lumR = 0.213F;
        float lumG = 0.715F;
        float lumB = 0.072F;

        // Only the red, green and blue rows mix channels, with zero offsets; alpha passes through
        // unchanged.
        float[] mat = new float[]{
                (float)(lumR + cosVal*(1 - lumR) + sinVal*((-lumR))),(float)(lumG + cosVal*(-lumG) + sinVal*((-lumG))),(float)(lumB + cosVal*(-lumB) + sinVal*((1 - lumB))), 0, 0,
                (float)(lumR + cosVal*(-lumR) + sinVal*(0.143f)),(float)(lumG + cosVal*((1 - lumG)) + sinVal*(0.14f)),(float)(lumB + cosVal*((-lumB)) + sinVal*((-0.283f))), 0, 0,
                (float)(lumR + cosVal*((-lumR)) + sinVal*((-(1 - lumR)))),(float)(lumG + cosVal*((-lumG)) + sinVal*(lumG)),(float)(lumB + cosVal*((1 - lumB)) + sinVal*(lumB)), 0, 0,
                0f, 0f, 0f, 1f, 0f,
                0f, 0f, 0f, 0f, 1f
        };

        // The rotation is applied after whatever transform cm already holds.
        cm.postConcat(new ColorMatrix(mat));
    }



}
