/*
 * Menu item holding just a public title, supplied at construction.
 */
package com.FenroVel.EViteMaker.models;

public class IconPowerMenuItem {
    public String title;


    public IconPowerMenuItem(String title) {
        this.title = title;
    }

}
