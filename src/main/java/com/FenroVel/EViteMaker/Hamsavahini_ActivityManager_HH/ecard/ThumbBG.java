/*
 * Carries one background category, made up of its name and a list of thumbnails, and makes it
 * Parcelable for Android's Parcel mechanism. Only category_name crosses the Parcel: writeToParcel
 * writes it and the Parcel constructor reads it back, so thumbnail_bg is null on the receiving
 * side.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ThumbBG implements Parcelable {

    public String category_name;
    public ArrayList<MainBG> thumbnail_bg;

    public ThumbBG(Parcel parcel) {
        this.category_name = parcel.readString();
    }

    public String getCategory_name() {
        return this.category_name;
    }

    public ArrayList<MainBG> getThumbnail_bg() {
        return this.thumbnail_bg;
    }

    public void setCategory_name(String str) {
        this.category_name = str;
    }

    public void setThumbnail_bg(ArrayList<MainBG> arrayList) {
        this.thumbnail_bg = arrayList;
    }

    /**
     * Values must be written in the same order the Parcel constructor reads them, so any field
     * added here needs a matching read there.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.category_name);
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<ThumbBG> CREATOR = new Creator<ThumbBG>() {
        public ThumbBG createFromParcel(Parcel parcel) {
            return new ThumbBG(parcel);
        }

        public ThumbBG[] newArray(int i) {
            return new ThumbBG[i];
        }
    };
}
