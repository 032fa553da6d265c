/*
 * Carries one catalogue image between screens inside an Intent or Bundle: the Parcel holds the id
 * and then the file name, and CREATOR rebuilds the object from it.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sticker or background image of the catalogue: its id and the file name under the poster
 * host's folder.
 */
public class BackgroundImage implements Parcelable {
    public int id;
    public String image_url;

    public BackgroundImage(int id, String image_url) {
        this.id = id;
        this.image_url = image_url;
    }

    /**
     * Reads in the same order writeToParcel writes; changing only one side would shift the fields.
     */
    protected BackgroundImage(Parcel in) {
        id = in.readInt();
        image_url = in.readString();
    }

    public static final Creator<BackgroundImage> CREATOR = new Creator<BackgroundImage>() {
        @Override
        public BackgroundImage createFromParcel(Parcel in) {
            return new BackgroundImage(in);
        }

        @Override
        public BackgroundImage[] newArray(int size) {
            return new BackgroundImage[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(image_url);
    }
}
