package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import java.util.ArrayList;

/**
 * One row of the sticker screen: a category title, the row's gravity (which picks its layout)
 * and its images.
 */
public class Snap {
    private final int gravity;
    private final String text;
    private final ArrayList<BackgroundImage> backgroundImages;

    public Snap(int gravity, String text, ArrayList<BackgroundImage> backgroundImages) {
        this.gravity = gravity;
        this.text = text;
        this.backgroundImages = backgroundImages;
    }

    public int getGravity() {
        return gravity;
    }

    public String getText() {
        return text;
    }

    public ArrayList<BackgroundImage> getBackgroundImages() {
        return backgroundImages;
    }
}
