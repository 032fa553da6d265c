/*
 * Handles the server's reply to GarvotecDialog's upload. On HTTP 200 it downloads the output image
 * over the file at imagePath, shows the output URL in all four previews and relabels the generate
 * button to regenerate. Any other code, or a transport failure, only shows a message and
 * re-enables the buttons. The relabel changes what the next generate click does in
 * UploadClickListener.
 */
package app.garvotec;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.ApiResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadCallback implements Callback<ApiResponse> {
    public UploadCallback(GarvotecDialog dialog) {
        this.dialog = dialog;
    }
    public final GarvotecDialog dialog;

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // Only 200 counts as success; any other code, even another 2xx, takes the error branch.
        if (response.code() == 200) {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(dialog.getContext()).asBitmap().load(response.body().getOutputUrl());
            // Overwrites the picked image file with the generated result
            requestBuilder.into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // This runs when Glide's download finishes, after onResponse has returned.
                    // Writing to imagePath replaces the source file, so a later upload sends the
                    // processed image.
                    Bitmap bitmap = resource;
                    File myDir = new File(GarvotecDialog.imagePath);
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(myDir);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
            // The preview slots load the URL separately from the file write above.
            Glide.with(dialog.getContext()).load(response.body().getOutputUrl()).placeholder(R.drawable.default_image).into(dialog.previewOne);
            Glide.with(dialog.getContext()).load(response.body().getOutputUrl()).placeholder(R.drawable.default_image).into(dialog.previewTwo);
            Glide.with(dialog.getContext()).load(response.body().getOutputUrl()).placeholder(R.drawable.default_image).into(dialog.previewThree);
            Glide.with(dialog.getContext()).load(response.body().getOutputUrl()).placeholder(R.drawable.default_image).into(dialog.previewFour);

            dialog.statusText.setVisibility(View.VISIBLE);
            dialog.generateButton.setVisibility(View.VISIBLE);
            dialog.generateButton.setEnabled(true);
            dialog.saveButton.setEnabled(true);
            // After this the label no longer matches upload_image, so the next generate click
            // opens the background remover instead of uploading.
            dialog.generateButton.setText(dialog.getString(R.string.regenerate));
            dialog.loadingView.setVisibility(View.GONE);
        } else {
            // The button text is left as it is, so a retry click uploads again.
            Toast.makeText(dialog.getContext(), "Please try after sometime", Toast.LENGTH_LONG).show();
            dialog.generateButton.setVisibility(View.VISIBLE);
            dialog.generateButton.setEnabled(true);
            dialog.saveButton.setEnabled(true);
            dialog.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        // Unlike the error branch, this leaves the generate button's visibility untouched.
        GarvotecDialog.showToast(dialog.getActivity(), dialog.getString(R.string.some_error));
        dialog.generateButton.setEnabled(true);
        dialog.saveButton.setEnabled(true);
        dialog.loadingView.setVisibility(View.GONE);

    }
}
