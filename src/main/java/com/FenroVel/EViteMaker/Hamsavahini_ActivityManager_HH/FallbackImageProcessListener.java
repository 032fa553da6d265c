/*
 * Finishes the multi-page chain. It unzips the downloaded envelope archive into
 * testdataenvelope/images and keeps a copy of img_0.png as img_Envelope0.png. It then redraws each
 * img_N.png centred on a white canvas 720 pixels wide and writes it back under the same name.
 * Last, it runs FolderUtils over the images and fonts folders and posts
 * FallbackReloadAnimationTask to rebuild the preview. The activity, folder name and image count
 * all come from the FallbackZipListener it was created with.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import storage.FolderUtils;
import app.garvotec.FileDownloader;
import app.garvotec.ZipUtils;

import java.io.File;
import java.io.IOException;

public class FallbackImageProcessListener implements FileDownloader.DownloadCallback {
    public final FallbackZipListener zipListener;

    public FallbackImageProcessListener(FallbackZipListener zipListener) {
        this.zipListener = zipListener;
    }

    @Override
    public void onResult(boolean success, String filePath) {
        // This is posted before any work, so the spinner goes away whether or not the zip download
        // succeeded, and before the images are processed.
        zipListener.handler.activity.runOnUiThread(new FallbackHideLoadingTask(this));
        if (success) {

            File imagesDir = new File(zipListener.handler.activity.getApplicationContext().getFilesDir(), zipListener.getEnvelopeDirName() + "/images");
            if (!imagesDir.exists()) {
                // mkdir creates only this last level; the response handler already made the folder
                // with mkdirs, so this runs only if the folder was removed since.
                imagesDir.mkdir();
            }

            File templateDir = new File(zipListener.handler.activity.getApplicationContext().getFilesDir(), zipListener.getEnvelopeDirName());
            try {
                ZipUtils.unzip(filePath, imagesDir.getAbsolutePath());
                int imageCount = zipListener.paths.length;
                File file1 = new File(imagesDir, "img_0.png");
                File file2 = new File(imagesDir, "img_Envelope0.png");
                // The copy is taken before the loop, so img_Envelope0.png keeps the unframed first
                // image while img_0.png is redrawn below.
                FileDownloader.copyFile(file1, file2);
                // The count is the number of local paths, which matches the img_0.png to
                // img_(n-1).png names the response handler gave its copies.
                for (int i = 0; i < imageCount; i++) {
                    String fileName = "img_" + i + ".png";
                    File outputFile = new File(imagesDir, fileName);
                    Bitmap originalBitmap = BitmapFactory.decodeFile(String.valueOf(outputFile));
                    // The canvas is 720 by 1282, or 720 by 1280 when aspectRatio is "3_4".
                    int height = 1282;
                    if (zipListener.handler.activity.aspectRatio.equals("3_4")) {
                        height = 1280;
                    }
                    Bitmap canvasBitmap = Bitmap.createBitmap(720, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(canvasBitmap);
                    // Draw a white background on the canvas
                    canvas.drawColor(Color.WHITE);

                    // Calculate the size and position of the scaled image
                    int scaledWidth, scaledHeight;
                    int x, y;
                    float imageAspectRatio = (float) originalBitmap.getWidth() / originalBitmap.getHeight();
                    float canvasAspectRatio = (float) 720 / height;

                    // Example on the 720 by 1282 canvas, whose ratio is about 0.5616. A 1080 by
                    // 1080 image has ratio 1.0, so it fills the width at 720 by 720 with y = (1282
                    // - 720) / 2 = 281. A 720 by 1600 image has ratio 0.45, so it fills the height
                    // at 576 wide (from (int) 576.9) by 1282 high, with x = (720 - 576) / 2 = 72.
                    if (imageAspectRatio > canvasAspectRatio) {
                        // Scale image to fill width of canvas

                        scaledWidth = 720;
                        scaledHeight = (int) (scaledWidth / imageAspectRatio);

                        y = (height - scaledHeight) / 2;
                        x = 0;

                    } else {
                        // Scale image to fill height of canvas


                        scaledHeight = height;
                        scaledWidth = (int) (scaledHeight * imageAspectRatio);

                        x = (720 - scaledWidth) / 2;
                        y = 0;

                    }

                    // The extra 3 makes the destination 3 pixels taller than the scaled height, so
                    // the drawn image is stretched slightly downward.
                    canvas.drawBitmap(originalBitmap, null, new Rect(x, y, x + scaledWidth, y + scaledHeight + 3), null);


                    // The framed bitmap replaces the source file under its original name.
                    FullscreenActivity.saveBitmapAsJpeg(zipListener.handler.activity, canvasBitmap, "", outputFile);


                }

                // Both folders are processed only after every image has been redrawn, and before
                // the reload is posted.
                FolderUtils.processFolder(zipListener.handler.activity.getApplicationContext(), zipListener.getEnvelopeDirName() + "/images", "copyitems");
                FolderUtils.processFolder(zipListener.handler.activity.getApplicationContext(), zipListener.getEnvelopeDirName() + "/fonts", "copyfont");
                zipListener.handler.activity.runOnUiThread(new FallbackReloadAnimationTask(this, imagesDir));


            } catch (IOException e) {
                // An IOException ends the work here: no reload is posted, and the spinner is
                // already hidden.
                e.printStackTrace();
            }
        }
    }

}
