/*
 * Runs on the UI thread once the multi-page chain finishes. It hands testdataenvelope, the parent
 * of the images folder, to loadTemplate with autoplay on and isFav false, so data.json is read.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import java.io.File;

public class FallbackReloadAnimationTask implements Runnable {
    public final FallbackImageProcessListener processListener;
    public final File imagesDir;

    public FallbackReloadAnimationTask(FallbackImageProcessListener processListener, File imagesDir) {
        this.processListener = processListener;
        this.imagesDir = imagesDir;
    }

    @Override
    public void run() {
        File templateDir = imagesDir.getParentFile();
        processListener.zipListener.handler.activity.loadTemplate(Boolean.TRUE, templateDir, false);

    }
}
