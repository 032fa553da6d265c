// Stand-in for ypx imagepicker's ImagePicker (the library is not served): it asks the system for
// images and crops one to a ratio by cutting the middle (or the top) of the picture; there is no
// crop screen.
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class ImagePicker {
    private static final AtomicInteger keys = new AtomicInteger();
    private static OnImagePickCompleteListener pickListener;

    /** Crops the image at path to the config's ratio and hands the crop on. */
    public static void crop(Activity activity, IPickerPresenter presenter, CropConfig config, String path, OnImagePickCompleteListener listener) {
        // The presenter argument is not used, and the listener is called before crop returns; the
        // library instead opens its own crop screen, styled by the presenter, and reports the
        // result later.
        ImageItem item = new ImageItem();
        item.path = path;
        item.setCropUrl(cropFile(activity, config, path));
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        listener.onImagePickComplete(items);
    }

    /** Asks the system for up to max images, copies them to the cache and hands them on (cropped when config is given). */
    public static void pick(Activity activity, int max, CropConfig config, OnImagePickCompleteListener listener) {
        pickListener = listener;
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("ypx_pick_" + keys.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    Intent data = result.getData();
                    if (result.getResultCode() != Activity.RESULT_OK || data == null) {
                        return;
                    }
                    List<Uri> uris = new ArrayList<>();
                    if (data.getClipData() != null) {
                        for (int i = 0; i < data.getClipData().getItemCount() && uris.size() < max; i++) {
                            uris.add(data.getClipData().getItemAt(i).getUri());
                        }
                    } else if (data.getData() != null) {
                        uris.add(data.getData());
                    }
                    ArrayList<ImageItem> items = new ArrayList<>();
                    for (Uri uri : uris) {
                        ImageItem item = new ImageItem();
                        item.path = copy(activity, uri);
                        item.setCropUrl(config == null ? item.path : cropFile(activity, config, item.path));
                        items.add(item);
                    }
                    if (!items.isEmpty()) {
                        listener.onImagePickComplete(items);
                    }
                });
        launcher[0].launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1));
    }

    /** Hands the list to the listener of the last pick, as the picker's own screens do when they close. */
    public static void closePickerWithCallback(ArrayList<ImageItem> list) {
        if (pickListener != null) {
            pickListener.onImagePickComplete(list);
        }
    }

    static String copy(Activity activity, Uri uri) {
        File file = new File(activity.getCacheDir(), "ypx_" + System.nanoTime() + ".img");
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            return null;
        }
        return file.getPath();
    }

    static String cropFile(Activity activity, CropConfig config, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int cw = w, ch = w * config.ratioY / Math.max(1, config.ratioX);
        if (ch > h) {
            ch = h;
            cw = h * config.ratioX / Math.max(1, config.ratioY);
        }
        int top = config.cutNeedTop ? 0 : (h - ch) / 2;
        Bitmap crop = Bitmap.createBitmap(bitmap, (w - cw) / 2, top, Math.max(1, cw), Math.max(1, ch));
        // In this stub the crop always lands in the cache dir as PNG, and the config's saveInDCIM,
        // circle and margin are not read, whereas the library can save crops to DCIM.
        File file = new File(activity.getCacheDir(), "ypx_crop_" + System.nanoTime() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            crop.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return path;
        }
        return file.getPath();
    }
}
