/*
 * Carries one poster's id and thumbnail string between Android components through a Parcel.
 * writeToParcel writes the id and then the string, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One readymade poster of a category: its id and its thumbnail address.
 */
public class PosterThumbFull implements Parcelable {
    private int post_id;
    private String post_thumb;

    public PosterThumbFull(int post_id, String post_thumb) {
        this.post_id = post_id;
        this.post_thumb = post_thumb;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them, because adding or swapping
     * a field on only one side misaligns every later read.
     */
    protected PosterThumbFull(Parcel in) {
        post_id = in.readInt();
        post_thumb = in.readString();
    }

    public static final Creator<PosterThumbFull> CREATOR = new Creator<PosterThumbFull>() {
        @Override
        public PosterThumbFull createFromParcel(Parcel in) {
            return new PosterThumbFull(in);
        }

        @Override
        public PosterThumbFull[] newArray(int size) {
            return new PosterThumbFull[size];
        }
    };

    public int getPost_id() {
        return post_id;
    }

    public String getPost_thumb() {
        return post_thumb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(post_id);
        dest.writeString(post_thumb);
    }
}
