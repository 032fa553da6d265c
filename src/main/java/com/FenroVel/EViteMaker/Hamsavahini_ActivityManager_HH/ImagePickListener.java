/*
 * Takes the first cropped image, resizes it to the template field's size, saves it as a PNG in the
 * app's files directory and uploads it as multipart form data. During the upload, owner's window
 * ignores touches and the progress bar and loading view are visible. UploadProgressCallback
 * reports progress and success, and UploadResponseCallback stores the server's reply in
 * owner.fieldList.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import api.ProgressRequestBody;
import app.api.ApiService;
import app.api.UploadApiProvider;
import app.garvotec.AppState;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImagePickListener implements OnImagePickCompleteListener {
    public final ImagePickClickListener clickListener;

    public ImagePickListener(ImagePickClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onImagePickComplete(ArrayList<ImageItem> arrayList) {
        final Bitmap myBitmap;
        // Only the first item is used, so a multi-selection keeps just the first crop.
        myBitmap = BitmapFactory.decodeFile(arrayList.get(0).getCropUrl());


        Bitmap bit = clickListener.owner.getResizedBitmap(myBitmap, AppState.templateDetails.getTemplateData().getFieldDetail().get(clickListener.index).getImageW(), AppState.templateDetails.getTemplateData().getFieldDetail().get(clickListener.index).getIamgeH());
        // The window gets no touch events until HideProgressRunnable,
        // UploadResponseCallback.onFailure or the write-failure path below clears this flag.
        clickListener.owner.getWindow().setFlags(
                FLAG_NOT_TOUCHABLE,
                FLAG_NOT_TOUCHABLE);
        clickListener.owner.progressBar.setVisibility(View.VISIBLE);
        clickListener.owner.progressBar.setProgress(0f);

        File file1 = new File(arrayList.get(0).getCropUrl());
        File file = new File(clickListener.owner.getApplicationContext().getFilesDir(), "temp_cropped_image.png");

        // Every pick reuses the same temp_cropped_image.png in the files directory, and an earlier
        // copy is deleted before writing.
        if (file.exists()) {
            file.delete();
        }

        file = new File(clickListener.owner.getApplicationContext().getFilesDir(), "temp_cropped_image.png");

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value 85.
        bit.compress(Bitmap.CompressFormat.PNG, 85, stream);
        byte[] byteArray = stream.toByteArray();


        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(byteArray);
        } catch (IOException e) {
            e.printStackTrace();
            // If the write fails, the touch block and progress bar are undone and nothing is
            // uploaded; the slot image stays unchanged too.
            clickListener.owner.getWindow().clearFlags(FLAG_NOT_TOUCHABLE);
            clickListener.owner.progressBar.setVisibility(View.GONE);
            return;
        }

        //MultiPart start//////////////////////////////


        UploadProgressCallback progressCallback = new UploadProgressCallback(this);
        // ProgressRequestBody wraps the file and reports upload progress and success to
        // progressCallback.
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(file, "video", progressCallback);

        // The PNG goes under the form field "filename" with its file name, and the file name is
        // passed again as the call's second argument.
        MultipartBody.Part part = MultipartBody.Part.createFormData("filename",file.getName(),progressRequestBody);

        RequestBody description =
                RequestBody.create(
                        MediaType.parse("video/mp4"), file.getName());

        try {
            clickListener.owner.loadingView.setVisibility(View.VISIBLE);
            clickListener.owner.getWindow().setFlags(FLAG_NOT_TOUCHABLE, FLAG_NOT_TOUCHABLE);

            ApiService uploadApiService = UploadApiProvider.createUploadApi();

            retrofit2.Call<String> uploadCall = uploadApiService.usersImagesUp(part,description);
            // enqueue returns at once and runs the call asynchronously, so the image view below is
            // set before the server replies.
            uploadCall.enqueue(new UploadResponseCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The resized bitmap is shown whether or not uploading succeeded, because upload errors
        // are only printed.
        clickListener.imageView.setImageBitmap(bit);
    }
}
