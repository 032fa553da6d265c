/*
 * Takes the image the user cropped by hand, decodes it and runs ML Kit face detection on it while
 * a non-cancelable progress dialog is shown on the owner activity. When detection succeeds, the
 * dialog is handed to a UI-thread runnable. The result is accepted only when exactly one face is
 * found; zero faces or several faces end with a toast. The face region is cut out, shrunk to fit
 * within 256 by 256 pixels when larger, and written to a fixed file in the app's private storage.
 * That file's path goes to the owner activity's adapter for the slot held in selectedIndex.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.widget.Toast;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.callbacks.DispatchRunnable2;
import app.astronomy.FaceFailureToastRunnable;

// Runs face detection again on a manually cropped image; only a single face is accepted.
public class FaceCropPickListener2 implements OnImagePickCompleteListener {
    /**
     * Success listener of the first detection run; its
     * pickListener.choiceListener.clickListener.holder chain leads to the EditWeddingDatamanualNew
     * activity used here for the dialog, toasts, storage and adapter.
     */
    public final FaceDetectSuccessListener faceListener;

    public FaceCropPickListener2(FaceDetectSuccessListener faceListener) {
        this.faceListener = faceListener;
    }

    @Override
    public void onImagePickComplete(ArrayList<ImageItem> images) {
        try {
            // Only the first picked item is read, and its crop path is used rather than the
            // original file; an empty list throws here and the outer catch swallows it, so nothing
            // happens.
            String targetPath = images.get(0).getCropUrl();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeFile(targetPath, options);
            // decodeFile returns null when the file cannot be decoded; the method then ends
            // without a dialog or any message.
            if (bitmap != null) {
                ProgressDialog progressDialog = new ProgressDialog(this.faceListener.pickListener.choiceListener.clickListener.holder.owner);
                progressDialog.setMessage("Detecting faces...");
                // With cancel disabled, the dialog stays up until a callback below hands it to a
                // runnable posted to the UI thread.
                progressDialog.setCancelable(false);
                progressDialog.show();

                FaceDetectorOptions detectorOptions = new FaceDetectorOptions(
                        2,
                        1,
                        2,
                        2,
                        true,
                        0.15f,
                        null
                );
                // A new detector client is built for each pick and closed in both the success and
                // the failure callback.
                FaceDetector detector = FaceDetection.getClient(detectorOptions);
                // Rotation 0 passes the bitmap as decoded, with no orientation correction.
                InputImage image = InputImage.fromBitmap(bitmap, 0);
                detector.process(image)
                        .addOnSuccessListener(new OnSuccessListener() {
                            @Override
                            public void onSuccess(Object object) {
                                // The listener is raw, so the Task's List<Face> result arrives as
                                // Object and is cast back.
                                List<Face> faces = (List<Face>) object;
                                // Closing happens before any early return, so the detector is
                                // released on the toast paths as well as the save path.
                                detector.close();
                                faceListener.pickListener.choiceListener.clickListener.holder.owner.runOnUiThread(new DispatchRunnable2(FaceCropPickListener2.this, progressDialog, 0));
                                int count = faces.size();
                                // Both rejection branches return before anything is saved, leaving
                                // the slot's current image unchanged.
                                if (count == 0) {
                                    Toast.makeText(faceListener.pickListener.choiceListener.clickListener.holder.owner, "No Face Detected", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                if (count != 1) {
                                    Toast.makeText(faceListener.pickListener.choiceListener.clickListener.holder.owner, "Image Have Mutiple Face", Toast.LENGTH_LONG).show();
                                    return;
                                }

                                Face face = faces.get(0);
                                Bitmap cropped = bitmap;
                                try {
                                    // createBitmap throws when the bounding box reaches outside
                                    // the bitmap, for example a face at the edge with a negative
                                    // left value; the catch then keeps the whole image instead of
                                    // the face crop.
                                    cropped = Bitmap.createBitmap(
                                            bitmap,
                                            face.getBoundingBox().left,
                                            face.getBoundingBox().top,
                                            face.getBoundingBox().width(),
                                            face.getBoundingBox().height()
                                    );
                                } catch (Exception e) {
                                    cropped = bitmap;
                                }

                                if (cropped != null) {
                                    int croppedWidth = cropped.getWidth();
                                    int croppedHeight = cropped.getHeight();
                                    int targetWidth = 256;
                                    int targetHeight = 256;
                                    // Crops already within 256 by 256 keep their size. For
                                    // example, a 512 by 384 crop gives scale = min(256/512,
                                    // 256/384) = min(0.5, 0.667) = 0.5 and becomes 256 by 192,
                                    // keeping the aspect ratio.
                                    if (croppedWidth > targetWidth || croppedHeight > targetHeight) {
                                        float scale = Math.min((float) targetWidth / croppedWidth, (float) targetHeight / croppedHeight);
                                        Math.round((float) croppedWidth * scale);
                                        Math.round((float) croppedHeight * scale);
                                        Matrix matrix = new Matrix();
                                        matrix.postScale(scale, scale);
                                        Bitmap scaled;
                                        try {
                                            // The matrix applies the scale, and filter true
                                            // smooths the downsampled pixels; if scaling throws,
                                            // the unscaled crop is kept.
                                            scaled = Bitmap.createBitmap(cropped, 0, 0, croppedWidth, croppedHeight, matrix, true);
                                        } catch (Exception e2) {
                                            scaled = cropped;
                                        }
                                        if (scaled != null) {
                                            cropped = scaled;
                                        } else {
                                            Log.e("ResizeError", "Resizing bitmap failed");
                                        }
                                    }
                                } else {
                                    Log.e("NullBitmap", "Original bitmap is null");
                                }

                                // Output goes to MyCroppedImages under the app's internal files
                                // directory; mkdir creates only this one level beneath it.
                                File outputDir = new File(faceListener.pickListener.choiceListener.clickListener.holder.owner.getFilesDir(), "MyCroppedImages");
                                if (!outputDir.exists()) {
                                    outputDir.mkdir();
                                }
                                // The file name is the same on every run, so each save replaces
                                // the previous one; SavePickedImageListener writes the same path.
                                File outputFile = new File(outputDir, "cropped_image.png");
                                try {
                                    FileOutputStream fos = new FileOutputStream(outputFile);
                                    // Written at full size and quality 100; on any write error the
                                    // stack trace is printed and the adapter is not updated.
                                    cropped.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                    fos.close();
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                    return;
                                }

                                EditWeddingDatamanualNew owner = faceListener.pickListener.choiceListener.clickListener.holder.owner;
                                // The slot updated is whatever selectedIndex holds when this
                                // second detection finishes.
                                owner.adapter.updateImage(owner.selectedIndex, outputFile.getAbsolutePath());
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                // On failure the detector is closed and the dialog is passed, with
                                // the value 1, to a runnable on the UI thread; the slot is not
                                // touched.
                                detector.close();
                                faceListener.pickListener.choiceListener.clickListener.holder.owner.runOnUiThread(new FaceFailureToastRunnable(FaceCropPickListener2.this, progressDialog, 1));
                            }
                        });
            }
        } catch (Exception ignored) {
        }
    }
}
