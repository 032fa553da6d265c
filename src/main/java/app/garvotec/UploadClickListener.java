/*
 * Reacts to the dialog's generate button according to its label. While the label reads
 * upload_image, the file at imagePath is re-encoded as JPEG and posted as multipart to the
 * processing API, and UploadCallback handles the reply. Any other label launches
 * ManualBGRemoverActivity, whose result GarvotecDialog's launcher turns into a new imagePath.
 */
package app.garvotec;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.api.ApiService;
import app.api.JsonInterceptor;
import app.api.MainApiHolder;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.imagecroper.ManualBGRemoverActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// Mode 0 uploads the picked image (or opens the background remover).
public final class UploadClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public UploadClickListener(DialogFragment fragment, int i) {
        this.mode = i;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                GarvotecDialog garvotecDialog = (GarvotecDialog) this.target;
                // The visible label decides the branch, so UploadCallback's relabel to regenerate
                // switches later clicks to the picker.
                if (garvotecDialog.generateButton.getText().toString().equals(garvotecDialog.getString(R.string.upload_image))) {
                    garvotecDialog.loadingView.setVisibility(View.VISIBLE);
                    // Disabling both buttons blocks a second upload or a save while the request
                    // runs; UploadCallback or the early return below re-enables them.
                    garvotecDialog.generateButton.setEnabled(false);
                    garvotecDialog.saveButton.setEnabled(false);
                    ArrayList<MultipartBody.Part> list = new ArrayList<>();
                    try {
                        // A null imagePath, or an image that decodeFile cannot read and returns as
                        // null, throws here. The exception is caught, and the empty-list check
                        // below restores the UI.
                        File file = new File(GarvotecDialog.imagePath);
                        Bitmap decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath());
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // The image is always sent as quality-100 JPEG bytes named image.jpg, so a
                        // PNG source is converted before sending.
                        decodeFile.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                        list.add(MultipartBody.Part.createFormData("file", "image.jpg", RequestBody.create(MediaType.parse("multipart/form-data"), byteArrayOutputStream.toByteArray())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (list.isEmpty()) {
                        garvotecDialog.loadingView.setVisibility(View.GONE);
                        garvotecDialog.generateButton.setEnabled(true);
                        garvotecDialog.saveButton.setEnabled(true);
                        return;
                    }
                    // The client is rebuilt on each upload with 60-second limits, but the Retrofit
                    // instance below keeps the client from its first build.
                    MainApiHolder.httpClient = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).callTimeout(60, TimeUnit.SECONDS).addInterceptor(new JsonInterceptor()).build();
                    if (MainApiHolder.retrofit == null) {
                        Retrofit.Builder builder = new Retrofit.Builder();
                        builder.baseUrl(AppState.host("http://garvotec-upload.example:5094/api/Garvotec/"));
                        builder.client(MainApiHolder.httpClient);
                        builder.addConverterFactory(GsonConverterFactory.create());
                        MainApiHolder.retrofit = builder.build();
                    }
                    // Only the single part is sent; the call runs asynchronously and this handler
                    // returns at once.
                    MainApiHolder.retrofit.create(ApiService.class).BGRemover(list.get(0)).enqueue(new UploadCallback(garvotecDialog));
                    return;
                }
                garvotecDialog.imagePickerLauncher.launch(new Intent(garvotecDialog.getContext(), ManualBGRemoverActivity.class), null);
                return;
        }
    }
}
