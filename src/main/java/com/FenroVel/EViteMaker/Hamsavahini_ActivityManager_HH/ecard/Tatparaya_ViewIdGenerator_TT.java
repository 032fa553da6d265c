/*
 * Hands out unique ids for views created in code by passing each call straight to the platform's
 * View.generateViewId.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class Tatparaya_ViewIdGenerator_TT {

    private static final AtomicInteger Tatparaya_sNextGeneratedId = new AtomicInteger(1);

    public static int generateViewId() {
        return View.generateViewId();
    }
}
