/*
 * Routes a face count to one of three outcomes for two kinds of caller. The constructor used
 * decides which fields are set: the handler form fills handler, imageData and imagePath, the
 * picker form fills pickListener, images and sourcePath, and the rest stay null. onSuccess checks
 * pickListener first and sends picker results to onPickedImageFaces. Both paths share the same
 * crop, 256 px shrink and save steps, but they reach the editor through different owner chains and
 * update it through imageUpdater or adapter respectively.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.face.Face;
import com.shafi.basic_image_picker.model.BasicImageData;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.callbacks.DeferredTaskRunnable;
import com.ypx.imagepicker.ImagePicker;
import ui.ProgressDismissRunnable;

/**
 * Acts on the face detection result for a chosen photo. Zero faces opens a manual crop. One face
 * is cut out automatically. More than one face opens a crop that is checked again. It is built
 * either for a photo returned to the editor (handler) or for one from the in-app picker
 * (pickListener).
 */
public class FaceDetectSuccessListener implements OnSuccessListener {
    /**
     * Set only by the first constructor; the handler path reaches the editor through
     * handler.owner.
     */
    public final FaceDetectResultHandler handler;
    /**
     * Set only by the second constructor; when non-null it sends onSuccess to the picker path.
     */
    public final FaceDetectionPickListener pickListener;
    public final ProgressDialog progressDialog;
    public final BasicImageData imageData;
    public final ArrayList<ImageItem> images;
    /**
     * File decoded for the automatic one-face cut on the handler path; the manual crops start from
     * imageData's path instead.
     */
    public final String imagePath;
    /**
     * Picker-path counterpart of imagePath; manual crops there start from the first item's crop
     * URL instead.
     */
    public final String sourcePath;

    public FaceDetectSuccessListener(FaceDetectResultHandler faceDetectResultHandler, ProgressDialog progressDialog, BasicImageData basicImageData, String str) {
        this.handler = faceDetectResultHandler;
        this.pickListener = null;
        this.progressDialog = progressDialog;
        this.imageData = basicImageData;
        this.images = null;
        this.imagePath = str;
        this.sourcePath = null;
    }

    public FaceDetectSuccessListener(FaceDetectionPickListener pickListener, ProgressDialog progressDialog, ArrayList<ImageItem> images, String sourcePath) {
        this.handler = null;
        this.pickListener = pickListener;
        this.progressDialog = progressDialog;
        this.imageData = null;
        this.images = images;
        this.imagePath = null;
        this.sourcePath = sourcePath;
    }

