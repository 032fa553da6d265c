/*
 * Declares an empty class with no fields or methods.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

public class ImageAdapter {
}
