/*
 * Runs on the UI thread once the single-page chain finishes. It hands testdataenvelope, the parent
 * of the images folder, to loadTemplate with autoplay on and isFav false, so data.json is read.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import java.io.File;

public class ReloadAnimationTask implements Runnable {
    public final ImageProcessListener processListener;
    public final File imagesDir;

    public ReloadAnimationTask(ImageProcessListener processListener, File imagesDir) {
        this.processListener = processListener;
        this.imagesDir = imagesDir;
    }

    @Override
    public void run() {
        File templateDir = imagesDir.getParentFile();
        processListener.zipListener.handler.activity.loadTemplate(Boolean.TRUE, templateDir, false);

    }
}
