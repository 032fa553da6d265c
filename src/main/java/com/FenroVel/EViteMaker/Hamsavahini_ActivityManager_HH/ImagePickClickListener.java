/*
 * Click handler for one image slot of owner. It records the slot's icon as
 * owner.selectedImageView, pauses any playing video and audio, and then starts an image pick.
 * Above SDK 31 it launches the basic_image_picker activity through owner.imagePickerLauncher;
 * otherwise a multi picker crops to the template field's ratio and reports to ImagePickListener.
 * index selects the template field's dimensions, while fieldIndex selects the owner.fieldList
 * entry that later receives the upload result.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.garvotec.AppState;

import com.FenroVel.EViteMaker.R;
import com.shafi.basic_image_picker.activity.ImageUtilActivity;
import com.shafi.basic_image_picker.activity.MultiImageUtilActivity;
import com.shafi.basic_image_picker.model.ImageUtilConfig;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.bean.MimeType;

public class ImagePickClickListener implements View.OnClickListener {

    public final ConstraintLayout container;
    public final EditWeddingDatamanualNew owner;
    public final int fieldIndex, index;
    public final ImageView imageView;

    public ImagePickClickListener(EditWeddingDatamanualNew owner, ConstraintLayout container, int index, int fieldIndex, ImageView imageView) {
        this.owner = owner;
        this.container = container;
        this.index = index;
        this.fieldIndex = fieldIndex;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        ConstraintLayout rl = (ConstraintLayout) v;
        // Stored before picking so that the picked bitmap can later be shown in this slot's icon.
        owner.selectedImageView = container.findViewById(R.id.icon_profile_audio);

        GSYVideoManager.onPause();
        if (owner.mediaPlayer.isPlaying()) {
            owner.mediaPlayer.pause();
            // On older SDKs, selectedIndex changes only when audio was playing; the branch below
            // sets it in every case.
            owner.selectedIndex = index;
        }
        if (Build.VERSION.SDK_INT > 31) {
            owner.selectedIndex = index;
            Context context = owner.getApplicationContext();
            ActivityResultLauncher<Intent> intentLauncher = owner.imagePickerLauncher;
            Intent mActivityIntent;
            ImageUtilConfig imageUtilConfiguration = new ImageUtilConfig(false, false, false, null, false, null, false, null, 255, null);
            imageUtilConfiguration.setGallery(true);
            if (imageUtilConfiguration.isMulti()) {
                mActivityIntent = new Intent(context, MultiImageUtilActivity.class);
            } else {
                mActivityIntent = new Intent(context, ImageUtilActivity.class);
            }

            // The config is stored under its simple class name, "ImageUtilConfig", as the key.
            mActivityIntent.putExtra(ImageUtilConfig.class.getSimpleName(), imageUtilConfiguration);
            mActivityIntent.putExtra("package_name", context.getPackageName());
            // The result comes back through the callback registered for imagePickerLauncher; null
            // means no launch options.
            intentLauncher.launch(mActivityIntent, null);
        } else {
            Hamsavahini_WeChatPresenter_HH weChatPresenter_hh = new Hamsavahini_WeChatPresenter_HH();
            MultiPickerBuilder picker = new MultiPickerBuilder(weChatPresenter_hh);
            picker.mimeTypes(MimeType.ofImage());
            picker.filterMimeTypes(MimeType.GIF);
            picker.setCropCutNeedTop(true);
            picker.setSaveInDcim(false);
            // The crop ratio is the template field's imageW to iamgeH, so a field of 300 by 400
            // gives a 3:4 crop.
            picker.setCropRatio(AppState.templateDetails.getTemplateData().getFieldDetail().get(index).getImageW(), AppState.templateDetails.getTemplateData().getFieldDetail().get(index).getIamgeH());
            picker.setCropMargin(50);
            picker.setCropStyle(1);
            picker.setCropBackgroundColor(-1);
            picker.setCropBackgroundColor(0);
            // Cropped images go to ImagePickListener, which reads this listener's index,
            // fieldIndex and imageView.
            picker.crop(owner, new ImagePickListener(this));
        }
    }
}