    @Override
    public void onSuccess(Object obj) {
        // A photo from the in-app picker has its own crop listeners.
        if (this.pickListener != null) {
            onPickedImageFaces(obj);
            return;
        }
        List<Face> list = (List<Face>) obj;
        // The dialog is handed to DeferredTaskRunnable on the UI thread before any branch runs, so
        // every outcome passes through it.
        this.handler.owner.runOnUiThread(new DeferredTaskRunnable(this, this.progressDialog, 0));
        int faceCount = list.size();

        if (faceCount == 0) {
            // No face found: a manual crop of the original photo opens, and
            // CroppedImagePickListener saves whatever the user cuts without checking it for faces.
            CropConfig cropConfig = new CropConfig();
            cropConfig.setCropRectMargin(50);
            cropConfig.saveInDCIM(false);
            cropConfig.setCircle(false);
            cropConfig.setCropStyle(1);
            cropConfig.setCropGapBackgroundColor(-1);
            cropConfig.setSingleCropCutNeedTop(true);
            String path = this.imageData.getPath();
            ImagePicker.crop(this.handler.owner, new Hamsavahini_WeChatPresenter_HH(), cropConfig, path, new CroppedImagePickListener(this));
            return;
        } else if (faceCount == 1) {

            Face faceResult = list.get(0);
            Matrix matrix;
            // The whole photo is decoded again from imagePath with default options, so at full
            // resolution.
            Bitmap faceBitmap = BitmapFactory.decodeFile(this.imagePath);
            // Crop the face from the bitmap using the bounding box of the detected face
            Bitmap bitmap = faceBitmap;
            try {
                Rect rect = faceResult.getBoundingBox();
                // If the box lies partly outside the bitmap, createBitmap throws and bitmap stays
                // the full photo, which is then shrunk and saved.
                bitmap = Bitmap.createBitmap(faceBitmap, rect.left, rect.top, rect.width(), faceResult.getBoundingBox().height());
            } catch (Exception e) {
            }
            if (bitmap != null) {
                int originalWidth = bitmap.getWidth();
                int originalHeight = bitmap.getHeight();
                // Example: a 300x600 face box gives ratio min(0.853, 0.427) = 0.427, so the image
                // becomes about 128x256. Boxes within 256x256 are not scaled.
                if (originalWidth > 256 || originalHeight > 256) {
                    float maxSize = 256;
                    float ratio = Math.min(maxSize / (float) originalWidth, maxSize / (float) originalHeight);
                    Math.round(ratio * (float) originalWidth);
                    Math.round(ratio * (float) originalHeight);
                    matrix = new Matrix();
                    matrix.postScale(ratio, ratio);
                    Bitmap resizedBitmap = null;
                    try {
                        // Filtered scaling; if it throws, the unscaled crop is kept.
                        resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, matrix, true);
                    } catch (Exception e3) {
                        resizedBitmap = bitmap;
                    }
                    if (resizedBitmap != null) {
                        bitmap = resizedBitmap;
                    } else {
                        Log.e("ResizeError", "Resizing bitmap failed");
                    }
                }
            } else {
                Log.e("NullBitmap", "Original bitmap is null");
            }
            File mediaStorageDir = new File(handler.owner.getFilesDir(), "MyCroppedImages");
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdir();
            }
            // Fixed file name: each save overwrites the last one, and the slot stores only the
            // path.
            File outputFile = new File(mediaStorageDir, "cropped_image.png");
            try {
                FileOutputStream fos = new FileOutputStream(outputFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                // A failed write leaves the selected slot unchanged.
                return;
            }

            EditWeddingDatamanualNew editWeddingDatamanualNew = handler.owner;
            // The slot is whatever the editor's selectedIndex holds when detection finishes.
            editWeddingDatamanualNew.imageUpdater.updateImage(editWeddingDatamanualNew.selectedIndex, outputFile.getAbsolutePath());
        } else {
            // Several faces: a manual crop opens, and FaceCropPickListener runs detection again on
            // the cut and saves it only if exactly one face remains.
            CropConfig cropConfig = new CropConfig();
            cropConfig.setCropRectMargin(50);
            cropConfig.saveInDCIM(false);
            cropConfig.setCircle(false);
            cropConfig.setCropStyle(1);
            cropConfig.setCropGapBackgroundColor(-1);
            cropConfig.setSingleCropCutNeedTop(true);
            String path = this.imageData.getPath();
            ImagePicker.crop(this.handler.owner, new Hamsavahini_WeChatPresenter_HH(), cropConfig, path, new FaceCropPickListener(this));

        }
    }

    /**
     * The same rules for a photo from the in-app picker (FaceDetectionPickListener): its crops come
     * back to SavePickedImageListener and FaceCropPickListener2.
     */
    public void onPickedImageFaces(Object obj) {
        List<Face> faces = (List<Face>) obj;
        // Same hand-off as on the handler path, but through ProgressDismissRunnable with 1 as its
        // last argument and through the picker's owner chain.
        this.pickListener.choiceListener.clickListener.holder.owner.runOnUiThread(
                new ProgressDismissRunnable(this, this.progressDialog, 1)
        );

        int faceCount = faces.size();
        if (faceCount == 0) {
            CropConfig config = new CropConfig();
            config.setCropRectMargin(50);
            config.saveInDCIM(false);
            config.setCircle(false);
            config.setCropStyle(1);
            config.setCropGapBackgroundColor(-1);
            config.setSingleCropCutNeedTop(true);
            // The crop starts from the first picked item's crop URL; SavePickedImageListener
            // receives the user's cut.
            String sourceUrl = this.images.get(0).getCropUrl();
            ImagePicker.crop(this.pickListener.choiceListener.clickListener.holder.owner, new Hamsavahini_WeChatPresenter_HH(), config, sourceUrl, new SavePickedImageListener(this));
            return;
        }

        if (faceCount == 1) {
            Face face = faces.get(0);
            // Unlike the manual branches, the automatic cut decodes sourcePath, not the item's
            // crop URL.
            Bitmap source = BitmapFactory.decodeFile(this.sourcePath);
            Bitmap cropped;
            try {
                cropped = Bitmap.createBitmap(
                        source,
                        face.getBoundingBox().left,
                        face.getBoundingBox().top,
                        face.getBoundingBox().width(),
                        face.getBoundingBox().height()
                );
            } catch (Exception e) {
                // An out-of-bounds box makes createBitmap throw, and the whole source is then
                // used.
                cropped = source;
            }

            if (cropped != null) {
                int croppedWidth = cropped.getWidth();
                int croppedHeight = cropped.getHeight();
                int targetWidth = 256;
                int targetHeight = 256;
                // Same 256 px bound as on the handler path: a 1024x512 crop scales by 0.25 to
                // 256x128.
                if (croppedWidth > targetWidth || croppedHeight > targetHeight) {
                    float scale = Math.min((float) targetWidth / croppedWidth, (float) targetHeight / croppedHeight);
                    Math.round((float) croppedWidth * scale);
                    Math.round((float) croppedHeight * scale);
                    Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);
                    Bitmap scaled;
                    try {
                        // If scaling throws, the unscaled crop is kept.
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

            File outputDir = new File(this.pickListener.choiceListener.clickListener.holder.owner.getFilesDir(), "MyCroppedImages");
            if (!outputDir.exists()) {
                outputDir.mkdir();
            }
            File outputFile = new File(outputDir, "cropped_image.png");
            try {
                FileOutputStream fos = new FileOutputStream(outputFile);
                cropped.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (Exception e3) {
                e3.printStackTrace();
                // A write failure returns before the adapter is touched.
                return;
            }

            // The picker path updates through owner.adapter rather than imageUpdater.
            EditWeddingDatamanualNew owner = this.pickListener.choiceListener.clickListener.holder.owner;
            // The slot updated is whatever selectedIndex holds when detection finishes.
            owner.adapter.updateImage(owner.selectedIndex, outputFile.getAbsolutePath());
            return;
        }

        // Reached only with two or more faces; the manual crop's result goes to
        // FaceCropPickListener2.
        CropConfig config = new CropConfig();
        config.setCropRectMargin(50);
        config.saveInDCIM(false);
        config.setCircle(false);
        config.setCropStyle(1);
        config.setCropGapBackgroundColor(-1);
        config.setSingleCropCutNeedTop(true);
        String sourceUrl = this.images.get(0).getCropUrl();
        ImagePicker.crop(this.pickListener.choiceListener.clickListener.holder.owner, new Hamsavahini_WeChatPresenter_HH(), config, sourceUrl,
                new FaceCropPickListener2(this));
    }
}
