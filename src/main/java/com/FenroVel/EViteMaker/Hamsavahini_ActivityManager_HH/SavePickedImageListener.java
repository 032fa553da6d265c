/*
 * Stores the image the user cropped by hand without running face detection. The crop path of the
 * first item is decoded, written as JPEG at quality 100 to MyCroppedImages/cropped_image.png under
 * the app's files directory, and handed to the owner activity's adapter for the slot in
 * selectedIndex. FaceCropPickListener2 writes the same file, so each save replaces the last one.
 * If decoding fails nothing happens, and any exception thrown, such as from an empty list, is
 * swallowed.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

// Saves the manually cropped image and passes it to the adapter.
public class SavePickedImageListener implements OnImagePickCompleteListener {
    public final FaceDetectSuccessListener faceListener;

    public SavePickedImageListener(FaceDetectSuccessListener faceListener) {
        this.faceListener = faceListener;
    }

    @Override
    public void onImagePickComplete(ArrayList<ImageItem> images) {
        try {
            // Only the first picked item's crop path is read.
            String sourcePath = images.get(0).getCropUrl();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeFile(sourcePath, options);
            if (bitmap != null) {
                File outputDir = new File(this.faceListener.pickListener.choiceListener.clickListener.holder.owner.getFilesDir(), "MyCroppedImages");
                if (!outputDir.exists()) {
                    outputDir.mkdir();
                }
                File outputFile = new File(outputDir, "cropped_image.png");
                try {
                    FileOutputStream fos = new FileOutputStream(outputFile);
                    // The decoded bitmap is saved at full size; a write error prints the stack
                    // trace and returns before the adapter is updated.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                EditWeddingDatamanualNew owner = this.faceListener.pickListener.choiceListener.clickListener.holder.owner;
                // The slot updated is whatever selectedIndex holds at this point.
                owner.adapter.updateImage(owner.selectedIndex, outputFile.getAbsolutePath());
            }
        } catch (Exception ignored) {
        }
    }
}
