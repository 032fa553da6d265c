/*
 * Holds one background category: its id, its name and its list of BackgroundImage entries, set by
 * the constructor and changeable through setters or the public fields.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import java.util.ArrayList;

public class MainBG  {

    public int category_id;
    public String category_name;
    public ArrayList<BackgroundImage> category_list;

    public MainBG(int category_id, String category_name, ArrayList<BackgroundImage> category_list) {
        this.category_id = category_id;
        this.category_name = category_name;
        this.category_list = category_list;
    }

    public int getCategory_id() {
        return category_id;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public ArrayList<BackgroundImage> getCategory_list() {
        return category_list;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_list(ArrayList<BackgroundImage> category_list) {
        this.category_list = category_list;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
}
