package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

/**
 * A poster entry of the readymade screen's list of posters; the screen only holds the list.
 */
public class PosterCo {
}
