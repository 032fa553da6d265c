package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.d1_2;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_WeChatPresenter_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.common.collect.e3_2;
import com.google.mlkit.vision.face.internal.FaceDetectorImpl;
import com.razorpay.h1_2;
import com.razorpay.n0_2;
import com.shafi.basic_image_picker.model.BasicImageData;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Poster editor screen that acts as its own click, seek bar and sticker touch listener; its face
 * flow fills the slot at selectnumforownface in mcustomAdapter.
 */
public class Tatparaya_CreatePosterActivity_TT extends Tatparaya_BaseActivity_TT implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, Tatparaya_GetSnapListenerData_TT, Tatparaya_OnSetImageSticker_TT, Tatparaya_StickerView_TT.TouchEventListener, Tatparaya_AutofitTextRel_TT.TouchEventListener, h1_2, n0_2 {
    /**
     * Adapter slot that receives the face crop; it is read when the detection callback finishes,
     * so changing it while detection runs sends the image to the new slot.
     */
    public int selectnumforownface = 0;
    private int min = 0;
    private CustomAdapter mcustomAdapter;

    // Receives the picked photo, looks for faces in it and stores a face crop for the selected slot
    private final ActivityResultLauncher<Intent> customLaunchercaricature = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Cancelled picks and results without data leave every slot as it is.
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            // The picker must return its result under the "BasicImageData" extra;
                            // its path is used both for detection and for the crop screen.
                            BasicImageData image = (BasicImageData) data.getSerializableExtra("BasicImageData");
                            String need_crop_image_url = image.getPath();

                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                            Bitmap pickedBitmap = BitmapFactory.decodeFile(need_crop_image_url, options);

                            // Create an indeterminate ProgressDialog
                            ProgressDialog progressDialog = new ProgressDialog(Tatparaya_CreatePosterActivity_TT.this);
                            progressDialog.setMessage("Detecting faces...");
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            progressDialog.setIndeterminate(true);

                            // Set a custom image for the spinner using setIndeterminateDrawable
                            Drawable spinnerDrawable = getResources().getDrawable(2131231573, null);
                            progressDialog.setIndeterminateDrawable(spinnerDrawable);

                            // Not cancelable, so the user cannot close the spinner while detection
                            // runs; both the success and failure listeners dismiss it.
                            progressDialog.setCancelable(false);
                            progressDialog.show();

                            // A new detector is built for each pick, with the same settings as the
                            // one used after a manual crop.
                            mg.c_2 faceDetector = e3_2.n(new mg.d_2(2, 1, 2, 2, true, 0.15F, null));

                            kg.a_2 image0e2 = kg.a_2.a(pickedBitmap, 0);

