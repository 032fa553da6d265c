package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import java.io.Serializable;

/**
 * A design thumbnail stored as a serialized object holding the image's encoded bytes.
 */
public class Tatparaya_BitmapDataObject_TT implements Serializable {
    public byte[] imageByteArray;
}
