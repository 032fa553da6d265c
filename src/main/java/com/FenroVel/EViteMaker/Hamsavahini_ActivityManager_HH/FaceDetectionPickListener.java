/*
 * Entry point after the gallery picker returns. It decodes the crop path of the first picked
 * image, shows a non-cancelable progress dialog on the owner activity and starts ML Kit face
 * detection. Results go to FaceDetectSuccessListener, which receives the dialog, the picked list
 * and the path, or to FaceDetectFailureListener, which receives the dialog. A completion listener
 * closes the detector whichever way the task ends. ImageSourceChoiceListener creates this
 * listener, and its chain of holders leads to the activity.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.util.ArrayList;
import java.util.List;

// Runs face detection on the picked image while a progress dialog is shown.
public class FaceDetectionPickListener implements OnImagePickCompleteListener {
    public final ImageSourceChoiceListener choiceListener;

    public FaceDetectionPickListener(ImageSourceChoiceListener choiceListener) {
        this.choiceListener = choiceListener;
    }

    @Override
    public void onImagePickComplete(ArrayList<ImageItem> images) {
        // No try block here, so an empty list makes get(0) throw out of this callback.
        String targetPath = images.get(0).getCropUrl();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(targetPath, options);

        ProgressDialog progressDialog = new ProgressDialog(this.choiceListener.clickListener.holder.owner);
        progressDialog.setMessage("Detecting faces...");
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
        // One client per pick; the completion listener added below releases it after success or
        // failure.
        final FaceDetector detector = FaceDetection.getClient(detectorOptions);
        InputImage image = InputImage.fromBitmap(bitmap, 0);

        // The success and failure listeners share the same dialog instance, so whichever one runs
        // is responsible for it.
        detector.process(image)
                .addOnSuccessListener(new FaceDetectSuccessListener(this, progressDialog, images, targetPath))
                .addOnFailureListener(new FaceDetectFailureListener(this, progressDialog))
                .addOnCompleteListener(new OnCompleteListener<List<Face>>() {
                    @Override
                    public void onComplete(Task<List<Face>> task) {
                        detector.close();
                    }
                });
    }
}