                            ((FaceDetectorImpl) faceDetector).m(image0e2)
                                    .addOnSuccessListener(
                                            new OnSuccessListener<List<mg.a_2>>() {
                                                @Override
                                                public void onSuccess(List<mg.a_2> faces) {
                                                    // After the face detection process, dismiss the ProgressDialog
                                                    progressDialog.dismiss();

                                                    // Zero faces goes to a manual crop that is saved
                                                    // without another check, one face is cropped
                                                    // automatically, and several faces go to a manual
                                                    // crop that must then contain exactly one face.
                                                    int numberOfFaces = faces.size();
                                                    if (numberOfFaces == 0) {
                                                        CropConfig cropConfig = new CropConfig();
                                                        // Same crop settings as the several-faces branch: a
                                                        // rectangle with a white fill for gaps, not saved to
                                                        // DCIM.
                                                        cropConfig.setCropRectMargin(50);
                                                        cropConfig.saveInDCIM(false);
                                                        cropConfig.setCircle(false); // Square Circle Cropping or not
                                                        cropConfig.setCropStyle(1);
                                                        cropConfig.setCropGapBackgroundColor(Color.WHITE); //Filling color of filling gap
                                                        cropConfig.setSingleCropCutNeedTop(true);

                                                        String path = image.getPath();

                                                        // Handle no faces detected
                                                        gk.a_2.b(Tatparaya_CreatePosterActivity_TT.this, new Hamsavahini_WeChatPresenter_HH(), cropConfig, path, new OnImagePickCompleteListener() {
                                                            @Override
                                                            public void onImagePickComplete(ArrayList<ImageItem> list) {
                                                                try {
                                                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                                                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                                                    // Only the first returned item is used; its crop
                                                                    // path is decoded.
                                                                    Bitmap bitmap1 = BitmapFactory.decodeFile(list.get(0).getCropUrl(), options);
                                                                    if (bitmap1 != null) {
                                                                        // All three branches write to this one file name, so
                                                                        // each new face crop replaces the last one on disk
                                                                        // while earlier slots keep the same path.
                                                                        File myDir = new File(getFilesDir(), "MyCroppedImages");
                                                                        if (!myDir.exists()) {
                                                                            myDir.mkdir();  // Create a directory if it doesn't exist
                                                                        }

                                                                        // Define the file name and create the file
                                                                        File file = new File(myDir, "cropped_image.png");
                                                                        try {
                                                                            FileOutputStream outStream = new FileOutputStream(file);
                                                                            // Full quality, so saving adds no further loss
                                                                            // before the slot shows it.
                                                                            bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, outStream);  // Save the Bitmap to the file
                                                                            outStream.close();// Close the FileOutputStream
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        // Called even when the write above threw, with the
                                                                        // same path.
                                                                        mcustomAdapter.updateImage(selectnumforownface, file.getAbsolutePath());
                                                                    }
                                                                } catch (Exception ex) {
                                                                }

                                                            }
                                                        });

                                                    } else if (numberOfFaces == 1) {

                                                        mg.a_2 face = faces.get(0); // Get the first face
                                                        // Decoded again from the same file that detection
                                                        // ran on, so the face box coordinates line up with
                                                        // this bitmap's pixels.
                                                        Bitmap originalBitmap = BitmapFactory.decodeFile(need_crop_image_url);

                                                        // Starts as the whole picture, so when the face box
                                                        // reaches past the bitmap edge or has a negative
                                                        // corner, createBitmap throws and the uncropped
                                                        // image is kept.
                                                        Bitmap cropGridBitmap = originalBitmap;
                                                        try {
                                                            cropGridBitmap = Bitmap.createBitmap(originalBitmap,
                                                                    (int) face.a.left,
                                                                    (int) face.a.top,
                                                                    (int) (face.a.width()),
                                                                    (int) (face.a.height()));
                                                        } catch (Exception e) {

                                                        }

                                                        // A failed crop keeps the full decoded image.
                                                        if (cropGridBitmap != null) {
                                                            int targetWidth = 256;  // Desired width for the crop
                                                            int targetHeight = 256; // Desired height for the crop

                                                            // Resize the bitmap if needed
                                                            if (cropGridBitmap.getWidth() > targetWidth || cropGridBitmap.getHeight() > targetHeight) {
                                                                // Scales by the tighter side so the aspect ratio is
                                                                // kept, e.g. a 512x384 face gives min(0.5, 0.667) =
                                                                // 0.5 and a 256x192 result; crops already within
                                                                // 256x256 are left as they are.
                                                                float scale = Math.min((float) targetWidth / cropGridBitmap.getWidth(), (float) targetHeight / cropGridBitmap.getHeight());
                                                                int scaledWidth = Math.round(cropGridBitmap.getWidth() * scale);
                                                                int scaledHeight = Math.round(cropGridBitmap.getHeight() * scale);

                                                                Matrix matrix = new Matrix();
                                                                matrix.postScale(scale, scale);
                                                                Bitmap scaledBitmap;
                                                                try {
                                                                    // The filter flag makes the downscale smooth rather
                                                                    // than nearest-pixel.
                                                                    scaledBitmap = Bitmap.createBitmap(cropGridBitmap, 0, 0, cropGridBitmap.getWidth(), cropGridBitmap.getHeight(), matrix, true);
                                                                } catch (Exception e) {
                                                                    // If resizing fails, keep the original bitmap
                                                                    scaledBitmap = cropGridBitmap;
                                                                }
                                                                if (scaledBitmap != null) {
                                                                    cropGridBitmap = scaledBitmap;
                                                                } else {
                                                                    Log.e("ResizeError", "Resizing bitmap failed");
                                                                }
                                                            }
                                                        } else {
                                                            Log.e("NullBitmap", "Original bitmap is null");
                                                        }

                                                        File myDir = new File(getFilesDir(), "MyCroppedImages");
                                                        if (!myDir.exists()) {
                                                            myDir.mkdir();  // Create a directory if it doesn't exist
                                                        }

                                                        // Define the file name and create the file
                                                        File file = new File(myDir, "cropped_image.png");
                                                        try {
                                                            FileOutputStream outStream = new FileOutputStream(file);
                                                            cropGridBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);  // Save the Bitmap to the file
                                                            outStream.close();// Close the FileOutputStream
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        // Called even when the write above threw, with the
                                                        // same path.
                                                        mcustomAdapter.updateImage(selectnumforownface, file.getAbsolutePath());
                                                    } else {

                                                        // Same crop settings as the no-face branch, so both
                                                        // manual crops look alike.
                                                        CropConfig cropConfig = new CropConfig();
                                                        cropConfig.setCropRectMargin(50);
                                                        cropConfig.saveInDCIM(false);
                                                        cropConfig.setCircle(false); // Square Circle Cropping or not
                                                        cropConfig.setCropStyle(1);
                                                        cropConfig.setCropGapBackgroundColor(Color.WHITE); //Filling color of filling gap
                                                        cropConfig.setSingleCropCutNeedTop(true);

                                                        String path = image.getPath();

                                                        // Several faces: let the user crop one and detect again
                                                        gk.a_2.b(Tatparaya_CreatePosterActivity_TT.this, new Hamsavahini_WeChatPresenter_HH(), cropConfig, path, new OnImagePickCompleteListener() {
                                                            @Override
                                                            public void onImagePickComplete(ArrayList<ImageItem> list) {
                                                                try {
                                                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                                                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                                                    // Only the first returned item is used; its crop
                                                                    // path is decoded.
                                                                    Bitmap bitmap1 = BitmapFactory.decodeFile(list.get(0).getCropUrl(), options);

                                                                    if (bitmap1 != null) {
                                                                        // A separate dialog for the second detection pass;
                                                                        // the first one is already dismissed.
                                                                        ProgressDialog progressDialog = new ProgressDialog(Tatparaya_CreatePosterActivity_TT.this);
                                                                        progressDialog.setMessage("Detecting faces...");
                                                                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                                                        progressDialog.setIndeterminate(true);

                                                                        // Set a custom image for the spinner using setIndeterminateDrawable
                                                                        Drawable spinnerDrawable = getResources().getDrawable(2131231573, null);
                                                                        progressDialog.setIndeterminateDrawable(spinnerDrawable);

                                                                        progressDialog.setCancelable(false);
                                                                        progressDialog.show();

                                                                        mg.c_2 faceDetector = e3_2.n(new mg.d_2(2, 1, 2, 2, true, 0.15F, null));

                                                                        // Detection is run on the crop so the result
                                                                        // reflects only what the user kept.
                                                                        kg.a_2 image0e2 = kg.a_2.a(bitmap1, 0);

                                                                        ((FaceDetectorImpl) faceDetector).m(image0e2)
                                                                                .addOnSuccessListener(
                                                                                        new OnSuccessListener<List<mg.a_2>>() {
                                                                                            @Override
                                                                                            public void onSuccess(List<mg.a_2> faces) {
                                                                                                // After the face detection process, dismiss the ProgressDialog
                                                                                                progressDialog.dismiss();

                                                                                                int numberOfFaces = faces.size();
                                                                                                if (numberOfFaces == 0) {
                                                                                                    // No slot is updated when the user's crop still has
                                                                                                    // no face.
                                                                                                    d1_2.f(Tatparaya_CreatePosterActivity_TT.this, "No Face Detected", 1);

                                                                                                } else if (numberOfFaces == 1) {

                                                                                                    mg.a_2 face = faces.get(0); // Get the first face
                                                                                                    // Detection here ran on the crop, not the original
                                                                                                    // file, so the face box is relative to bitmap1 and
                                                                                                    // must be applied to it.
                                                                                                    Bitmap originalBitmap = bitmap1;

                                                                                                    Bitmap cropGridBitmap = originalBitmap;
                                                                                                    try {
                                                                                                        // Falls back to the whole crop when the face box
                                                                                                        // lies partly outside bitmap1.
                                                                                                        cropGridBitmap = Bitmap.createBitmap(originalBitmap,
                                                                                                                (int) face.a.left,
                                                                                                                (int) face.a.top,
                                                                                                                (int) (face.a.width()),
                                                                                                                (int) (face.a.height()));
                                                                                                    } catch (Exception e) {

                                                                                                    }

                                                                                                    if (cropGridBitmap != null) {
                                                                                                        int targetWidth = 256;  // Desired width for the crop
                                                                                                        int targetHeight = 256; // Desired height for the crop

                                                                                                        // Resize the bitmap if needed
                                                                                                        if (cropGridBitmap.getWidth() > targetWidth || cropGridBitmap.getHeight() > targetHeight) {
                                                                                                            // Same fit as the single-face path: the tighter side
                                                                                                            // decides, e.g. 300x600 gives scale 0.427 and about
                                                                                                            // 128x256.
                                                                                                            float scale = Math.min((float) targetWidth / cropGridBitmap.getWidth(), (float) targetHeight / cropGridBitmap.getHeight());
                                                                                                            int scaledWidth = Math.round(cropGridBitmap.getWidth() * scale);
                                                                                                            int scaledHeight = Math.round(cropGridBitmap.getHeight() * scale);

                                                                                                            Matrix matrix = new Matrix();
                                                                                                            matrix.postScale(scale, scale);
                                                                                                            Bitmap scaledBitmap;
                                                                                                            try {
                                                                                                                // The filter flag makes the downscale smooth rather
                                                                                                                // than nearest-pixel.
                                                                                                                scaledBitmap = Bitmap.createBitmap(cropGridBitmap, 0, 0, cropGridBitmap.getWidth(), cropGridBitmap.getHeight(), matrix, true);
                                                                                                            } catch (Exception e) {
                                                                                                                // If resizing fails, keep the original bitmap
                                                                                                                scaledBitmap = cropGridBitmap;
                                                                                                            }
                                                                                                            if (scaledBitmap != null) {
                                                                                                                cropGridBitmap = scaledBitmap;
                                                                                                            } else {
                                                                                                                Log.e("ResizeError", "Resizing bitmap failed");
                                                                                                            }
                                                                                                        }
                                                                                                    } else {
                                                                                                        Log.e("NullBitmap", "Original bitmap is null");
                                                                                                    }

                                                                                                    File myDir = new File(getFilesDir(), "MyCroppedImages");
                                                                                                    if (!myDir.exists()) {
                                                                                                        myDir.mkdir();  // Create a directory if it doesn't exist
                                                                                                    }

                                                                                                    // Define the file name and create the file
                                                                                                    File file = new File(myDir, "cropped_image.png");
                                                                                                    try {
                                                                                                        FileOutputStream outStream = new FileOutputStream(file);
                                                                                                        cropGridBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);  // Save the Bitmap to the file
                                                                                                        outStream.close();// Close the FileOutputStream
                                                                                                    } catch (Exception e) {
                                                                                                        e.printStackTrace();
                                                                                                    }

                                                                                                    // Called even when the write above threw, with the
                                                                                                    // same path.
                                                                                                    mcustomAdapter.updateImage(selectnumforownface, file.getAbsolutePath());
                                                                                                } else {
                                                                                                    // No slot is updated while the crop holds more than
                                                                                                    // one face; the user has to pick and crop again.
                                                                                                    d1_2.f(Tatparaya_CreatePosterActivity_TT.this, "Image Have Mutiple Face", 1);

                                                                                                }
                                                                                            }
                                                                                        })
                                                                                .addOnFailureListener(
                                                                                        new OnFailureListener() {
                                                                                            @Override
                                                                                            public void onFailure(Exception e) {
                                                                                                // On failure the dialog is closed and no slot
                                                                                                // changes.
                                                                                                progressDialog.dismiss();
                                                                                            }
                                                                                        });
                                                                    }
                                                                } catch (Exception e) {
                                                                }
                                                            }
                                                        });

                                                    }
                                                }
                                            })
                                    .addOnFailureListener(
                                            new OnFailureListener() {
                                                @Override
                                                public void onFailure(Exception e) {
                                                    // On failure the dialog is closed and no slot
                                                    // changes.
                                                    progressDialog.dismiss();
                                                }
                                            });
                        }
                    }
                }
            });

    private BitmapFactory.Options options = new BitmapFactory.Options();


    private Bitmap bitmap;
    public String ratio ;
    /**
     * Opens the background picker with request code 1001; ratio is passed as it stands and is null
     * until assigned.
     */
    private void BackgroundCategoryVertical() {

        Intent intent = new Intent(this, Tatparaya_BackgroundImageActivity_TT.class);
        intent.putExtra("isStart", true);
        intent.putExtra("ratio", ratio);
        // The result comes back under request code 1001.
        startActivityForResult(intent,1001);
    }

    public int templateId;

    /**
     * Opens the garvotec screen with an empty "data" extra; the concatenation sends templateId
     * as a String, e.g. 12 becomes "12".
     */
    private void GarvotecCategoryVertical(){
        String path= "";
        Intent intent = new Intent(this, Tatparaya_GarvotecActivity_TT.class);
        intent.putExtra("data", path);
        intent.putExtra("templateId", path+templateId);
        // Passed as a String, not an int.
        intent.putExtra("filterindex", "2138");
        // The result comes back under request code 1002.
        startActivityForResult(intent, 1002);
    }
}
