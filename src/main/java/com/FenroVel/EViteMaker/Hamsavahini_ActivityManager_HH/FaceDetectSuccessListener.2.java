package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import face.FaceResult;
import imagecrop.CropLauncher;
import ui.ProgressDismissRunnable;

// Handles detected faces: exactly one face is cropped and saved, otherwise the manual crop screen is opened.
public class FaceDetectSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final FaceDetectionPickListener pickListener;
    public final ProgressDialog progressDialog;
    public final ArrayList<ImageItem> images;
    public final String sourcePath;

    public FaceDetectSuccessListener(FaceDetectionPickListener pickListener, ProgressDialog progressDialog, ArrayList<ImageItem> images, String sourcePath) {
        this.pickListener = pickListener;
        this.progressDialog = progressDialog;
        this.images = images;
        this.sourcePath = sourcePath;
    }

    @Override
    public void onSuccess(Object obj) {
        List<FaceResult> faces = (List<FaceResult>) obj;
        this.pickListener.choiceListener.clickListener.holder.owner.runOnUiThread(
                new ProgressDismissRunnable(this, this.progressDialog, 1)
        );

        int faceCount = faces.size();
        // No face: open the manual crop screen; SavePickedImageListener then saves the crop as it
        // is, with no second detection.
        if (faceCount == 0) {
            CropConfig config = new CropConfig();
            config.setCropRectMargin(50);
            config.saveInDCIM(false);
            config.setCircle(false);
            config.setCropStyle(1);
            config.setCropGapBackgroundColor(-1);
            config.setSingleCropCutNeedTop(true);
            String sourceUrl = this.images.get(0).getCropUrl();
            CropLauncher.crop(this.pickListener.choiceListener.clickListener.holder.owner, new Hamsavahini_WeChatPresenter_HH(), config, sourceUrl, new SavePickedImageListener(this));
            return;
        }

        // Exactly one face: crop it here, shrink it and save it without asking the user.
        if (faceCount == 1) {
            FaceResult face = faces.get(0);
            Bitmap source = BitmapFactory.decodeFile(this.sourcePath);
            Bitmap cropped;
            // If the face rectangle reaches past the bitmap edge, createBitmap throws and the
            // whole image is kept. A null decode also lands here and leaves cropped null.
            try {
                cropped = Bitmap.createBitmap(
                        source,
                        face.bounds.left,
                        face.bounds.top,
                        face.bounds.width(),
                        face.bounds.height()
                );
            } catch (Exception e) {
                cropped = source;
            }

            if (cropped != null) {
                int croppedWidth = cropped.getWidth();
                int croppedHeight = cropped.getHeight();
                int targetWidth = 256;
                int targetHeight = 256;
                // Shrinks only and keeps the aspect ratio; a crop no larger than 256 on either
                // side is kept as is. Example: 512x384 gives scale min(0.5, 0.667) = 0.5, so the
                // result is 256x192.
                if (croppedWidth > targetWidth || croppedHeight > targetHeight) {
                    float scale = Math.min((float) targetWidth / croppedWidth, (float) targetHeight / croppedHeight);
                    Math.round((float) croppedWidth * scale);
                    Math.round((float) croppedHeight * scale);
                    Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);
                    Bitmap scaled;
                    try {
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

            // The folder and file name are the same for every save path, so each save overwrites
            // the previous result.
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
            }

            EditWeddingDatamanualNew owner = this.pickListener.choiceListener.clickListener.holder.owner;
            // The slot updated is whatever selectedImageIndex holds when detection finishes.
            owner.adapter.updateImage(owner.selectedImageIndex, outputFile.getAbsolutePath());
            return;
        }

        // Two or more faces: open the manual crop screen; FaceCropPickListener2 then detects again
        // and accepts only a single face.
        CropConfig config = new CropConfig();
        config.setCropRectMargin(50);
        config.saveInDCIM(false);
        config.setCircle(false);
        config.setCropStyle(1);
        config.setCropGapBackgroundColor(-1);
        config.setSingleCropCutNeedTop(true);
        String sourceUrl = this.images.get(0).getCropUrl();
        CropLauncher.crop(this.pickListener.choiceListener.clickListener.holder.owner, new Hamsavahini_WeChatPresenter_HH(), config, sourceUrl,
                new FaceCropPickListener2(this));
    }
}
