/*
 * Click callback that hands on text entries, background images, the chosen background, an activity
 * and a click type.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.app.Activity;

import java.util.ArrayList;

public interface Tatparaya_OnClickCallback_TT1<T, P, A, V, Q> {
    void onClickCallBack(ArrayList<String> Tatparaya_textArrayList, ArrayList<BackgroundImage> Tatparaya_backgroundImageArrayList, String background, Activity activity, String clickType);
}
