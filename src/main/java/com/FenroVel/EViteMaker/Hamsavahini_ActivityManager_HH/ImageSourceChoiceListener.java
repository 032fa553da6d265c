/*
 * Receives the option chosen in the image source PromptDialog and starts the matching picker for
 * the slot that ImageSourceClickListener was built for. Every branch that opens a picker first
 * copies targetIndex into the owner's selectedIndex. Gallery on SDK above 31, and camera, both
 * launch the basic image picker activity through the owner's imagePickerLauncher. Gallery on older
 * SDKs uses MultiPickerBuilder with FaceDetectionPickListener, which leads into face detection.
 * The dialog is dismissed for selections 1, 2 and 3; any other value leaves it open.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.widget.Toast;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;

import com.shafi.basic_image_picker.activity.ImageUtilActivity;
import com.shafi.basic_image_picker.activity.MultiImageUtilActivity;
import com.shafi.basic_image_picker.model.ImageUtilConfig;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.builder.MultiPickerBuilder;

import app.dialogs.PromptDialog;
import kotlin.jvm.internal.Intrinsics;

// Reacts to the choice in the image source dialog: 1 = gallery, 2 = camera, 3 = cancel.
public class ImageSourceChoiceListener implements PromptDialog.Listener {
    public final ImageSourceClickListener clickListener;
    public final PromptDialog dialog;

    public ImageSourceChoiceListener(ImageSourceClickListener clickListener, PromptDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    public void onSourceSelected(int selection) {
        if (selection == 1) {
            try {
                // SDK_INT above 31 means API level 32 or later; those versions use the
                // launcher-based gallery instead of MultiPickerBuilder.
                if (Build.VERSION.SDK_INT > 31) {
                    // The index must be set before launching, because the result handlers write to
                    // owner.selectedIndex.
                    this.clickListener.holder.owner.selectedIndex = this.clickListener.targetIndex;
                    Context context = this.clickListener.holder.owner.getApplicationContext();
                    ActivityResultLauncher<Intent> launcher = this.clickListener.holder.owner.imagePickerLauncher;
                    // These checks throw when either value is null; in this branch the catch below
                    // turns that into a toast.
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(launcher, "intentLauncher");

                    // The config starts from the library constructor's values; only gallery on and
                    // camera off are set, and isMulti then chooses between the multi-image and
                    // single-image activity.
                    ImageUtilConfig config = new ImageUtilConfig(false, false, false, null, false, null, false, null, 255, null);
                    config.setGallery(true);
                    config.setCamera(false);
                    Intent intent = config.isMulti()
                            ? new Intent(context, MultiImageUtilActivity.class)
                            : new Intent(context, ImageUtilActivity.class);
                    // The config travels under the simple class name as its key, together with the
                    // caller's package name.
                    intent.putExtra(ImageUtilConfig.class.getSimpleName(), config);
                    intent.putExtra("package_name", context.getPackageName());
                    launcher.launch(intent, null);
                } else {
                    this.clickListener.holder.owner.selectedIndex = this.clickListener.targetIndex;

                    Hamsavahini_WeChatPresenter_HH presenter = new Hamsavahini_WeChatPresenter_HH();
                    MultiPickerBuilder picker = new MultiPickerBuilder(presenter);
                    // Images only, with GIF removed, a camera tile, no preview and at most one
                    // selection, so images.get(0) in FaceDetectionPickListener is the only chosen
                    // item.
                    picker.setMimeTypes(MimeType.ofImage());
                    picker.filterMimeTypes(MimeType.GIF);
                    picker.showCamera(true);
                    picker.setPreview(false);
                    picker.setMaxCount(1);
                    picker.setSelectMode(-1);
                    picker.setSelectMode(0);
                    picker.pick(
                            this.clickListener.holder.owner,
                            new FaceDetectionPickListener(this)
                    );
                }
            } catch (Exception ex) {
                // Any exception thrown in either gallery path ends here, and the dialog is still
                // dismissed below.
                Toast.makeText(this.clickListener.holder.owner, "Plz Install WhatsApp", Toast.LENGTH_LONG).show();
            }
            this.dialog.dismiss();
        } else if (selection == 2) {
            // The camera branch has no try block, so an exception from the checks or the launch
            // propagates and skips the dismiss.
            this.clickListener.holder.owner.selectedIndex = this.clickListener.targetIndex;
            Context context = this.clickListener.holder.owner.getApplicationContext();
            ActivityResultLauncher<Intent> launcher = this.clickListener.holder.owner.imagePickerLauncher;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(launcher, "intentLauncher");

            ImageUtilConfig config = new ImageUtilConfig(false, false, false, null, false, null, false, null, 255, null);
            config.setCamera(true);
            config.setGallery(false);
            Intent intent = config.isMulti()
                    ? new Intent(context, MultiImageUtilActivity.class)
                    : new Intent(context, ImageUtilActivity.class);
            intent.putExtra(ImageUtilConfig.class.getSimpleName(), config);
            intent.putExtra("package_name", context.getPackageName());
            launcher.launch(intent, null);
            this.dialog.dismiss();
        } else if (selection == 3) {
            // Cancel only closes the dialog; selectedIndex is left as it was.
            this.dialog.dismiss();
        }
    }
}
