// Stand-in for basic_image_picker's picker screen (the library is not served): it asks the system
// for one image (gallery, or camera when only the camera is allowed), copies it into the app's cache
// and returns its file as "BasicImageData".
package com.shafi.basic_image_picker.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.shafi.basic_image_picker.model.BasicImageData;
import com.shafi.basic_image_picker.model.ImageUtilConfig;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Starts one system pick, a camera capture into a cache file when only the camera is allowed, else
 * a gallery image, and returns its path as BasicImageData.
 */
public class ImageUtilActivity extends Activity {
    private static final int PICK = 1;
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageUtilConfig config = (ImageUtilConfig) getIntent().getSerializableExtra(ImageUtilConfig.class.getSimpleName());
        Intent pick;
        if (config != null && config.isCamera() && !config.isGallery()) {
            cameraFile = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            pick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        } else {
            pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
        startActivityForResult(pick, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // A camera capture is already written to cameraFile, so only a gallery pick is copied
        // here.
        File file = cameraFile;
        if (file == null) {
            file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".img");
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
        }
        setResult(RESULT_OK, new Intent().putExtra("BasicImageData", new BasicImageData(file.getPath())));
        finish();
    }
}
