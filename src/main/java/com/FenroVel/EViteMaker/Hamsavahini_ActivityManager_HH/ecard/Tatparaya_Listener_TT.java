package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

/**
 * Small helpers shared by the sticker and text views' touch handling.
 */
public class Tatparaya_Listener_TT {

    public static class AngleMath {
        /**
         * The smaller angle between two directions in degrees, from 0 to 180: 350 and 10 give 20.
         */
        public static float angleDifference(float first, float second) {
            float difference = Math.abs(first - second) % 360.0f;
            return difference > 180.0f ? 360.0f - difference : difference;
        }
    }
}
