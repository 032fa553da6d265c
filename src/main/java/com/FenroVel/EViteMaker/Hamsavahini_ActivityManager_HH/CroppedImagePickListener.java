/*
 * Receives the manual crop opened when no face was found, decodes the cropped file, writes it as a
 * JPEG under the app's private files directory and puts that path into the editor's selected slot
 * through imageUpdater. It reaches the editor through successListener.handler.owner, so it needs a
 * FaceDetectSuccessListener built with a handler.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class CroppedImagePickListener implements OnImagePickCompleteListener {
    public final FaceDetectSuccessListener successListener;

    public CroppedImagePickListener(FaceDetectSuccessListener successListener) {
        this.successListener = successListener;
    }

    @Override
    public void onImagePickComplete(ArrayList<ImageItem> arrayList) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // Only the first picked item is read, and getCropUrl gives the cropped file's path. An
            // empty list throws here, and the outer catch ends the call with no change.
            Bitmap decodeFile = BitmapFactory.decodeFile(((ImageItem) arrayList.get(0)).getCropUrl(), options);
            if (decodeFile != null) {
                File file = new File(this.successListener.handler.owner.getFilesDir(), "MyCroppedImages");
                if (!file.exists()) {
                    file.mkdir();
                }
                // The name is fixed, so each crop overwrites the one saved before it.
                File file2 = new File(file, "cropped_image.png");
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    decodeFile.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the write fails, the slot is not updated.
                    return;
                }
                EditWeddingDatamanualNew editWeddingDatamanualNew = this.successListener.handler.owner;
                editWeddingDatamanualNew.imageUpdater.updateImage(editWeddingDatamanualNew.selectedIndex, file2.getAbsolutePath());
            }
        } catch (Exception e2) {
        }
    }
}
