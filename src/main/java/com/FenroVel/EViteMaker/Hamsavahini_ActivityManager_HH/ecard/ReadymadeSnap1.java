package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import java.util.ArrayList;

/**
 * One row of the readymade poster screen: the row's gravity (which picks its layout), the
 * category name, its posters, the category id and the poster ratio.
 */
public class ReadymadeSnap1 {
    private final int gravity;
    private final String text;
    private final ArrayList<PosterThumbFull> posterThumbFulls;
    private final int cat_id;
    private final String ratio;

    public ReadymadeSnap1(int gravity, String text, ArrayList<PosterThumbFull> posterThumbFulls, int cat_id, String ratio) {
        this.gravity = gravity;
        this.text = text;
        this.posterThumbFulls = posterThumbFulls;
        this.cat_id = cat_id;
        this.ratio = ratio;
    }

    public int getGravity() {
        return gravity;
    }

    public String getText() {
        return text;
    }

    public ArrayList<PosterThumbFull> getPosterThumbFulls() {
        return posterThumbFulls;
    }

    public int getCat_id() {
        return cat_id;
    }

    public String getRatio() {
        return ratio;
    }
}
