package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.shafi.basic_image_picker.model.BasicImageData;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.callbacks.DeferredTaskRunnable;
import crop.CropLauncher;
import face.FaceResult;

/**
 * Acts on the face detection result for a chosen photo. Zero faces opens a manual crop. One face
 * is cut out automatically. More than one face opens a crop that is checked again.
 */
public class FaceDetectSuccessListener implements OnSuccessListener {
    public final EditWeddingDatamanualNew.FaceDetectResultHandler handler;
    public final ProgressDialog progressDialog;
    public final BasicImageData imageData;
    public final String imagePath;

    public FaceDetectSuccessListener(EditWeddingDatamanualNew.FaceDetectResultHandler faceDetectResultHandler, ProgressDialog progressDialog, BasicImageData basicImageData, String str) {
        this.handler = faceDetectResultHandler;
        this.progressDialog = progressDialog;
        this.imageData = basicImageData;
        this.imagePath = str;
    }

    @Override
    public void onSuccess(Object obj) {
        List<FaceResult> list = (List<FaceResult>) obj;
        // The dialog is handed off on the UI thread before branching, so it is released whichever
        // branch runs.
        this.handler.this$0.runOnUiThread(new DeferredTaskRunnable(this, this.progressDialog, 0));
        int faceCount = list.size();

        if (faceCount == 0) {
            // Both crop branches use the same crop settings and differ only in which listener
            // receives the result.
            CropConfig cropConfig = new CropConfig();
            cropConfig.setCropRectMargin(50);
            cropConfig.saveInDCIM(false);
            cropConfig.setCircle(false);
            cropConfig.setCropStyle(1);
            cropConfig.setCropGapBackgroundColor(-1);
            cropConfig.setSingleCropCutNeedTop(true);
            String path = this.imageData.getPath();
            // With no face, the user's crop goes to CroppedImagePickListener and is accepted
            // without another detection.
            CropLauncher.crop(this.handler.this$0, new Hamsavahini_WeChatPresenter_HH(), cropConfig, path, new CroppedImagePickListener(this));
            return;
        } else if (faceCount == 1) {

            FaceResult faceResult = list.get(0);
            Matrix matrix;
            // The face box is applied to the bitmap decoded from imagePath, so imagePath must be
            // the same image the detector ran on.
            Bitmap faceBitmap = BitmapFactory.decodeFile(this.imagePath);
            // Crop the face from the bitmap using the bounding box of the detected face
            Bitmap bitmap = faceBitmap;
            try {
                Rect rect = faceResult.boundingBox;
                // If the box extends past the bitmap edges, createBitmap throws and the whole
                // image is kept.
                bitmap = Bitmap.createBitmap(faceBitmap, rect.left, rect.top, rect.width(), faceResult.boundingBox.height());
            } catch (Exception e) {
            }
            if (bitmap != null) {
                int originalWidth = bitmap.getWidth();
                int originalHeight = bitmap.getHeight();
                // Same cap as for crops: the longer side becomes 256. For example, 300x600 gives a
                // ratio of about 0.427 and a result of about 128x256.
                if (originalWidth > 256 || originalHeight > 256) {
                    float maxSize = 256;
                    float ratio = Math.min(maxSize / (float) originalWidth, maxSize / (float) originalHeight);
                    Math.round(ratio * (float) originalWidth);
                    Math.round(ratio * (float) originalHeight);
                    matrix = new Matrix();
                    matrix.postScale(ratio, ratio);
                    Bitmap resizedBitmap = null;
                    try {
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
            File mediaStorageDir = new File(handler.this$0.getFilesDir(), "MyCroppedImages");
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdir();
            }
            // This is the same fixed output file as the crop listeners, so it is overwritten on
            // every selection.
            File outputFile = new File(mediaStorageDir, "cropped_image.png");
            try {
                FileOutputStream fos = new FileOutputStream(outputFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            EditWeddingDatamanualNew editWeddingDatamanualNew = handler.this$0;
            editWeddingDatamanualNew.imageUpdater.updateImage(editWeddingDatamanualNew.selectedIndex, outputFile.getAbsolutePath());
        } else {
            CropConfig cropConfig = new CropConfig();
            cropConfig.setCropRectMargin(50);
            cropConfig.saveInDCIM(false);
            cropConfig.setCircle(false);
            cropConfig.setCropStyle(1);
            cropConfig.setCropGapBackgroundColor(-1);
            cropConfig.setSingleCropCutNeedTop(true);
            String path = this.imageData.getPath();
            // With several faces the user crops one out, and FaceCropPickListener checks that the
            // crop has exactly one face.
            CropLauncher.crop(this.handler.this$0, new Hamsavahini_WeChatPresenter_HH(), cropConfig, path, new FaceCropPickListener(this));

        }
    }

}
