/*
 * Bundles one ElementInfo with one Tatparaya_TextInfo_TT so they travel as a single value. The
 * fields are public and also wrapped by getters and setters, which read and write the same
 * references; both start null.
 */
package com.FenroVel.EViteMaker.models;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.ElementInfo;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_TextInfo_TT;

public class Savenewobj {
    public ElementInfo elementInfo;
    public Tatparaya_TextInfo_TT tatparayaTextInfoTt;

    public ElementInfo getElementInfo() {
        return elementInfo;
    }

    public Tatparaya_TextInfo_TT getTatparayaTextInfoTt() {
        return tatparayaTextInfoTt;
    }

    public void setElementInfo(ElementInfo elementInfo) {
        this.elementInfo = elementInfo;
    }

    public void setTatparayaTextInfoTt(Tatparaya_TextInfo_TT tatparayaTextInfoTt) {
        this.tatparayaTextInfoTt = tatparayaTextInfoTt;
    }
}
