/*
 * Reacts to a download result. On success it fetches a zip of template images from url into
 * TestEnvelopevideo/images.zip and extracts it into TestEnvelopevideo/images. It then redraws each
 * extracted img_i.png centred on a white frame and hands the TestEnvelopevideo folder to the
 * activity's loadAnimation. On a failed result it skips all of that and calls loadAnimation with
 * the parent folder of outputFile. The activity is always reached through
 * adapter.listener.activity, and every view change is posted with runOnUiThread because the
 * download callbacks may arrive off the main thread.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import app.garvotec.FileDownloader;
import app.garvotec.ZipUtils;

import storage.FolderUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageZipDownloadCallback implements FileDownloader.DownloadCallback {
    /**
     * Only its parent folder is read, and only in the failure branch, as the folder passed to
     * loadAnimation.
     */
    public final File outputFile;
    public final String url;
    public final TemplatePickerAdapter adapter;
    /**
     * Only the array's length is read: it sets how many files, img_0.png up to img_(length-1).png,
     * are redrawn.
     */
    public final String[] imageNames;

    public ImageZipDownloadCallback(TemplatePickerAdapter adapter, String url, String zipName, String outdirTemp, String[] imageNames, File outputFile) {
        this.adapter = adapter;
        this.url = url;
        this.imageNames = imageNames;
        this.outputFile = outputFile;
    }

    @Override
    public void onResult(boolean success, String message) {
        if (success) {
            // The nested callback treats its second argument as the path of the downloaded zip and
            // passes it to ZipUtils.unzip.
            FileDownloader.downloadFile(this.adapter.listener.activity.getApplicationContext(), this.url, "TestEnvelopevideo", "images.zip", new FileDownloader.DownloadCallback() {

                /*
                 * After the images zip is downloaded: unzip it and redraw every image on a white frame.
                 * */
                @Override
                public void onResult(boolean downloaded, String zipPath) {
                    // The loading bar is hidden before checking downloaded, so it goes away
                    // whether or not the zip arrived.
                    ImageZipDownloadCallback.this.adapter.listener.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ImageZipDownloadCallback.this.adapter.listener.activity.loadingBar.setVisibility(View.GONE);
                        }
                    });
                    // When the zip download fails, nothing more happens: no toast and no
                    // loadAnimation call.
                    if (downloaded) {
                        File imagesDir = new File(ImageZipDownloadCallback.this.adapter.listener.activity.getApplicationContext().getFilesDir(), "TestEnvelopevideo/images");
                        if (!imagesDir.exists()) {
                            // mkdir creates only the last folder level, so it succeeds only if
                            // TestEnvelopevideo already exists in the files directory.
                            imagesDir.mkdir();
                        }
                        new File(ImageZipDownloadCallback.this.adapter.listener.activity.getApplicationContext().getFilesDir(), "TestEnvelopevideo");
                        try {
                            /*
                             * Extract the downloaded zip into TestEnvelopevideo/images/
                             * */
                            ZipUtils.unzip(zipPath, imagesDir.getAbsolutePath());

                            /*
                             * One image for every template image name
                             * */
                            int length = ImageZipDownloadCallback.this.imageNames.length;

                            /*
                             * Here we copy TestEnvelopevideo/images/img_0.png -> TestEnvelopevideo/images/img_Envelope0.png
                             * */
                            FileDownloader.copyFile(new File(imagesDir, "img_0.png"), new File(imagesDir, "img_Envelope0.png"));

                            /*
                             * Redraw every extracted image centred on a white 720 x 1282 (1280 for "3_4") canvas and save it back
                             * */
                            for (int i = 0; i < length; i++) {
                                // Each image is decoded, redrawn and written back to the same
                                // file. The copy to img_Envelope0.png ran before this loop, so
                                // that copy keeps img_0.png as extracted, not the framed version.
                                File imageFile = new File(imagesDir, "img_" + i + ".png");
                                Bitmap sourceBitmap = BitmapFactory.decodeFile(String.valueOf(imageFile));
                                // Height is reset for every image because the wide-image branch
                                // below overwrites it with the scaled height.
                                int height = 1282;
                                if (ImageZipDownloadCallback.this.adapter.listener.activity.ratioName.equals("3_4")) {
                                    height = 1280;
                                }
                                Bitmap canvasBitmap = Bitmap.createBitmap(720, height, Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(canvasBitmap);
                                // -1 is 0xFFFFFFFF, opaque white, so the bars left around the
                                // image are white.
                                canvas.drawColor(-1);

                                float ratio = (float) sourceBitmap.getWidth() / sourceBitmap.getHeight();
                                float frameWidth = 720;
                                float frameHeight = height;
                                int left;
                                int top;
                                int width;
                                // An image wider than the frame is fitted to 720 px wide and
                                // centred vertically. For a 1080x1080 source, the ratio 1.0 is
                                // above 720/1282 ≈ 0.56, so scaledHeight = 720, top = (1282-720)/2
                                // = 281 and the rect is (0, 281, 720, 1004).
                                if (ratio > frameWidth / frameHeight) {
                                    int scaledHeight = (int) (frameWidth / ratio);
                                    top = (height - scaledHeight) / 2;
                                    left = 0;
                                    height = scaledHeight;
                                    width = 720;
                                } else {
                                    // A taller image is fitted to the full frame height and
                                    // centred horizontally. For a 720x1600 source, ratio 0.45
                                    // gives width = (int)(1282*0.45) = 576 and left = (720-576)/2
                                    // = 72.
                                    width = (int) (frameHeight * ratio);
                                    left = (720 - width) / 2;
                                    top = 0;
                                }
                                // A null source rect draws the whole bitmap scaled into the target
                                // rect. The extra 3 px stretches it slightly lower, and any part
                                // below the canvas is clipped.
                                canvas.drawBitmap(sourceBitmap, null, new Rect(left, top, width + left, (height + top) + 3), null);

                                try {
                                    FileOutputStream fileOutputStream=new FileOutputStream(imageFile);
                                    // The bytes are JPEG at quality 100 even though the file keeps
                                    // its .png name. BitmapFactory detects the format from the
                                    // content, not from the name.
                                    canvasBitmap.compress(Bitmap.CompressFormat.JPEG,100,fileOutputStream);
                                    fileOutputStream.close();
                                } catch (IOException ioException) {
                                    // A write failure is only logged, and the loop moves on to the
                                    // next image.
                                    ioException.printStackTrace();
                                }
                            }

                            // These two folder passes run only after every image has been
                            // rewritten.
                            FolderUtils.processFolder(ImageZipDownloadCallback.this.adapter.listener.activity.getApplicationContext(), "TestEnvelopevideo/images", "copyitems");
                            FolderUtils.processFolder(ImageZipDownloadCallback.this.adapter.listener.activity.getApplicationContext(), "TestEnvelopevideo/fonts", "copyfont");

                            ImageZipDownloadCallback.this.adapter.listener.activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // imagesDir's parent is the TestEnvelopevideo folder under the
                                    // app's files directory.
                                    ImageZipDownloadCallback.this.adapter.listener.activity.loadAnimation(true, imagesDir.getParentFile(), false);
                                }
                            });
                        } catch (IOException e) {
                            // Reached if the unzip, the copy or a later step in the try throws
                            // IOException. The user then sees a toast and loadAnimation is never
                            // called.
                            e.printStackTrace();
                            ImageZipDownloadCallback.this.adapter.listener.activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(ImageZipDownloadCallback.this.adapter.listener.activity.getApplicationContext(), "Could not prepare the images. Please try again.", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                }
            });
        } else {
            // When the result is not a success, the zip step is skipped and the animation loads
            // straight from outputFile's folder.
            this.adapter.listener.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ImageZipDownloadCallback.this.adapter.listener.activity.loadAnimation(true, ImageZipDownloadCallback.this.outputFile.getParentFile(), false);
                }
            });
        }
    }
}
