package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import java.util.ArrayList;

/**
 * One category of the readymade poster feed: its id and name and its posters.
 */
public class PosterDataList {
    private String cat_id;
    private String cat_name;
    private ArrayList<PosterThumbFull> poster_list;

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public ArrayList<PosterThumbFull> getPoster_list() {
        return poster_list;
    }
}
