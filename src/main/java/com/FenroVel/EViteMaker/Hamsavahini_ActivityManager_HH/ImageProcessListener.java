/*
 * Finishes the single-page chain. It unzips the downloaded envelope archive into
 * testdataenvelope/images and keeps a copy of img_0.png as img_Envelope0.png. It then redraws each
 * img_N.png centred on a white canvas 720 pixels wide and writes it back under the same name.
 * Before placing each image, it parses the activity's aspectRatio label into a number, so a badly
 * formed label stops the work. Last, it runs FolderUtils over the images and fonts folders and
 * posts ReloadAnimationTask; the activity, folder name and image count come from the
 * ImagesZipListener it was created with.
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

public class ImageProcessListener implements FileDownloader.DownloadCallback {
    public final ImagesZipListener zipListener;

    public ImageProcessListener(ImagesZipListener zipListener) {
        this.zipListener = zipListener;
    }

    @Override
    public void onResult(boolean success, String filePath) {
        // This is posted before any work, so the spinner goes away whether or not the download
        // succeeded, and before any image is processed.
        zipListener.handler.activity.runOnUiThread(new HideLoadingTask(this));
        if (success) {

            File imagesDir = new File(zipListener.handler.activity.getApplicationContext().getFilesDir(), zipListener.getEnvelopeDirName() + "/images");
            if (!imagesDir.exists()) {
                // mkdir creates only this last level; the response handler already created the
                // folder with mkdirs.
                imagesDir.mkdir();
            }

            File templateDir = new File(zipListener.handler.activity.getApplicationContext().getFilesDir(), zipListener.getEnvelopeDirName());
            try {
                ZipUtils.unzip(filePath, imagesDir.getAbsolutePath());
                int imageCount = zipListener.paths.length;
                File file1 = new File(imagesDir, "img_0.png");
                File file2 = new File(imagesDir, "img_Envelope0.png");
                // The copy is taken before the loop, so img_Envelope0.png keeps the unframed first
                // image while img_0.png is redrawn.
                FileDownloader.copyFile(file1, file2);
                // The count is the number of local paths, matching the img_0.png to img_(n-1).png
                // names the response handler used.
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
                    // 1080 image has ratio 1.0 and fills the width at 720 by 720 with y = 281. A
                    // 720 by 1600 image has ratio 0.45 and fills the height at 576 by 1282 with x
                    // = 72.
                    if (imageAspectRatio > canvasAspectRatio) {
                        // Scale image to fill width of canvas
                        String[] ratiao = zipListener.handler.activity.aspectRatio.split("_");
                        if (ratiao.length == 2) {
                            double deciamlROiatio = Double.parseDouble(ratiao[0]) / Double.parseDouble(ratiao[1]);
                            if (imageAspectRatio == deciamlROiatio) {
                                scaledWidth = 720;
                                scaledHeight = (int) (scaledWidth / imageAspectRatio);

                                y = (height - scaledHeight) / 2;
                            } else {
                                scaledWidth = 720;
                                scaledHeight = (int) (scaledWidth / imageAspectRatio);

                                y = (height - scaledHeight) / 2;
                            }
                            x = 0;

                        } else {
                            // IllegalArgumentException is not an IOException, so it leaves
                            // onResult uncaught, after the spinner is hidden and before any reload
                            // is posted.
                            throw new IllegalArgumentException("Invalid input format");
                        }


                    } else {
                        // Scale image to fill height of canvas
                        String aspctRatio = zipListener.handler.activity.aspectRatio;
                        String[] ratiao = aspctRatio.split("_");
                        if (ratiao.length == 2) {
                            // parseDouble throws NumberFormatException on a non-numeric part,
                            // which the IOException catch does not handle either.
                            double deciamlROiatio = Double.parseDouble(ratiao[0]) / Double.parseDouble(ratiao[1]);
                            if (imageAspectRatio == deciamlROiatio) {
                                scaledHeight = height;
                                scaledWidth = (int) (scaledHeight * imageAspectRatio);

                                x = (720 - scaledWidth) / 2;
                            } else {
                                scaledHeight = height;
                                scaledWidth = (int) (scaledHeight * imageAspectRatio);

                                x = (720 - scaledWidth) / 2;
                            }
                            y = 0;

                        } else {
                            throw new IllegalArgumentException("Invalid input format");
                        }

                    }

                    // The extra 3 makes the destination 3 pixels taller than the scaled height,
                    // stretching the image slightly downward.
                    canvas.drawBitmap(originalBitmap, null, new Rect(x, y, x + scaledWidth, y + scaledHeight + 3), null);


                    // The framed bitmap replaces the source file under its original name.
                    FullscreenActivity.saveBitmapAsJpeg(zipListener.handler.activity, canvasBitmap, "", outputFile);


                }

                // Both folders are processed only after every image is redrawn, and before the
                // reload is posted.
                FolderUtils.processFolder(zipListener.handler.activity.getApplicationContext(), zipListener.getEnvelopeDirName() + "/images", "copyitems");
                FolderUtils.processFolder(zipListener.handler.activity.getApplicationContext(), zipListener.getEnvelopeDirName() + "/fonts", "copyfont");
                zipListener.handler.activity.runOnUiThread(new ReloadAnimationTask(this, imagesDir));


            } catch (IOException e) {
                // An IOException ends the work here with no reload posted; the spinner is already
                // hidden.
                e.printStackTrace();
            }
        }
    }

}
