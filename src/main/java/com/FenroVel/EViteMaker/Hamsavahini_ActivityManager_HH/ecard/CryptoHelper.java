package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

/**
 * Joins three strings in order; the device key is ANDROID_ID + "$$" + the build-derived UUID.
 */
public final class CryptoHelper {
    public static String combine(String first, String second, String third) {
        return first + second + third;
    }

    public static String deriveKey(String first, String second, String third) {
        return combine(first, second, third);
    }
}
