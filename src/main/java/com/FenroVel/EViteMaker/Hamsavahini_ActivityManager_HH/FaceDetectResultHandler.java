/*
 * Handles the image picker's result by decoding the chosen file into an ARGB_8888 bitmap and
 * running ML Kit face detection on it behind a progress dialog the user can't cancel. Success goes
 * to FaceDetectSuccessListener and failure to ProgressFailureListener, and each one receives the
 * dialog. The complete listener closes the detector after either outcome.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.shafi.basic_image_picker.model.BasicImageData;

public class FaceDetectResultHandler implements ActivityResultCallback<ActivityResult> {
    public final EditWeddingDatamanualNew owner;

    public FaceDetectResultHandler(EditWeddingDatamanualNew owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK; a cancelled pick or a result without data does nothing.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                // The picker is expected to return its selection serialized under the
                // "BasicImageData" extra.
                BasicImageData basicImageData = (BasicImageData) intent.getSerializableExtra("BasicImageData");
                String path = basicImageData.getPath();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                ProgressDialog progressDialog = new ProgressDialog(this.owner);
                progressDialog.setMessage("Detecting faces...");
                progressDialog.setCancelable(false);
                // This method never dismisses the dialog; only the listeners it is handed to keep
                // a reference to it.
                progressDialog.show();
                FaceDetector faceDetectorImpl = FaceDetection.getClient(new FaceDetectorOptions(2, 1, 2, 2, true, 0.15f, null));
                // Rotation 0 means the bitmap is analysed as decoded, without turning it.
                InputImage inputImage = InputImage.fromBitmap(bitmap, 0);
                faceDetectorImpl.process(inputImage).addOnSuccessListener(new FaceDetectSuccessListener(this, progressDialog, basicImageData, path))
                        .addOnFailureListener(new ProgressFailureListener(this, progressDialog))
                        .addOnCompleteListener(task -> faceDetectorImpl.close());
            }
        }
    }
}
