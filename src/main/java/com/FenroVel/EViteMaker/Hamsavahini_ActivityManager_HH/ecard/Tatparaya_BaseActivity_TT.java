package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.graphics.Typeface;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import app.garvotec.AppState;

/**
 * Base of the e-card and poster screens: the Montserrat faces their titles, dialogs and buttons
 * use, and the sticker folder tree the sticker and caricature downloads write into.
 */
public class Tatparaya_BaseActivity_TT extends AppCompatActivity {

    public Typeface setBoldFont() {
        return Tatparaya_AllConstants_TT.getHeaderTypeface(this);
    }

    public Typeface setNormalFont() {
        return Tatparaya_AllConstants_TT.getTextTypeface(this);
    }

    /**
     * Creates sticker, bg, font, cat0 to cat28 and art0 to art10 under ecardDataDirectory and
     * stores the sticker path under the sdcardPath preference.
     */
    public void Tatparaya_makeStickerDir() {
        File appDirectory = new File(AppState.ecardDataDirectory + "/Poster Design Stickers/sticker");
        new File(appDirectory, "bg").mkdirs();
        new File(appDirectory, "font").mkdirs();
        for (int j = 0; j < 29; j++) {
            new File(appDirectory, "cat" + j).mkdirs();
        }
        for (int i = 0; i < 11; i++) {
            new File(appDirectory, "art" + i).mkdirs();
        }
        new Tatparaya_PreferenceClass_TT(this).putString(Tatparaya_AllConstants_TT.sdcardPath, appDirectory.getPath());
    }
}
