/*
 * Handles the crop the user makes after a photo showed several faces: it decodes the cropped file,
 * runs ML Kit face detection on it again and acts on the new count. No face or several faces only
 * show a Toast. Exactly one face is cut out by its bounding box, shrunk to fit within 256 px,
 * written as a JPEG to the app's private MyCroppedImages folder and set into the editor's selected
 * slot through imageUpdater. A ProgressDialog covers the detection, and it is handed to a runnable
 * on the UI thread when the task succeeds or fails.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.widget.Toast;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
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

import app.callbacks.CallbackRunnable;
import app.callbacks.StreamRunnable;

public class FaceCropPickListener implements OnImagePickCompleteListener {
    public final FaceDetectSuccessListener successListener;

    public FaceCropPickListener(FaceDetectSuccessListener successListener) {
        this.successListener = successListener;
    }

    @Override
    public void onImagePickComplete(ArrayList<ImageItem> arrayList) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // Only the first item's cropped file is read. A null decode skips everything, and any
            // exception, including one from an empty list, ends the call silently.
            Bitmap decodeFile = BitmapFactory.decodeFile(((ImageItem) arrayList.get(0)).getCropUrl(), options);
            if (decodeFile != null) {
                final ProgressDialog progressDialog = new ProgressDialog(this.successListener.handler.owner);
                progressDialog.setMessage("Detecting faces...");
                // Non-cancelable, so only code can close it; both task listeners pass it to a
                // runnable on the UI thread.
                progressDialog.setCancelable(false);
                progressDialog.show();

               // Create face detector options
                FaceDetectorOptions options1 = new FaceDetectorOptions(
                        2,
                        1,
                        2,
                        2,
                        true,
                        0.15f,
                        null
                );

// Create face detector
                final FaceDetector faceDetector = FaceDetection.getClient(options1);
                // Rotation 0 tells ML Kit to analyse the bitmap as decoded, without turning it.
                InputImage fromBitmap = InputImage.fromBitmap(decodeFile, 0);
                faceDetector
                        .process(fromBitmap)

                        .addOnSuccessListener(new OnSuccessListener() {
                            @Override
                            public void onSuccess(Object o) {
                                // The task yields a list of Face. Play services tasks call
                                // listeners added without an executor on the main thread, so the
                                // Toasts and UI calls below run there.
                                List<Face> faces = (List<Face>) o;
                                successListener.handler.owner.runOnUiThread(new StreamRunnable(FaceCropPickListener.this, progressDialog, 0));
                                // The detector is closed once its single use ends, on the success
                                // and the failure path alike.
                                faceDetector.close();
                                int faceCount = faces.size();
                                // Starts as the whole decoded image, which is what gets saved if
                                // the crop below throws.
                                Bitmap faceBitmap = decodeFile;
                                if (faceCount == 0) {
                                    Toast.makeText(successListener.handler.owner, "No Face Detected", Toast.LENGTH_LONG).show();
                                    return;
                                } else if (faceCount == 1) {
                                    // Single face: crop it, shrink it to at most 256 px and save it
                                    Face faceResult = faces.get(0);
                                    Bitmap bitmap = decodeFile;
                                    try {
                                        Rect rect = faceResult.getBoundingBox();
                                        // createBitmap throws when the box reaches outside the
                                        // bitmap, for example a negative left for a face at the
                                        // edge; the catch then leaves faceBitmap as the full
                                        // image.
                                        faceBitmap = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), faceResult.getBoundingBox().height());
                                    } catch (Exception e) {
                                    }
                                    if (faceBitmap != null) {
                                        int originalWidth = faceBitmap.getWidth();
                                        int originalHeight = faceBitmap.getHeight();
                                        // Worked example: a 512x384 crop gives ratio min(0.5,
                                        // 0.667) = 0.5, so the saved image is 256x192. A 200x150
                                        // crop is saved unchanged.
                                        if (originalWidth > 256 || originalHeight > 256) {
                                            float maxSize = 256;
                                            float ratio = Math.min(maxSize / (float) originalWidth, maxSize / (float) originalHeight);
                                            Math.round(ratio * (float) originalWidth);
                                            Math.round(ratio * (float) originalHeight);
                                            Matrix matrix = new Matrix();
                                            matrix.postScale(ratio, ratio);
                                            Bitmap resizedBitmap = null;
                                            try {
                                                // The final true asks for filtered scaling; if
                                                // scaling throws, the unscaled crop is kept.
                                                resizedBitmap = Bitmap.createBitmap(faceBitmap, 0, 0, originalWidth, originalHeight, matrix, true);
                                            } catch (Exception e) {
                                                resizedBitmap = faceBitmap;
                                            }
                                            if (resizedBitmap != null) {
                                                faceBitmap = resizedBitmap;
                                            } else {
                                                Log.e("ResizeError", "Resizing bitmap failed");
                                            }
                                        }
                                    } else {
                                        Log.e("NullBitmap", "Original bitmap is null");
                                    }

                                    // Save the cropped/resized bitmap
                                    File mediaStorageDir = new File(successListener.handler.owner.getFilesDir(), "MyCroppedImages");
                                    if (!mediaStorageDir.exists()) {
                                        mediaStorageDir.mkdir();
                                    }
                                    // Fixed name: each save overwrites the previous one, and the
                                    // editor receives only the path, not the bitmap.
                                    File outputFile = new File(mediaStorageDir, "cropped_image.png");
                                    try {
                                        FileOutputStream fos = new FileOutputStream(outputFile);
                                        faceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                        fos.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // A write failure returns before updateImage, so the slot
                                        // keeps its old image.
                                        return;
                                    }

                                    EditWeddingDatamanualNew editWeddingDatamanualNew = successListener.handler.owner;
                                    // selectedIndex is read now, when detection finishes, so the
                                    // slot selected at that moment receives the image.
                                    editWeddingDatamanualNew.imageUpdater.updateImage(editWeddingDatamanualNew.selectedIndex, outputFile.getAbsolutePath());
                                    return;
                                } else {
                                    // Several faces again: the user is told and nothing is saved;
                                    // no new crop is opened.
                                    Toast.makeText(successListener.handler.owner, "Image Have Mutiple Face", Toast.LENGTH_LONG).show();
                                    return;
                                }


                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                // On failure the dialog goes to CallbackRunnable on the UI thread
                                // and no image is saved.
                                successListener.handler.owner.runOnUiThread(new CallbackRunnable(FaceCropPickListener.this, progressDialog, 0));
                                faceDetector.close();
                            }
                        });
            }
        } catch (Exception e) {
        }
    }
}
